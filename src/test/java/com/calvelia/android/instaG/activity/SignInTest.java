/*
 * Tests the sign-in screens under Robolectric. CheckInActivity is launched with a "type" extra.
 * Host.browserSignIn turns the URL its WebView last loaded into a redirect, and that redirect is
 * handed to the WebView's client. Results are read from the "instagram" key of the "access_token"
 * preferences and from the next activity the app started.
 */
package com.calvelia.android.instaG.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calvelia.android.instaG.R;

import host.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 3, 4 and 5: check in, check out, the intro screen. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void freshApp() {
        Host.reset();
    }

    private static String storedToken() {
        // Mode 0 is MODE_PRIVATE; the null default lets a signed-out state be checked with
        // assertNull.
        return Host.app().getSharedPreferences("access_token", 0).getString("instagram", null);
    }

    private static CheckInActivity checkIn() {
        return Host.launch(CheckInActivity.class,
                new Intent(Host.app(), CheckInActivity.class).putExtra("type", "checkin"));
    }

    @Test
    public void checkInSavesTheTokenFromTheRedirectAndOpensTheMainScreen() throws Exception {
        CheckInActivity activity = checkIn();
        WebView webView = activity.findViewById(R.id.webview);
        String redirect = Host.browserSignIn(shadowOf(webView).getLastLoadedUrl(), "alice");
        // Robolectric's WebView loads nothing, so the client's onPageStarted is called directly,
        // as a browser navigation would call it.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, redirect, null);

        // The token is everything after the first '=', so a redirect ending in "#access_token=abc"
        // must store "abc".
        assertEquals(redirect.substring(redirect.indexOf('=') + 1), storedToken());
        assertEquals(MainActivity.class.getName(), shadowOf(Host.app()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pagesWithoutATokenLeaveTheUserSignedOut() {
        CheckInActivity activity = checkIn();
        WebView webView = activity.findViewById(R.id.webview);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // An error fragment carries no token, so no token may be stored and no activity started.
        client.onPageStarted(webView, "http://callback#error=access_denied", null);

        assertNull(storedToken());
        assertNull(shadowOf(Host.app()).getNextStartedActivity());
    }

    @Test
    public void checkOutFromTheMenuClearsTheToken() {
        Host.signIn("alice");
        MainActivity main = Host.launch(MainActivity.class, new Intent(Host.app(), MainActivity.class));
        // The cast selects the Activity overload of shadowOf; menu item id 0 is the check-out
        // entry.
        shadowOf((android.app.Activity) main).clickMenuItem(0);
        // Check-out goes through CheckInActivity again, which must clear the token and finish
        // itself.
        CheckInActivity checkOut = (CheckInActivity) Host.launchNext();

        assertNull(storedToken());
        assertTrue(checkOut.isFinishing());
    }

    @Test
    public void aFailedPopularLoadOpensTheIntroWhoseButtonStartsCheckIn() {
        // The server from this second reset makes the popular endpoint answer empty, which the app
        // must treat as a failed load.
        Host.reset().answerEmpty("/v1/media/popular");
        ThumbPopularActivity popular = Host.launch(ThumbPopularActivity.class,
                new Intent("com.calvelia.android.instaG.action.popularfeed"));
        // The load ends asynchronously, so the test waits for the popular screen to finish before
        // taking the intro it started.
        assertTrue(Host.await(popular::isFinishing));

        IntroActivity intro = (IntroActivity) Host.launchNext();
        intro.findViewById(R.id.btnlogin).performClick();
        Intent next = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(CheckInActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("checkin", next.getStringExtra("type"));
    }
}
