/*
 * Shows the manager's current banner when an ad loads, and removes it from the layout with GONE
 * when loading fails; in both cases it then defers to the base AdListener.
 */
package com.calvelia.android.instaG.util;

import android.view.View;

import com.google.android.gms.ads.AdListener;

final class AdVisibilityListener extends AdListener {

	final AdBannerManager owner;
	
	AdVisibilityListener(AdBannerManager owner) {
		
		this.owner = owner;
	}
	
	@Override
	public final void onAdLoaded() {
		
		owner.adView.setVisibility(View.VISIBLE);
		
		super.onAdLoaded();
	}
	
	@Override
	public final void onAdFailedToLoad(int errorCode) {
		
		owner.adView.setVisibility(View.GONE);
		
		super.onAdFailedToLoad(errorCode);
	}
	
}
