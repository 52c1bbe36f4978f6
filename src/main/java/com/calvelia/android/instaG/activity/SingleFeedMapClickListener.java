/*
 * Click listener that hands the feed's location to an app that handles geo: URIs, through an
 * ACTION_VIEW intent.
 */
package com.calvelia.android.instaG.activity;

import java.util.Locale;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.calvelia.android.instaG.data.Feed;

final class SingleFeedMapClickListener implements View.OnClickListener {
    final SingleFeedActivity activity;
    private final Feed feed;

    SingleFeedMapClickListener(final SingleFeedActivity myActivity, final Feed myFeed) {
        activity = myActivity;
        feed = myFeed;
    }

    @Override
    public final void onClick(final View v) {
        // Define a URI to map this location, with '.' decimals in any locale and the name encoded
        final Uri geoURI = Uri.parse(String.format(Locale.US, "geo:%f,%f?q=%s@%f,%f", feed.location.latitude, feed.location.longitude,
                Uri.encode(feed.location.name), feed.location.latitude, feed.location.longitude));

        final Intent geoIntent = new Intent(Intent.ACTION_VIEW, geoURI);
        activity.startActivity(geoIntent);
    }
}
