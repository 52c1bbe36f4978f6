/*
 * Fetches one media item with GET, parses it into a Feed, and posts MediaInfoCallback to the main
 * handler so the callback runs on that handler's thread. On a non-OK status it only shows the
 * parsed error message when there is one, and the callback is never called.
 */
package com.calvelia.android.instaG.api;

import android.content.Context;
import android.widget.Toast;

import com.calvelia.android.instaG.R;
import com.calvelia.android.instaG.a.HttpMethod;
import com.calvelia.android.instaG.data.Feed;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * the task for getting the information about the media and all its related things
 */
public final class MediaInfoTask extends AbstractRequest {
    Feed info;

    public MediaInfoTask(Context ctx, URL url) {
        super(ctx,url);
    }

    @Override
    public void run() {
        final String response = httpClient.sendRequest(url, HttpMethod.GET);

        if( jsonParser.parseErrorCode(response) == HttpURLConnection.HTTP_OK )  {
            info=jsonParser.parseFeed(response);
            // A failed parse still falls through to the post below, so the callback receives null
            // after the toast.
            if( info == null )  {
                Toast.makeText(context,context.getString(R.string.couldnot_get_info),Toast.LENGTH_SHORT).show();
            }

            mainHandler.post(new MediaInfoCallback(this));
        }   else{
            String msg=jsonParser.parseErrorMessage(response);
            if( msg != null )
                Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
        }
    }
}
