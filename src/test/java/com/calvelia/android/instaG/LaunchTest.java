package com.calvelia.android.instaG;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TabHost;

import org.robolectric.RuntimeEnvironment;

import com.calvelia.android.instaG.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void signedOutOpensPopularFeedAndFinishes() {
        System.setProperty("instaG.apiBaseUrl", "https://127.0.0.1:1/v1");
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("com.calvelia.android.instaG.action.popularfeed", next.getAction());
    }

    @Test
    public void signedInShowsFiveTabsEachStartingItsActivity() {
        System.setProperty("instaG.apiBaseUrl", "https://127.0.0.1:1/v1");
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("access_token", 0).edit().putString("instagram", "t").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabHost tabs = main.findViewById(R.id.tabhost);
        assertEquals(5, tabs.getTabWidget().getTabCount());
        String[] names = {"TimelineActivity", "ThumbPopularActivity", "LikesActivity", "ThumbUserInfoActivity", "LocationFeedActivity"};
        for (int i = 0; i < 5; i++) {
            tabs.setCurrentTab(i);
            shadowOf(Looper.getMainLooper()).idle();
            Activity child = main.getLocalActivityManager().getCurrentActivity();
            assertEquals(names[i], child.getClass().getSimpleName());
            assertSame(main, child.getParent());
        }
    }
}
