package com.calvelia.android.instaG.activity;

import com.google.android.gms.ads.a_2;

/**
 * The activity finishes on both a(int), which receives an error code, and c().
 */
final class InterstitialAdCallback extends a_2 {
	final InterstitialAdActivity activity;

	InterstitialAdCallback(InterstitialAdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a() {
	    activity.interstitialAd.a();
	}
	
	@Override
	public void a(int errorCode) {
		activity.finish();
	}
	
	@Override
	public void c() {
		super.c();
		activity.finish();
	}
	
	@Override
	public void d() {
		super.d();
	}

}
