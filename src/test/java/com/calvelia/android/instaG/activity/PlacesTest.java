/*
 * Robolectric tests for the places tab. Once a location fix arrives, nearby places must appear as
 * map overlays; without a fix the screen must report failure and ask again on refresh. The fix is
 * injected through the shadowed LocationManager, and the map is drawn to an off-screen bitmap
 * before a tap is dispatched at a projected point.
 */
package com.calvelia.android.instaG.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.calvelia.android.instaG.R;
import com.calvelia.android.instaG.a.LocationHelper;
import com.google.android.maps.MapView;

import host.Host;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 16: the places tab. */
@RunWith(RobolectricTestRunner.class)
public class PlacesTest {

    private LocationFeedActivity places;

    @Before
    public void placesTab() {
        Host.reset();
        places = (LocationFeedActivity) Screens.tab("alice", 4);
    }

    /** The host's location service, through its one enabled provider, gives a fix at City Hall Plaza. */
    private void fix() {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(37.5663);
        location.setLongitude(126.9779);
        location.setAccuracy(100);
        location.setTime(System.currentTimeMillis());
        // Both the wall-clock time and the elapsed-realtime stamp are set to now, so the fix
        // carries the current moment on both clocks.
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) places.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    /** On a device whose locale writes decimal commas. */
    @Test
    @Config(qualifiers = "de")
    public void nearbyPlacesLatestPhotosAreDrawnAndATapOpensThePost() {
        fix();
        MapView map = places.findViewById(R.id.mapview);
        // Three overlays are expected once the nearby media for the fix has loaded.
        assertTrue(Host.await(() -> map.getOverlays().size() == 3));
        // Math.max keeps each bitmap side at least 1, because the map may not be laid out yet and
        // createBitmap rejects zero sizes.
        Bitmap canvas = Bitmap.createBitmap(Math.max(1, map.getWidth()), Math.max(1, map.getHeight()), Bitmap.Config.ARGB_8888);
        map.draw(new Canvas(canvas));

        Point cityHall = map.getProjection().toPixels(LocationHelper.toGeoPoint(37.5663, 126.9779), null);
        long now = SystemClock.uptimeMillis();
        // An ACTION_UP 50 pixels above City Hall's projected point must land on post 1001_2.
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, cityHall.x, cityHall.y - 50, 0));
        assertEquals("1001_2", shadowOf(Host.app()).getNextStartedActivity().getStringExtra("feed_id"));
    }

    @Test
    public void withoutAFixItSaysSoAndRefreshAsksAgain() {
        // Advancing the main looper 11 seconds without injecting a fix leads to the failure
        // dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        AlertDialog message = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Could not find location", shadowOf(message).getMessage().toString());

        // After the refresh, a fix that arrives late must still produce the three overlays.
        places.onRefresh();
        fix();
        MapView map = places.findViewById(R.id.mapview);
        assertTrue(Host.await(() -> map.getOverlays().size() == 3));
    }
}
