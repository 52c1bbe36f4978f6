/*
 * Refreshes the likes list when run; its only constructor sets requery, so the adapter's cursor is
 * re-queried.
 */
package com.calvelia.android.instaG.activity;

final class RefreshLikesRunnable implements Runnable {

	final LikesActivity activity;
	
	private final boolean requery;

	RefreshLikesRunnable(LikesActivity activity) {
		this.activity = activity;
		this.requery = true;
	}
	
	@Override
	public void run() {
		if (requery) {
			activity.adapter.getCursor().requery();
		} else {
			activity.adapter.notifyDataSetChanged();
		}
	}

}
