/*
 * Refreshes the likes screen's child views whenever a dialog it listens to is dismissed.
 */
package com.calvelia.android.instaG.activity;

import android.content.DialogInterface;

final class LikesDismissListener implements DialogInterface.OnDismissListener {

	final LikesActivity activity;
	
	LikesDismissListener(LikesActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.refreshChildren();
	}
}
