/*
 * Opens TagSearchActivity with the likepeople action and the item's id as "feed_id", the same
 * request as LikePeopleClickListener. LikesAdapter binds this one to the like count text and the
 * other to the like button, so tapping either one gives the same result.
 */
package com.calvelia.android.instaG.activity;

import android.content.Intent;
import android.view.View;

final class LikePeopleParentClickListener implements View.OnClickListener{

	private final String feedId;
	final LikesAdapter adapter;
	
	
	LikePeopleParentClickListener(final LikesAdapter adapter, final String feedId){
		this.adapter = adapter;
		this.feedId = feedId;
	}

	public final void onClick(final View v) {
		final Intent likePeopleIntent = new Intent(adapter.activity.getParent(), TagSearchActivity.class);
        likePeopleIntent.setAction("com.calvelia.android.instaG.action.likepeople");
        likePeopleIntent.putExtra("feed_id", feedId);
        adapter.activity.startActivity(likePeopleIntent);
	}
	
	
	
}
