/*
 * Screen with its own layout that builds a default ad request and loads an interstitial ad for the
 * set unit id, leaving load and failure events to InterstitialAdCallback.
 */
package com.calvelia.android.instaG.activity;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.calvelia.android.instaG.R;

public class InterstitialAdActivity extends Activity {

	InterstitialAd interstitialAd;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.interstitial_adview);
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
		interstitialAd.setAdListener(new InterstitialAdCallback(this));
	}
}
