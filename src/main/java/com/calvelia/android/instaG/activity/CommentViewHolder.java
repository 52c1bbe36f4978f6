/*
 * Caches the views of one comment row, so CommentsAdapter looks them up once per inflated view and
 * not on every bind.
 */
package com.calvelia.android.instaG.activity;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

final class CommentViewHolder {

	final CommentsAdapter adapter;
	
	CommentViewHolder(CommentsAdapter adapter) {
		this.adapter = adapter;
	}

	ImageView avatar;
	TextView username;
	TextView captionText;
	TextView timeText;
	ProgressBar avatarProgress;
}
