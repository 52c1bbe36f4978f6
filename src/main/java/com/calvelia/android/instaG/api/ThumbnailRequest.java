/*
 * Fetches one page of media thumbnails and passes the parsed list, with the next-page URL, to the
 * list callback. Unlike the feed and user-list requests, it keeps no static next URL, so the
 * caller receives that URL and must build the following request itself.
 */
package com.calvelia.android.instaG.api;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.calvelia.android.instaG.R;
import com.calvelia.android.instaG.a.HttpMethod;

import java.net.URL;
import java.util.ArrayList;

/**
 * Thumbnail request call to get instagram media thumbnails.
 */
public final class ThumbnailRequest extends AbstractRequest {

    ArrayList thumbnails;

    public ThumbnailRequest(Context context, URL url, Intent intent) {
        super(context, url, intent);
    }

    @Override
    public void run() {
        String result = httpClient.sendRequest(url, HttpMethod.GET);
        int errorCode = jsonParser.parseErrorCode(result);
        if (errorCode == 200) {
            thumbnails = jsonParser.parseThumbnails(result);
            String nextUrl = jsonParser.parseNextUrl(result);
            if (thumbnails == null) {
                Toast.makeText(context, context.getString(R.string.couldnot_get_thumb), Toast.LENGTH_SHORT).show();
            }
            if (listCallback != null) {
                // Called even when parsing failed, in which case thumbnails is null after the
                // toast.
                listCallback.onList(thumbnails, nextUrl);
            }
        } else {
            String errorMessage = jsonParser.parseErrorMessage(result);
            if (errorMessage != null) {
                Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
            }
        }

    }
}
