/*
 * Keeps one process-wide manager that loads a banner into the admobview of a given layout and
 * shows or hides it as the load succeeds or fails.
 */
package com.calvelia.android.instaG.util;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.calvelia.android.instaG.R;

public final class AdBannerManager {

	private Context context;
	
	private static AdBannerManager instance;
	
	private AdListener adListener;

	AdView adView;

	private AdBannerManager(Context context) {
		
		this.adListener = new AdVisibilityListener(this);
		
		this.context = context;
	}

	/**
	 * The context from the first call is kept, and contexts passed on later calls are ignored.
	 */
	public static AdBannerManager getInstance(Context context) {
		
		if(instance == null) {
			
			instance = new AdBannerManager(context);
		}
		
		return instance;
	}

	public final void loadAd(View contentView) {
		
		this.adView = (AdView) contentView.findViewById(R.id.admobview);
		
		final AdRequest adRequest = new AdRequest.Builder().build();
		
		adView.loadAd(adRequest);
		
		// The shared listener reads adView from this manager, so each loadAd call moves visibility
		// control to the newest banner.
		adView.setAdListener(adListener);
	}
	
}
