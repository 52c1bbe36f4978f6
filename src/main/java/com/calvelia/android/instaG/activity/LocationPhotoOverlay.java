/*
 * Map overlay that pins one feed item's thumbnail at its location on a MapView and opens that item
 * when its frame is tapped. draw projects the feed's latitude and longitude to screen pixels,
 * paints the photo frame drawable above that point and then the thumbnail inside it. onTap repeats
 * the same projection and frame rectangle, then tests the tapped pixel against it. The two methods
 * must keep their frame offsets equal, or taps will miss what is drawn.
 */
package com.calvelia.android.instaG.activity;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.calvelia.android.instaG.R;
import com.calvelia.android.instaG.data.Feed;
import com.calvelia.android.instaG.util.MediaUtils;

@SuppressWarnings("synthetic-access")
final class LocationPhotoOverlay extends Overlay {
    final LocationFeedActivity activity;
    Feed feed;

    public LocationPhotoOverlay(final LocationFeedActivity myActivity, final Feed item) {
        super();
        this.activity = myActivity;
        feed = item;
    }

    @Override
    public final void draw(final Canvas canvas, final MapView mapView, final boolean shadow) {
        super.draw(canvas, mapView, shadow);

        final Point out = new Point();
        mapView.getProjection().toPixels(activity.locationHelper.toGeoPoint(feed.location.latitude, feed.location.longitude), out);

        final Drawable drawable = mapView.getResources().getDrawable(R.drawable.place_photo_frame);
        final Rect frame = new Rect();

        // The frame is 102 px wide and 118 px tall, centered horizontally on the point with its
        // bottom edge on it; for a point at (200, 300) it spans (149, 182) to (251, 300).
        frame.left = out.x - 51;
        frame.top = out.y - 118;
        frame.right = frame.left + 102;
        frame.bottom = frame.top + 118;

        final Rect photo = new Rect();
        // The 75 px photo square sits inside the frame; for the same point (200, 300) it spans
        // (164, 192) to (239, 267).
        photo.left = out.x - 36;
        photo.top = out.y - 108;
        photo.right = photo.left + 75;
        photo.bottom = photo.top + 75;

        // Draw photo frame.
        drawable.setBounds(frame);
        drawable.draw(canvas);

        // Draw photo.
        if (feed.thumbnailImage.bitmap != null) {
            // A thumbnail with no bitmap loaded yet is skipped, leaving only the empty frame; the
            // null source rect draws the whole bitmap scaled into photo.
            canvas.drawBitmap(feed.thumbnailImage.bitmap, null, photo, null);
        }
    }

    @Override
    public final boolean onTap(final GeoPoint p, final MapView mapView) {
        final Point locPoint = new Point();
        mapView.getProjection().toPixels(activity.locationHelper.toGeoPoint(feed.location.latitude, feed.location.longitude), locPoint);

        Rect frame = new Rect();

        frame.left = locPoint.x - 51;
        frame.top = locPoint.y - 118;
        frame.right = frame.left + 102;
        frame.bottom = frame.top + 118;

        boolean resp = false;
        final Point tapPoint = new Point();
        mapView.getProjection().toPixels(p, tapPoint);
        // The tapped GeoPoint is projected to pixels as well, so the hit test runs in screen space
        // against the same rectangle draw uses.
        if (frame.contains(tapPoint.x, tapPoint.y)) {
            MediaUtils.logDebug("matched : " + p.getLatitudeE6() + ", " + p.getLongitudeE6() + feed.location.name);
            final Intent intent = new Intent(activity, SingleFeedActivity.class);
            intent.putExtra("feed_id", feed.feedId);
            activity.startActivity(intent);
            resp = true;
        }

        // True only on a hit, so a tap outside the frame is reported as not handled by this
        // overlay.
        return resp;
    }
}
