package com.calvelia.android.instaG.activity;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.c;
import com.google.android.gms.ads.e;
import com.calvelia.android.instaG.R;

public class InterstitialAdActivity extends Activity {

	e interstitialAd;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.interstitial_adview);
		interstitialAd = new e(this);
		interstitialAd.a("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		b_2 adRequest = new c().a();
		interstitialAd.a(adRequest);
		interstitialAd.a(new InterstitialAdCallback(this));
	}
}
