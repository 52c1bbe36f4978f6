/*
 * Redraws the comment list when run, so CommentsAdapter re-reads activity.comments.
 */
package com.calvelia.android.instaG.activity;

final class RefreshCommentsRunnable implements Runnable {

	final CommentsActivity activity;
	
	RefreshCommentsRunnable(CommentsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		activity.adapter.notifyDataSetChanged();

	}

}
