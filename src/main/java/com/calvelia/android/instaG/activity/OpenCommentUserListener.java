/*
 * Opens the user-info screen for the author of the comment at a fixed list position.
 */
package com.calvelia.android.instaG.activity;

import android.content.Intent;
import android.view.View;

import com.calvelia.android.instaG.data.Comment;

final class OpenCommentUserListener implements View.OnClickListener {

	final CommentsAdapter adapter;
	private final int position;

	OpenCommentUserListener(CommentsAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View view) {
		Intent intent = new Intent("com.calvelia.android.instaG.action.userinfo");
		// The comment is looked up at click time, and its author's username goes in the user_id
		// extra.
		intent.putExtra("user_id", ((Comment) adapter.activity.comments.get(position)).author.username);
		adapter.activity.startActivity(intent);
	}

}
