/*
 * Fetches or posts comments for one URL, depending on which constructor is used: the two-argument
 * form fetches and the form with text posts. run parses the status code from the response. For a
 * post or delete it reports success through the status callback, and for a fetch it hands the
 * parsed list to the comment listener or shows a toast.
 */
package com.calvelia.android.instaG.api;

import android.content.Context;
import android.widget.Toast;

import com.calvelia.android.instaG.a.HttpMethod;

import java.net.URL;
import java.util.ArrayList;

public final class CommentRequest extends AbstractRequest {
    CommentListCallback listener;

    LikeAction action = LikeAction.Get;

    ArrayList comments;

    public CommentRequest(Context context, URL url) {
        super(context, url);
    }

    /**
     * Adding the text as a parameter here, before enqueueing, makes it part of the later POST; a
     * null text posts with no text parameter.
     */
    public CommentRequest(Context context, URL url, String commentText) {
        super(context, url);
        action = LikeAction.Add;
        if (commentText != null) {
            httpClient.addParameter("text", commentText);
        }
    }

    public final void setCommentListener(CommentListCallback listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (action == LikeAction.Add) {
            String result = httpClient.postUrl(url.toString());
            int errorCode = jsonParser.parseErrorCode(result);
            if (statusCallback != null) {
                // The id is null because this request carries no target id, and success means the
                // parsed code is exactly 200.
                statusCallback.onStatus(null, errorCode == 200);
            }
        } else if (action == LikeAction.Delete) {
            String result = httpClient.sendRequest(url, HttpMethod.DELETE);
            int errorCode = jsonParser.parseErrorCode(result);
            if (statusCallback != null) {
                statusCallback.onStatus(null, errorCode == 200);
            }
        } else if (action == LikeAction.Get) {
            String result = httpClient.sendRequest(url, HttpMethod.GET);
            int errorCode = jsonParser.parseErrorCode(result);
            if (errorCode == 200) {
                comments = jsonParser.parseComments(result);
                if (comments == null) {
                    // A 200 response whose comments cannot be parsed shows a toast and never
                    // reaches the listener.
                    Toast.makeText(context, "Connection failed", Toast.LENGTH_SHORT).show();
                } else {
                    if (listener != null) {
                        listener.onComments(comments);
                    }
                }
            } else {
                String errorMessage = jsonParser.parseErrorMessage(result);
                if (errorMessage != null) {
                    Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }


}
