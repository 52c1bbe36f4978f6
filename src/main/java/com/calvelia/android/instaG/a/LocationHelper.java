/*
 * One-shot coarse location lookup. requestLocation picks the best enabled low-power provider,
 * subscribes LocationUpdateListener for every update and arms a ten-second LocationTimeoutTask on
 * a Handler of the constructing thread. The first usable fix cancels the timeout and reports its
 * coordinates; if the timeout fires first it stops updates and reports (0, 0). onDialogDismiss
 * tears both down.
 */
package com.calvelia.android.instaG.a;

import android.app.Activity;
import android.content.Context;
import android.location.Criteria;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;

import com.google.android.maps.GeoPoint;

public final class LocationHelper {
	LocationManager locationManager;
	Handler handler;
	LocationCallback listener;
	Runnable timeoutTask = new LocationTimeoutTask(this);
	LocationListener locationListener = new LocationUpdateListener(this);
	private Criteria criteria;
	Activity activity;
	String provider;	
	
	
	public static GeoPoint toGeoPoint(double latitude, double longitude){
		// Converts to microdegrees for GeoPoint: 12.5 becomes 12500000; the int cast truncates
		// toward zero.
		return new GeoPoint((int) (latitude * 1E6), (int) (longitude * 1E6));
	}
	
	public LocationHelper(Context context, Activity activity){
		locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
		handler = new Handler();
		this.activity = activity;
		criteria = new Criteria();
		criteria.setAccuracy(Criteria.ACCURACY_COARSE);
		criteria.setAltitudeRequired(false);
		criteria.setBearingRequired(false); 
		criteria.setCostAllowed(true);
		criteria.setPowerRequirement(Criteria.POWER_LOW); 
	}
	
	public final void requestLocation(){
		provider = locationManager.getBestProvider(criteria, true);
		// With no enabled provider nothing is requested and no timeout is armed, so the callback
		// is never called.
		if (provider != null) {
			locationManager.requestLocationUpdates(provider, 0, 0, locationListener);
			handler.postDelayed(timeoutTask, 10000);
		}
	}

	public final void setListener(LocationCallback callback){		
		listener = callback;
	}
	
	public final void stopLocation(){
		locationManager.removeUpdates(locationListener);
	}	

	/**
	 * The loading dialog is gone, because a result came or the wait was given up: the updates and
	 * the pending timeout both stop.
	 */
	public final void onDialogDismiss(){
		stopLocation();
		handler.removeCallbacks(timeoutTask);
	}
	
}
