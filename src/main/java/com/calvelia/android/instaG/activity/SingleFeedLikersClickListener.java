/*
 * Click listener that opens TagSearchActivity with the likepeople action and the feed's id in the
 * feed_id extra.
 */
package com.calvelia.android.instaG.activity;

import android.content.Intent;
import android.view.View;

import com.calvelia.android.instaG.data.Feed;

final class SingleFeedLikersClickListener implements View.OnClickListener {

    private final Feed feed;
    final SingleFeedActivity activity;

    SingleFeedLikersClickListener(final SingleFeedActivity myActivity, final Feed myFeed) {
        activity = myActivity;
        feed = myFeed;
    }

    @Override
    @SuppressWarnings("synthetic-access")
    public final void onClick(final View v) {
        final Intent intent = new Intent(activity, TagSearchActivity.class);
        intent.setAction("com.calvelia.android.instaG.action.likepeople");
        // The feed is fixed at construction, so the id sent is the one this listener was built
        // with, not whatever feed the activity holds later.
        intent.putExtra("feed_id", feed.feedId);
        activity.startActivity(intent);
    }
}
