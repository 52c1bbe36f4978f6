/*
 * Robolectric tests for what MainActivity does at launch: it sends signed-out users to the popular
 * feed, trims the stored user table, and builds its tab host for a signed-in user. MainActivity is
 * built directly with Robolectric.buildActivity rather than through Host.launch, and each test
 * begins with Host.reset.
 */
package com.calvelia.android.instaG.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.widget.TabHost;

import com.calvelia.android.instaG.R;
import com.calvelia.android.instaG.data.UserUris;

import host.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 1: the launcher. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void freshApp() {
        Host.reset();
    }

    @Test
    public void signedOutOpensPopularFeedAndFinishes() {
        // setup runs the lifecycle from create to resume. While signed out, the activity must
        // already be finishing once that returns.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.isFinishing());
        Intent next = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals("com.calvelia.android.instaG.action.popularfeed", next.getAction());
    }

    @Test
    public void launchTrimsTheStoredUsersToThirty() {
        // Inserts 33 rows, with ids 100 to 132, through the content resolver, three more than a
        // launch keeps.
        for (int i = 0; i < 33; i++) {
            ContentValues user = new ContentValues();
            user.put("user_id", String.valueOf(100 + i));
            Host.app().getContentResolver().insert(UserUris.userUri, user);
        }
        Robolectric.buildActivity(MainActivity.class).setup();
        Cursor users = Host.app().getContentResolver().query(UserUris.userUri, null, null, null, null);
        // After one launch, 33 stored users drop to 30. Which rows survive is not checked.
        assertEquals(30, users.getCount());
        users.close();
    }

    @Test
    public void signedInShowsFiveTabsEachStartingItsActivity() {
        Host.signIn("alice");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabHost tabs = main.findViewById(R.id.tabhost);
        assertEquals(5, tabs.getTabWidget().getTabCount());
        // The order the tab children must match: timeline, popular, likes, profile, places.
        Class<?>[] children = {TimelineActivity.class, ThumbPopularActivity.class, LikesActivity.class,
                ThumbUserInfoActivity.class, LocationFeedActivity.class};
        for (int i = 0; i < children.length; i++) {
            tabs.setCurrentTab(i);
            Host.await(() -> true);
            Activity child = main.getLocalActivityManager().getCurrentActivity();
            assertSame(children[i], child.getClass());
            // Each child runs embedded, with the main screen as its parent activity.
            assertSame(main, child.getParent());
        }
    }
}
