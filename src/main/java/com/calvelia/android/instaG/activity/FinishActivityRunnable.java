/*
 * Closes the comments screen when run, for use wherever a Runnable is expected.
 */
package com.calvelia.android.instaG.activity;

final class FinishActivityRunnable implements Runnable {
	final CommentsActivity activity;
	
	FinishActivityRunnable(CommentsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.finish();
	}

}
