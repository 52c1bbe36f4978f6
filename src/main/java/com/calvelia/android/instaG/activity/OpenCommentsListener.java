/*
 * Opens CommentsActivity for the feed item whose id was captured when its row was bound, passing
 * that id as the feed_id extra.
 */
package com.calvelia.android.instaG.activity;

import android.content.Intent;
import android.view.View;

final class OpenCommentsListener implements View.OnClickListener {

	final PictureFeedAdapter adapter;

	private final String feedId;

	public OpenCommentsListener(PictureFeedAdapter adapter, String feedId) {
		this.adapter = adapter;
		this.feedId = feedId;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.activity, CommentsActivity.class);
		intent.putExtra("feed_id", feedId);
		adapter.activity.startActivity(intent);	
	}
}
