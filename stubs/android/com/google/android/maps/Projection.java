/*
 * Stand-in for the maps library's Projection: a flat projection around the map's centre, with
 * 256 * 2^zoom pixels for 360 degrees.
 */
package com.google.android.maps;

import android.graphics.Point;

public class Projection {

    private final MapView mapView;

    Projection(MapView mapView) {
        this.mapView = mapView;
    }

    /**
     * Latitude scales linearly in this stub, unlike the maps library's Mercator projection, where
     * the vertical scale grows away from the equator.
     */
    private double pixelsPerMicrodegree() {
        return 256.0 * Math.pow(2, mapView.zoom) / 360e6;
    }

    public Point toPixels(GeoPoint point, Point out) {
        if (out == null) {
            out = new Point();
        }
        double scale = pixelsPerMicrodegree();
        out.x = (int) Math.round(mapView.getWidth() / 2.0
                + (point.getLongitudeE6() - mapView.center.getLongitudeE6()) * scale);
        out.y = (int) Math.round(mapView.getHeight() / 2.0
                - (point.getLatitudeE6() - mapView.center.getLatitudeE6()) * scale);
        return out;
    }

    public GeoPoint fromPixels(int x, int y) {
        double scale = pixelsPerMicrodegree();
        return new GeoPoint(
                (int) Math.round(mapView.center.getLatitudeE6() - (y - mapView.getHeight() / 2.0) / scale),
                (int) Math.round(mapView.center.getLongitudeE6() + (x - mapView.getWidth() / 2.0) / scale));
    }
}
