/*
 * Part of the Android host stand-in: what the platform does around the app when Robolectric is
 * the host. It launches the activities that the app starts, runs the services that it starts,
 * lets the main looper run while the app's background threads work, and gives each run a fresh
 * app and web API: the app's singletons outlive one Robolectric application, so they are
 * dropped first.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import apistub.ApiServer;

import com.calvelia.android.instaG.service.EndpointHandlerService;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public final class Host {

    private static int startId;

    private Host() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A fresh app, signed out, pointed at this JVM's web API replacement in its first state. */
    public static ApiServer reset() {
        ApiServer server = ApiServer.shared();
        String[][] singletons = {
                {"com.calvelia.android.instaG.api.RequestDispatcher", "instance"},
                {"com.calvelia.android.instaG.data.MediaDataStore", "instance"},
                {"com.calvelia.android.instaG.util.AdBannerManager", "instance"},
                {"com.calvelia.android.instaG.a.ImageLoader", "instance"},
                {"com.calvelia.android.instaG.a.ImageLoader", "executor"},
                {"com.calvelia.android.instaG.api.FeedRequest", "nextUrl"},
                {"com.calvelia.android.instaG.api.LikedFeedRequest", "nextUrl"},
                {"com.calvelia.android.instaG.api.UserListRequest", "nextUrl"}};
        try {
            for (String[] singleton : singletons) {
                Field field = Class.forName(singleton[0]).getDeclaredField(singleton[1]);
                field.setAccessible(true);
                field.set(null, null);
            }
            Field listeners = EndpointHandlerService.class.getDeclaredField("listeners");
            listeners.setAccessible(true);
            ((List<?>) listeners.get(null)).clear();
            server.reset();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return server;
    }

    /** Stores a token of the named user where the app keeps it, as check-in does. */
    public static String signIn(String username) {
        String token = ApiServer.shared().signIn(username);
        app().getSharedPreferences("access_token", 0).edit().putString("instagram", token).commit();
        return token;
    }

    /**
     * The browser's part of the web sign-in: sends the query of the page that the app asked its
     * WebView to load to the web API replacement's sign-in page, with the user name typed in, and
     * returns the redirect that the page answers with.
     */
    public static String browserSignIn(String pageUrl, String username) throws IOException {
        String origin = ApiServer.shared().apiBaseUrl().replace("/v1", "");
        HttpURLConnection connection = (HttpURLConnection) new URL(origin + "/oauth/authorize/?"
                + new URL(pageUrl).getQuery() + "&username=" + username).openConnection();
        connection.setInstanceFollowRedirects(false);
        connection.getResponseCode();
        return connection.getHeaderField("Location");
    }

    /** Runs the services that the app started, as the platform would. */
    public static void runServices() {
        Intent intent;
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            Robolectric.buildService(EndpointHandlerService.class, intent).create().startCommand(0, ++startId);
        }
    }

    /** Lets the app work until the condition holds, for ten seconds at most. */
    public static boolean await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            runServices();
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    public static <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    /** Launches the activity that the app started last, or returns null when it started none. */
    @SuppressWarnings("unchecked")
    public static Activity launchNext() {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        String name;
        if (intent.getComponent() != null) {
            name = intent.getComponent().getClassName();
        } else {
            ResolveInfo info = app().getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                return null;
            }
            name = info.activityInfo.name;
        }
        try {
            return launch((Class<Activity>) Class.forName(name), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
