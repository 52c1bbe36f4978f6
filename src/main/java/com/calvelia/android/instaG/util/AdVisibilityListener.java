package com.calvelia.android.instaG.util;

import android.view.View;

import com.google.android.gms.ads.a_2;

/**
 * Changes the visibility of owner.adView, so loadAd must run before either callback.
 */
final class AdVisibilityListener extends a_2 {

	final AdBannerManager owner;
	
	AdVisibilityListener(AdBannerManager owner) {
		
		this.owner = owner;
	}
	
	@Override
	public final void a() {
		
		owner.adView.setVisibility(View.VISIBLE);
		
		super.a();
	}
	
	@Override
	public final void a(int errorCode) {
		
		owner.adView.setVisibility(View.GONE);
		
		super.a(errorCode);
	}
	
}
