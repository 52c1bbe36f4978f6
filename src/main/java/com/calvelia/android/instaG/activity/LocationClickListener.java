/*
 * Opens the place in a map app through an ACTION_VIEW geo URI. The URI centres on the coordinates
 * and labels the point with the place name. LikesAdapter creates this listener only when neither
 * coordinate is zero, so a click always sends a real position.
 */
package com.calvelia.android.instaG.activity;

import java.util.Locale;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class LocationClickListener implements View.OnClickListener{

	private final double latitude;
	private final double longitude;
	private final String locationName;
	final LikesAdapter adapter;
	
	LocationClickListener(final LikesAdapter adapter, final double latitude, final double longitude, final String locationName){
		this.adapter = adapter;
		this.latitude = latitude;
		this.longitude = longitude;
		this.locationName = locationName;
	}

	public final void onClick(final View v) {
		// For 37.5, 127.0 and "Park", this gives
		// "geo:37.500000,127.000000?q=(Park)@37.500000,127.000000" in any locale. %f always prints six
		// decimals; the name is URI-encoded.
		final Uri gMapUri = Uri.parse(String.format(Locale.US, "geo:%f,%f?q=(%s)@%f,%f", latitude, longitude, Uri.encode(locationName), latitude, longitude));
		final Intent locationIntent = new Intent(Intent.ACTION_VIEW, gMapUri);
		adapter.activity.startActivity(locationIntent);
	}
	
}
