/*
 * Click listener that offers to save the feed's media, choosing a dialog by feed type.
 */
package com.calvelia.android.instaG.activity;

import android.view.View;

import com.calvelia.android.instaG.R;
import com.calvelia.android.instaG.data.Feed;
import com.calvelia.android.instaG.util.MediaUtils;

final class SingleFeedSaveImageClickListener implements View.OnClickListener {

    final SingleFeedActivity activity;
    private final Feed feed;

    SingleFeedSaveImageClickListener(final SingleFeedActivity myActivity, final Feed myFeed) {
        activity = myActivity;
        feed = myFeed;
    }

    @Override
    @SuppressWarnings("synthetic-access")
    public final void onClick(final View v) {
        // Only a type exactly equal to "video" gets the video dialog with the standard video URL;
        // every other type gets the image dialog with the standard image URL.
        if (feed.type.equals("video")) {
            MediaUtils.showVideoHandleDialog(activity, activity.getString(R.string.select_save_image), feed.standardVideoUrl);
        } else {
            MediaUtils.showImageHandleDialog(activity, activity.getString(R.string.select_save_image), feed.standardImage.url);
        }
    }
}
