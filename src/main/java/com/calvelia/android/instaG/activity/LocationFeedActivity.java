/*
 * Shows a map tab that centres on the device's current position and then asks the API for places
 * near it. onCreate builds the map and a LocationHelper, then calls onRefresh, which restarts the
 * location request and posts a dialog runnable to the UI thread. The helper reports back through
 * onLocationFound. That method dismisses dialog 0 and then either animates the map and starts a
 * nearby search whose results go to locationListener, or posts a not-found runnable. The activity
 * must run inside MainActivity, because its parent is cast both to MainActivity and to
 * ActionBarCallbacks.
 */
package com.calvelia.android.instaG.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.calvelia.android.instaG.R;
import com.calvelia.android.instaG.a.LocationCallback;
import com.calvelia.android.instaG.a.LocationHelper;
import com.calvelia.android.instaG.actionbar.ActionBarCallbacks;
import com.calvelia.android.instaG.actionbar.ActionBarMode;
import com.calvelia.android.instaG.actionbar.RefreshListener;
import com.calvelia.android.instaG.api.ApiFacade;
import com.calvelia.android.instaG.api.MediaSelectionCallback;

public class LocationFeedActivity extends MapActivity implements LocationCallback, RefreshListener {
	MapView mapView;
	LocationHelper locationHelper;
	private final int photoSize = 75;
	private final int frameWidth = 102;
	private final int frameHeight = 118;
	private final int zoomLevel = 15;
	private ActionBarCallbacks tabController;
	private final int loadingTimeout = 10;
	
	MediaSelectionCallback locationListener = new LocationFeedCallback(this);
	private DialogInterface.OnDismissListener dismissListener  = new LocationFeedDismissListener(this);
	
	/**
	 * Appends to the map's overlay list without clearing earlier overlays, so repeated calls
	 * accumulate markers on the map.
	 */
	static void addOverlay(LocationFeedActivity activity, Overlay overlay) {
		activity.mapView.getOverlays().add(overlay);
	}
		
	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mapview);
		this.mapView = (MapView) findViewById(R.id.mapview);
		this.mapView.setBuiltInZoomControls(true);
		this.mapView.setSatellite(false);
		this.mapView.getController().setZoom(18);
		
		locationHelper = new LocationHelper(this, (MainActivity) getParent());
		locationHelper.setListener(this);
		
		tabController = (ActionBarCallbacks) getParent();
		onRefresh();
	}

	@Override
	public final void onRefresh() {
		locationHelper.stopLocation();
		locationHelper.requestLocation();
		runOnUiThread(new LocationFeedDialogRunnable(this));
	}
	
	@Override
	public final void onLocationFound(double latitude, double longitude) {
		try {
			// dismissDialog throws if dialog 0 has not been shown, for example when the location
			// arrives before the dialog runnable has run; the exception is ignored so the result
			// is still handled.
			dismissDialog(0);
		} catch (Exception e) {
			
		}
		// A position of exactly (0, 0) is treated as no fix: (0.0, 0.0) takes the not-found
		// branch, while (0.0, 12.5) is still searched.
		if (latitude != 0 || longitude != 0) {
			GeoPoint point = LocationHelper.toGeoPoint(latitude, longitude);
			mapView.getController().animateTo(point);
			mapView.invalidate();
			// Results of the nearby search are delivered to locationListener, which holds this
			// activity.
			ApiFacade.getInstance(this).searchLocations(latitude, longitude, locationListener);
		} else {
			try {
				runOnUiThread(new LocationNotFoundRunnable(this));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	protected Dialog onCreateDialog(int id) {
		ProgressDialog progressDialog = new ProgressDialog(this);
		if (id == 0) {
			progressDialog.setTitle(getString(R.string.loading));
			progressDialog.setMessage(getString(R.string.waiting));
			progressDialog.setIndeterminate(true);
		 	progressDialog.setCancelable(true);
		 	progressDialog.setOnDismissListener(dismissListener);
		}
		return progressDialog;
	}

	@Override
	protected void onPause() {
		// Location updates stop while the tab is hidden; only onRefresh requests them again, and
		// onResume does not call it.
		locationHelper.stopLocation();
		tabController.removeAllActions();
		super.onPause();
	}

	@Override
	protected void onResume() {
		// Registers this activity as the receiver of the action bar refresh action. MainActivity
		// ignores the listener for SEARCH, so passing null there has no effect.
		tabController.setMode(ActionBarMode.REFRESH, this);
		tabController.setMode(ActionBarMode.SEARCH, null);
		super.onResume();
	}
}
