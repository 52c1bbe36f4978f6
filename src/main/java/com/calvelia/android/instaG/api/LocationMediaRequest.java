/*
 * Finds locations from one search URL, then fetches each location's recent media and keeps the
 * first item. Each kept item's thumbnail is loaded asynchronously by ImageLoader, which sends the
 * image back through this request's handler. handleMessage stores the image on the matching item
 * and passes the item to the media listener. The network calls run inside run on the dispatcher's
 * thread, one location after another, while thumbnail replies arrive on the handler's thread.
 */
package com.calvelia.android.instaG.api;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.calvelia.android.instaG.R;
import com.calvelia.android.instaG.data.Feed;
import com.calvelia.android.instaG.data.Image;
import com.calvelia.android.instaG.data.Location;
import com.calvelia.android.instaG.a.HttpMethod;
import com.calvelia.android.instaG.a.ImageLoader;
import com.calvelia.android.instaG.a.LoadType;

import java.net.URL;
import java.util.ArrayList;

public final class LocationMediaRequest extends AbstractRequest implements Handler.Callback {

    private ArrayList locations;

    /**
     * Filled in the same order as the thumbnail loads are started, so a message's arg1 is an index
     * into this list.
     */
    private ArrayList mediaItems = new ArrayList();

    private MediaSelectionCallback mediaListener;

    /**
     * Created with no looper argument, so it uses the looper of the thread that constructs the
     * request, and handleMessage runs on that thread.
     */
    private Handler handler = new Handler(this);

    private double latitude, longitude;

    public LocationMediaRequest(Context context, URL url, double latitude, double longitude) {
        super(context, url);
        this.latitude = latitude;
        this.longitude = longitude;
    }


    public final void setMediaListener(MediaSelectionCallback mediaListener) {
        this.mediaListener = mediaListener;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        Image result = (Image) msg.obj;
        int position = msg.arg1;
        try {
            ((Feed) mediaItems.get(position)).thumbnailImage = result;
            if (mediaListener != null) {
                mediaListener.onMediaSelected((Feed) mediaItems.get(position));
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public final void run() {
        String result = httpClient.sendRequest(url, HttpMethod.GET);
        int errorCode = jsonParser.parseErrorCode(result);
        if (errorCode == 200) {
            locations = jsonParser.parseLocations(result);
            if (locations != null) {
                // Counts only locations that returned at least one media item, so it stays in step
                // with mediaItems. For example, if the first of three locations returns no media,
                // the other two get positions 0 and 1.
                int myIndex = 0;
                // for each location, fetch its recent media and load the first item's thumbnail asynchronously
                for (Object location : locations) {
                    URL locationMediaUrl = RequestDispatcher.getInstance()
                            .buildAuthenticatedUrl(context, String.format("/locations/%s/media/recent/?",
                                    ((Location) location).locationId));
                    String locationMediaResponse = httpClient.sendRequest(locationMediaUrl, HttpMethod.GET);
                    ArrayList mediaList = jsonParser.parseFeedList(locationMediaResponse);
                    if (mediaList != null && mediaList.size() > 0) {
                        mediaItems.add((Feed) mediaList.get(0));
                        ImageLoader.getInstance().loadAsync(myIndex,
                                ((Feed) mediaList.get(0)).thumbnailImage, handler, LoadType.Bitmap);
                        myIndex++;
                    }
                }
            } else {
                Toast.makeText(context, context.getString(R.string.could_not_found_location), Toast.LENGTH_SHORT).show();
            }
        } else {
            String errorMessage = jsonParser.parseErrorMessage(result);
            if (errorMessage != null) {
                Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
