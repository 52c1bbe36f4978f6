/*
 * Holds the shared state of one queued request: the context, target URL, optional intent, an HTTP
 * client and JSON parser of its own, and the callbacks a caller sets before enqueueing. Subclasses
 * implement run, which the dispatcher executes on its handler thread, and report through whichever
 * callbacks they use.
 */
package com.calvelia.android.instaG.api;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.calvelia.android.instaG.a.InsecureHttpClient;
import com.calvelia.android.instaG.parser.ResponseParser;

import java.net.URL;

/**
 * Base class for requests queued on the dispatcher's handler thread; subclasses report results through the
 * callbacks set here.
 */
public abstract class AbstractRequest implements Runnable {
    protected Context context;
    protected URL url;
    protected Intent intent;
    /**
     * Bound to the main looper, so subclasses can post results to the UI thread from the worker
     * thread.
     */
    protected Handler mainHandler = new Handler(Looper.getMainLooper());

    protected MediaCallback itemCallback;
    protected StatusCallback statusCallback;

    public final void setIntentCallback(IntentCallback callback) {
        this.intentCallback = callback;
    }

    protected IntentCallback intentCallback;

    public final void setStatusCallback(StatusCallback callback) {
        this.statusCallback = callback;
    }

    public final void setItemCallback(MediaCallback callback) {
        this.itemCallback = callback;
    }

    public final void setListCallback(ListCallback listCallback) {
        this.listCallback = listCallback;
    }

    protected ListCallback listCallback;

    protected PagedListCallback pagedListCallback;

    public final void setPagedListCallback(PagedListCallback pagedListCallback) {
        this.pagedListCallback = pagedListCallback;
    }

    /**
     * Each request has its own client, so parameters a subclass adds in its constructor are sent
     * only with that request.
     */
    InsecureHttpClient httpClient = new InsecureHttpClient();

    ResponseParser jsonParser = new ResponseParser();

    public AbstractRequest(Context context, URL url) {
        this.context = context;
        this.url = url;
    }

    public AbstractRequest(Context context, URL url, Intent intent) {
        this.context = context;
        this.url = url;
        this.intent = intent;
    }

}
