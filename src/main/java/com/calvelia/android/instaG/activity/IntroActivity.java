/*
 * Start screen whose login button hands off to StartCheckInListener; the banner ad is loaded into
 * its view on each resume.
 */
package com.calvelia.android.instaG.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.calvelia.android.instaG.R;
import com.calvelia.android.instaG.util.AdBannerManager;

public class IntroActivity extends Activity {

	private View adView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.intro_layout);
		ImageButton startCheckInButton = (ImageButton) findViewById(R.id.btnlogin);
		startCheckInButton.setOnClickListener(new StartCheckInListener(this));
		adView = findViewById(R.id.adview);
	}

	@Override
	protected void onResume() {
		// Done in onResume, so returning to the screen asks for the ad again.
		AdBannerManager.getInstance(this).loadAd(adView);
		super.onResume();
	}
}
