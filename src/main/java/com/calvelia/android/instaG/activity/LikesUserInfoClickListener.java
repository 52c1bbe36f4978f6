/*
 * Starts the user-info screen through an implicit action string rather than a class, passing the
 * user id as "user_id". Whatever activity declares a filter for that action receives it.
 */
package com.calvelia.android.instaG.activity;

import android.content.Intent;
import android.view.View;

final class LikesUserInfoClickListener implements View.OnClickListener{
	final LikesAdapter adapter;
	private final String userId;
	
	LikesUserInfoClickListener(final LikesAdapter adapter, final String userId){
		this.adapter = adapter;
		this.userId = userId;
	}

	public final void onClick(final View v) {
		final Intent intent = new Intent("com.calvelia.android.instaG.action.userinfo");
		intent.putExtra("user_id", userId);
		adapter.activity.startActivity(intent);
	}
	
}
