/*
 * Delegates to ShareClickListener.share with the adapter's activity, so timeline rows open the
 * same plain-text chooser as the other share buttons.
 */
package com.calvelia.android.instaG.activity;

import android.view.View;

/**
 * Shares the link of a timeline row's post.
 */
final class ShareFeedListener implements View.OnClickListener {

	final PictureFeedAdapter adapter;
	private final String link;

	ShareFeedListener(PictureFeedAdapter adapter, String link) {
		this.adapter = adapter;
		this.link = link;
	}

	@Override
	public void onClick(View view) {
		ShareClickListener.share(adapter.activity, link);
	}
}
