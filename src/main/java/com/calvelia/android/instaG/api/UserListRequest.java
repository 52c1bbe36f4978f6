/*
 * Fetches one page of users and hands it, with the next-page URL, to the paged-list callback. The
 * next URL is also kept in a static field shared by all instances. Each successful run sets it and
 * a later constructor with useNextUrl true reads it, so the next page should be built only after
 * the previous run has finished.
 */
package com.calvelia.android.instaG.api;

import android.content.Context;
import android.widget.Toast;

import com.calvelia.android.instaG.R;
import com.calvelia.android.instaG.a.HttpMethod;
import com.calvelia.android.instaG.util.MediaUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

/**
 * Request object that returns data from list-response(e.g. users).
 */
public final class UserListRequest extends AbstractRequest {

    ArrayList users;

    private static String nextUrl = null;

    public UserListRequest(Context context, URL url, boolean useNextUrl) {
        super(context, url);

        if (useNextUrl) {
            // With no stored URL, or a malformed one, the caller's URL is used, so the first page
            // is fetched again.
            if (nextUrl != null) {
                try {
                    MediaUtils.logDebug("feed use next url : " + nextUrl);
                    this.url = new URL(nextUrl);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void run() {
        String result = httpClient.sendRequest(url, HttpMethod.GET);
        int errorCode = jsonParser.parseErrorCode(result);
        if (errorCode == 200) {
            users = jsonParser.parseUserList(result);
            nextUrl = jsonParser.parseNextUrl(result);
            if (users == null) {
                Toast.makeText(context, context.getString(R.string.connection_failed), Toast.LENGTH_SHORT).show();
            }
            if (pagedListCallback != null) {
                pagedListCallback.onPage(users, nextUrl);
            }
        } else {
            String errorMessage = jsonParser.parseErrorMessage(result);
            if (errorMessage != null) {
                Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
