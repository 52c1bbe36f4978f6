package com.calvelia.android.instaG.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Shares a post's link as plain text through the platform's chooser.
 */
final class ShareClickListener implements View.OnClickListener {

	private final Activity activity;
	private final String link;

	/**
	 * Shares the link of the post the single-feed screen shows.
	 */
	ShareClickListener(SingleFeedActivity activity) {
		this(activity, activity.feed.link);
	}

	ShareClickListener(LikesAdapter adapter, String link) {
		this(adapter.activity, link);
	}

	private ShareClickListener(Activity activity, String link) {
		this.activity = activity;
		this.link = link;
	}

	static void share(Activity activity, String link) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, link);
		activity.startActivity(Intent.createChooser(intent, null));
	}

	@Override
	public void onClick(View view) {
		share(activity, link);
	}
}
