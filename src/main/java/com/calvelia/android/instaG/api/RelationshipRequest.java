/*
 * Posts a relationship action for one target user, sent as the action parameter set in the
 * constructor. It then reports success, meaning code 200, to the status callback with the target
 * id.
 */
package com.calvelia.android.instaG.api;

import android.content.Context;

import java.net.URL;

public final class RelationshipRequest extends AbstractRequest {

    String targetId;

    public RelationshipRequest(Context context, URL url, RelationshipAction action, String targetId) {
        super(context, url);
        httpClient.addParameter("action", action.toString());
        this.targetId = targetId;
    }

    @Override
    public void run() {
        String result = httpClient.postUrl(url.toString());
        int errorCode = jsonParser.parseErrorCode(result);
        if (statusCallback != null) {
            statusCallback.onStatus(targetId, errorCode == 200);
        }
    }
}
