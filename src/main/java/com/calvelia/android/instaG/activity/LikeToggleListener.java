/*
 * Sends a like or unlike for one feed item, using the liked state captured when its row was bound.
 */
package com.calvelia.android.instaG.activity;

import android.view.View;

import com.calvelia.android.instaG.api.ApiFacade;

final class LikeToggleListener implements View.OnClickListener {

	final PictureFeedAdapter adapter;
	private final String feedId;
	private final boolean liked;

	LikeToggleListener(PictureFeedAdapter pictureFeedAdapter, String feedId,
			boolean liked) {
		this.adapter = pictureFeedAdapter;
		this.feedId = feedId;
		this.liked = liked;
	}
	
	@Override
	public void onClick(View view) {
		// onFeedStart is signalled before the request, and the result arrives through
		// activity.feedCallback.
		adapter.activity.onFeedStart();
		ApiFacade.getInstance(adapter.activity);
		ApiFacade.setLike(feedId, liked, adapter.activity.feedCallback);
	}

}
