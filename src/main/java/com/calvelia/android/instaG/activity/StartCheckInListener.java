/*
 * Starts the check-in screen with type set to checkin and finishes the intro screen, so going back
 * does not return to it.
 */
package com.calvelia.android.instaG.activity;

import android.content.Intent;
import android.view.View;

final class StartCheckInListener implements View.OnClickListener {
	final IntroActivity activity;
	
	StartCheckInListener(IntroActivity fatherActivity) {
		this.activity = fatherActivity;
	}
	
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, CheckInActivity.class);
		intent.putExtra("type", "checkin");
		activity.startActivity(intent);
		activity.finish();
	}
}
