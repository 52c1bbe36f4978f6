/*
 * Fetches one page of the feed, saves each parsed item to the media data store and reports the
 * outcome in the caller's intent. The next-page URL is kept in a static field shared by all
 * instances. run writes it after a successful response, and a later constructor with useNextUrl
 * reads it, so the next page should be built only after the previous run has finished.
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

/**
 * Request object for getting feed.
 */
public final class FeedRequest extends AbstractRequest {

    ArrayList feedItems;

    /**
     * Null until a run succeeds, then set to whatever parseNextUrl returns for the latest page.
     */
    private static String nextUrl = null;

    public FeedRequest(Context context, URL url, Intent intent, Boolean useNextUrl) {
        super(context, url, intent);

        // useNextUrl is a Boolean, so it must not be null, or unboxing throws here. If no next URL
        // is stored, or the stored one is malformed, the caller's URL is kept.
        if (useNextUrl) {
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

        MediaUtils.logDebug("requested url : " + url);

        String result = httpClient.sendRequest(url, HttpMethod.GET);

        int errorCode = jsonParser.parseErrorCode(result);
        if (errorCode == 200) {
            // parse data and next url
            ArrayList list = jsonParser.parseFeedList(result);
            nextUrl = jsonParser.parseNextUrl(result);
            MediaUtils.logDebug("feed parse next url : " + nextUrl);

            if (list != null) {
                feedItems = list;
                // The next_url, count and result extras tell the intent's receiver how many items
                // were saved and where the following page starts.
                intent.putExtra("next_url", nextUrl);
                intent.putExtra("count", list.size());
                intent.putExtra("result", true);
                for (Object feed : list) {
                    MediaDataStore.getInstance(context).saveFeed((Feed) feed);
                }
            } else {
                intent.putExtra("result", false);
                Toast.makeText(context, context.getString(R.string.couldnot_get_timeline), Toast.LENGTH_SHORT).show();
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
