/*
 * Opens CommentsActivity for one feed item and passes its id as "feed_id". The adapter's activity
 * serves both as the intent's context and as the caller that starts it.
 */
package com.calvelia.android.instaG.activity;

import android.content.Intent;
import android.view.View;

final class LikesCommentsClickListener implements View.OnClickListener{
	private final String feedId;
	final LikesAdapter adapter;
	
	LikesCommentsClickListener(final LikesAdapter adapter, final String feedId){
		this.adapter = adapter;
		this.feedId = feedId;
	}

	public final void onClick(final View v) {
		final Intent commentsIntent = new Intent(adapter.activity, CommentsActivity.class);
		commentsIntent.putExtra("feed_id", feedId);
		adapter.activity.startActivity(commentsIntent);
		
	}
	
}
