/*
 * Opens TagSearchActivity with the likepeople action to list who liked one feed item, whose id
 * goes in the feed_id extra.
 */
package com.calvelia.android.instaG.activity;

import android.content.Intent;
import android.view.View;

final class ShowLikersListener implements View.OnClickListener {

	final PictureFeedAdapter adapter;
	private final String feedId;

	ShowLikersListener(PictureFeedAdapter adapter, String feedId) {
		this.adapter = adapter;
		this.feedId = feedId;
	}
	
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.activity, TagSearchActivity.class);
		intent.setAction("com.calvelia.android.instaG.action.likepeople");
		intent.putExtra("feed_id", feedId);
		adapter.activity.startActivity(intent);
	}

}
