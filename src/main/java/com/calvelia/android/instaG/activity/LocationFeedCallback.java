/*
 * Adds one map overlay for each feed item that the media selection delivers. The overlay goes onto
 * the activity's map through a static helper, and the map view is then invalidated so it redraws
 * with the new overlay.
 */
package com.calvelia.android.instaG.activity;

import com.calvelia.android.instaG.api.MediaSelectionCallback;
import com.calvelia.android.instaG.data.Feed;

final class LocationFeedCallback implements MediaSelectionCallback{
	final LocationFeedActivity activity;
	
	LocationFeedCallback(final LocationFeedActivity activity){
		this.activity = activity;
	}
	
	public final void onMediaSelected(Feed locationFeed) {
		LocationFeedActivity.addOverlay(activity, new LocationPhotoOverlay(activity, locationFeed));
		activity.mapView.invalidate();
	}
	
}
