/*
 * Stand-in for the maps library's Overlay: drawn over the map, and offered the map's taps.
 */
package com.google.android.maps;

import android.graphics.Canvas;

public abstract class Overlay {

    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
    }

    /** Returns true when the tap was handled. */
    public boolean onTap(GeoPoint point, MapView mapView) {
        return false;
    }
}
