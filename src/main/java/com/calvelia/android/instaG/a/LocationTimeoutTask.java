/*
 * Ten-second fallback: stops updates and reports (0, 0) as the location.
 */
package com.calvelia.android.instaG.a;

final class LocationTimeoutTask implements Runnable {
	final LocationHelper helper;
	
	LocationTimeoutTask(LocationHelper helper){
		this.helper = helper;
	}
	
	@Override
	public final void run() {
		helper.stopLocation(); 
		helper.listener.onLocationFound(0, 0);
	}
}
