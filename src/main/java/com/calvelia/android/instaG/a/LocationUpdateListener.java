/*
 * Receives fixes for LocationHelper: the first non-null fix with a callback set cancels the
 * pending timeout, reports latitude and longitude, and unsubscribes.
 */
package com.calvelia.android.instaG.a;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.calvelia.android.instaG.util.MediaUtils;

final class LocationUpdateListener implements LocationListener {

	final LocationHelper helper;
	
	LocationUpdateListener(LocationHelper helper){
		this.helper = helper;
	}
	
	@Override
	public final void onLocationChanged(Location location) {
		if ((location != null) && (helper.listener != null)) {
			// Cancelled before reporting so the timeout cannot also send a (0, 0) result after
			// this one.
			helper.handler.removeCallbacks(helper.timeoutTask);
			helper.listener.onLocationFound(location.getLatitude(), location.getLongitude());
			MediaUtils.logDebug("location changed location : " + location.getLatitude() + "," + location.getLongitude());
			helper.locationManager.removeUpdates(helper.locationListener);
		} else {
			MediaUtils.logDebug("cannot find location in listener");
		}		  
	}

	@Override
	public final void onProviderDisabled(String provider) {
	}

	@Override
	public final void onProviderEnabled(String provider) {
	}

	@Override
	public final void onStatusChanged(String provider, int status, Bundle extra) {
	}
}
