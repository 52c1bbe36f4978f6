/*
 * Opens a map app at a feed item's location, labelled with the place name, by sending a geo URI as
 * a view intent.
 */
package com.calvelia.android.instaG.activity;

import java.util.Locale;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class OpenMapListener implements View.OnClickListener {

	final PictureFeedAdapter adapter;
	private final double latitude;
	private final double longitude;
	private final String locationName;

	OpenMapListener(PictureFeedAdapter adapter, double latitude,
			double longitude, String locationName) {
		this.adapter = adapter;
		this.latitude = latitude;
		this.longitude = longitude;
		this.locationName = locationName;
	}
	
	@Override
	public void onClick(View view) {
		// geo URIs need '.' as decimal separator whatever the device locale, no spaces and an
		// encoded name
		Uri geoUri = Uri.parse(String.format(Locale.US,
				"geo:%f,%f?q=(%s)@%f,%f", latitude, longitude, Uri.encode(locationName),
				latitude, longitude));

		// Example: 37.5, 127.0 and "City Hall" give
		// geo:37.500000,127.000000?q=(City%20Hall)@37.500000,127.000000, because %f prints six
		// decimals.
		Intent intent = new Intent(Intent.ACTION_VIEW, geoUri);
		adapter.activity.startActivity(intent);
		
	}
}
