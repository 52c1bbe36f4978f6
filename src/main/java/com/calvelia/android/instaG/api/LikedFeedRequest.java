/*
 * Fetches one page of liked media into the store's temporary feeds and reports the outcome through
 * the caller's intent. A fresh request, made with useNextUrl false, clears the temporary feeds in
 * its constructor, on the calling thread, before anything is queued. A paging request instead uses
 * the static next URL left by the last successful run, which is kept apart from the feed request's
 * own.
 */
package com.calvelia.android.instaG.api;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.calvelia.android.instaG.R;
import com.calvelia.android.instaG.data.Feed;
import com.calvelia.android.instaG.data.MediaDataStore;
import com.calvelia.android.instaG.a.HttpMethod;
import com.calvelia.android.instaG.util.MediaUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public final class LikedFeedRequest extends AbstractRequest {

    /**
     * Shared by every instance, so request the next page only after the run that set it has
     * finished.
     */
    private static String nextUrl = null;

    public LikedFeedRequest(Context context, URL url, Intent intent, boolean useNextUrl) {
        super(context, url);
        this.intent = intent;

        if (useNextUrl) {
            if (nextUrl != null) {
                try {
                    MediaUtils.logDebug("feed use next url : " + nextUrl);
                    this.url = new URL(nextUrl);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // The clear happens at construction, so it takes effect even before the request is
            // enqueued.
            MediaDataStore.getInstance(context).clearTempFeeds();
        }
    }

    @Override
    public void run() {

        MediaUtils.logDebug("requested url : " + url);

        String result = httpClient.sendRequest(url, HttpMethod.GET);

        int errorCode = jsonParser.parseErrorCode(result);
        if (errorCode == 200) {
            // parse data and next url
            ArrayList list = jsonParser.parseFeedList(result);
            nextUrl = jsonParser.parseNextUrl(result);
            MediaUtils.logDebug("feed parse next url : " + nextUrl);

            if (list != null) {
                // This is the intent passed to the constructor, and it must not be null when the
                // response code is 200.
                intent.putExtra("next_url", nextUrl);
                intent.putExtra("count", list.size());
                intent.putExtra("result", true);
                for (Object feed : list) {
                    MediaDataStore.getInstance(context).saveTempFeed((Feed) feed);
                }
            } else {
                intent.putExtra("result", false);
                Toast.makeText(context, context.getString(R.string.couldnot_get_like), Toast.LENGTH_SHORT).show();
            }
            if (intentCallback != null) {
                intentCallback.onIntent(intent);
            }

        } else {
            String errorMessage = jsonParser.parseErrorMessage(result);
            if (errorMessage != null) {
                Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
            }
        }

    }
}
