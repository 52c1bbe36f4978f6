package com.calvelia.android.instaG.activity;

import com.google.android.gms.ads.AdListener;

/**
 * The activity finishes on both onAdFailedToLoad(int), which receives an error code, and
 * onAdClosed().
 */
final class InterstitialAdCallback extends AdListener {
	final InterstitialAdActivity activity;

	InterstitialAdCallback(InterstitialAdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdLoaded() {
	    activity.interstitialAd.show();
	}
	
	@Override
	public void onAdFailedToLoad(int errorCode) {
		activity.finish();
	}
	
	@Override
	public void onAdClosed() {
		super.onAdClosed();
		activity.finish();
	}
	
	@Override
	public void onAdOpened() {
		super.onAdOpened();
	}

}
