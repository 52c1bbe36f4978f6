/*
 * Opens TagSearchActivity with the likepeople action and the item's id as "feed_id". The intent is
 * built on the parent of the adapter's activity but started from the activity itself. This
 * listener is bound to a row's like button.
 */
package com.calvelia.android.instaG.activity;

import android.content.Intent;
import android.view.View;

final class LikePeopleClickListener implements View.OnClickListener{

	private final String feedId;
	final LikesAdapter adapter;
	
	
	LikePeopleClickListener(final LikesAdapter adapter, final String feedId){
		this.adapter = adapter;
		this.feedId = feedId;
	}

	public final void onClick(final View v) {
		// The parent comes from getParent(), so it is non-null only when the activity is embedded
		// in another activity.
		final Intent likePeopleIntent = new Intent(adapter.activity.getParent(), TagSearchActivity.class);
        likePeopleIntent.setAction("com.calvelia.android.instaG.action.likepeople");
        likePeopleIntent.putExtra("feed_id", feedId);
        adapter.activity.startActivity(likePeopleIntent);
	}
	
	
	
}
