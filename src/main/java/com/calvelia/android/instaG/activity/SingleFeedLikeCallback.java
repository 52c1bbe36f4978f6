/*
 * Status callback for a like request on the single-feed screen. It always hides the action bar
 * progress. On success with a loaded feed, it updates the like state, count and button, and it
 * loads an ad in every case.
 */
package com.calvelia.android.instaG.activity;

import android.widget.Button;
import android.widget.TextView;

import com.calvelia.android.instaG.R;
import com.calvelia.android.instaG.api.StatusCallback;
import com.calvelia.android.instaG.util.AdBannerManager;

final class SingleFeedLikeCallback implements StatusCallback {

    final SingleFeedActivity activity;

    SingleFeedLikeCallback(final SingleFeedActivity myActivity) {
        activity = myActivity;
    }

    @Override
    @SuppressWarnings("synthetic-access")
    public final void onStatus(final String feedId, final boolean success) {
        activity.actionBarManager.hideProgress();

        if (success && activity.feed != null) {
            final Button like = (Button) activity.findViewById(R.id.btnLikes);
            final TextView likeCount = (TextView) activity.findViewById(R.id.tvLikeCount);
            // The liked state is flipped locally instead of reread, and the count moves with it.
            activity.feed.userHasLiked = !activity.feed.userHasLiked;
            // For example, a count of 10 becomes 11 when userHasLiked turns true, and 9 when it
            // turns false.
            activity.feed.likeCount += activity.feed.userHasLiked ? 1 : -1;
            // Concatenating with "" turns the int into its decimal text for setText.
            likeCount.setText("" + activity.feed.likeCount);
            like.setBackgroundResource(activity.feed.userHasLiked ? R.drawable.button_like_selected : R.drawable.button_like);
        }
        // Load ad after Like
        AdBannerManager.getInstance(activity).loadAd(activity.adView);
    }
}
