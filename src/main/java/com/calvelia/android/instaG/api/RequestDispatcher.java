/*
 * Owns the single handler thread on which queued requests run, and builds API URLs from the
 * provider's base URL plus either the stored access token or the app id. Every request is posted
 * to one looper, so enqueued requests run one at a time in the order they were queued and never
 * overlap.
 */
package com.calvelia.android.instaG.api;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.calvelia.android.instaG.auth.InstagramProvider;
import com.calvelia.android.instaG.util.MediaUtils;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Central dispatcher from which all request objects are queued by HandlerThread(Handler).
 */
public final class RequestDispatcher {

    private static RequestDispatcher instance;

    private HandlerThread handlerThread;

    private Handler handler;

    InstagramProvider config;


    /**
     * The thread must be started before getLooper is called, and the handler is then bound to that
     * thread's looper.
     */
    private RequestDispatcher() {
        handlerThread = new HandlerThread("EndPointProcessorHandler");
        config = new InstagramProvider();
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    public static RequestDispatcher getInstance() {
        if (instance == null) {
            instance = new RequestDispatcher();
        }
        return instance;
    }

    public final String getAccessToken(Context context) {
        return config.loadToken(context);
    }

    /**
     * The endpoint must end in ? or & because the key is appended directly:
     * /users/42/relationship? becomes the base URL, then that path, then access_token=<token>.
     * Without a token it falls back to buildClientUrl, and a malformed result returns null.
     */
    public final URL buildAuthenticatedUrl(Context context, String endPoint) {
        MediaUtils.logDebug("access token : " + (getAccessToken(context) != null ? "present" : "none"));
        URL url = null;
        if (getAccessToken(context) == null) {
            url = buildClientUrl(endPoint);
        } else {
            try {
                url = new URL(String.format("%s%saccess_token=%s", config.getApiBaseUrl(), endPoint,
                        getAccessToken(context)));
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        return url;
    }

    public final URL buildClientUrl(String endPoint) {
        try {
            return new URL(String.format("%s%sclient_id=%s", config.getApiBaseUrl(), endPoint, config.getAppId()));
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Queues async request to the HandlerThread
     * @param request Request to be dispatched
     */
    public final void enqueue(AbstractRequest request) {
        handler.post(request);
    }
}
