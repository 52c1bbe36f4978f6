/*
 * Opens SingleFeedActivity for the tapped picture and passes its id as "feed_id". The adapter's
 * activity is both the intent's context and the caller that starts it.
 */
package com.calvelia.android.instaG.activity;

import android.content.Intent;
import android.view.View;

final class SingleFeedClickListener implements View.OnClickListener{

	private final String feedId;
	final LikesAdapter adapter;
	
	SingleFeedClickListener(final LikesAdapter adapter, final String feedId){
		this.adapter = adapter;
		this.feedId = feedId;
		
	}

	public final void onClick(final View v) {
		final Intent singleFeedIntent = new Intent(adapter.activity, SingleFeedActivity.class);
		singleFeedIntent.putExtra("feed_id", feedId);
		adapter.activity.startActivity(singleFeedIntent);
	}
	
}
