/*
 * Opens the user-info screen through its custom action, passing the user id captured when the feed
 * row was bound as user_id.
 */
package com.calvelia.android.instaG.activity;

import android.content.Intent;
import android.view.View;

final class OpenUserProfileListener implements View.OnClickListener {

	final PictureFeedAdapter adapter;
	private final String userId;

	OpenUserProfileListener(PictureFeedAdapter adapter, String userId) {
		this.adapter = adapter;
		this.userId = userId;
	}
	
	@Override
	public void onClick(View view) {
		Intent intent = new Intent("com.calvelia.android.instaG.action.userinfo");
		intent.putExtra("user_id", userId);
		adapter.activity.startActivity(intent);
	}
}
