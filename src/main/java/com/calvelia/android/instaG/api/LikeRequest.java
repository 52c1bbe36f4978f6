package com.calvelia.android.instaG.api;

import android.content.Context;
import android.widget.Toast;

import com.calvelia.android.instaG.R;
import com.calvelia.android.instaG.a.HttpMethod;

import java.net.URL;
import java.util.ArrayList;

public final class LikeRequest extends AbstractRequest {

    String mediaId;

    LikeAction action;

    ArrayList users;

    /**
     * mediaId is only passed back through statusCallback, so the caller can match a result to its
     * item.
     */
    public LikeRequest(Context context, URL url, LikeAction action, String mediaId) {
        super(context, url);
        this.action = action;
        this.mediaId = mediaId;
    }

    /**
     * Posts to the main thread, so statusCallback for Add and Delete runs on the UI thread. The
     * Get path calls pagedListCallback directly on the handler thread.
     */
    private void postResult(int errorCode) {
        mainHandler.post(new LikeResultNotifier(this, errorCode));
    }

    @Override
    public void run() {
        if (action == LikeAction.Delete) {
            String result = httpClient.sendRequest(url, HttpMethod.DELETE);
            postResult(jsonParser.parseErrorCode(result));
        } else if (action == LikeAction.Add) {
            String result = httpClient.postUrl(url.toString());
            postResult(jsonParser.parseErrorCode(result));
        } else if (action == LikeAction.Get) {
            String result = httpClient.sendRequest(url, HttpMethod.GET);
            int errorCode = jsonParser.parseErrorCode(result);
            if (errorCode == 200) {
                users = jsonParser.parseUserList(result);
                if (users == null) {
                    Toast.makeText(context, context.getString(R.string.couldnot_get_like), Toast.LENGTH_SHORT).show();
                }
                if (pagedListCallback != null) {
                    // Likes have no paging here, so nextUrl is always null; users may be null
                    // after the toast.
                    pagedListCallback.onPage(users, null);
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
