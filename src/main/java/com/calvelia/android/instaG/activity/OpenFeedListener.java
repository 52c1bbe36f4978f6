/*
 * Opens SingleFeedActivity for one feed item, passing its id as feed_id; PictureFeedAdapter sets
 * this listener on video pictures.
 */
package com.calvelia.android.instaG.activity;

import android.content.Intent;
import android.view.View;

final class OpenFeedListener implements View.OnClickListener {
	final PictureFeedAdapter adapter;
	private final String feedId;

	OpenFeedListener(PictureFeedAdapter adapter, String feedId) {
		this.adapter = adapter;
		this.feedId = feedId;
	}
	
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.activity, SingleFeedActivity.class);
		intent.putExtra("feed_id", feedId);
		adapter.activity.startActivity(intent);
	}

}
