/*
 * Robolectric tests for the popular grid seen while signed out, and for how the single-post screen
 * handles an id the server rejects. Each test starts from Host.reset, so no user is signed in.
 */
package com.calvelia.android.instaG.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.calvelia.android.instaG.R;
import com.calvelia.android.instaG.data.Story;

import host.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 2: the popular grid, signed out. */
@RunWith(RobolectricTestRunner.class)
public class PopularTest {

    @Before
    public void freshApp() {
        Host.reset();
    }

    @Test
    public void showsPopularPostsOpensOneAndPagesAndRefreshes() {
        ThumbPopularActivity popular = Host.launch(ThumbPopularActivity.class,
                new Intent("com.calvelia.android.instaG.action.popularfeed"));
        GridView grid = popular.findViewById(R.id.picturegrid);
        assertTrue(Host.await(() -> grid.getCount() == 2));
        // The first grid item's subtitle holds its feed id.
        assertEquals("1001_2", ((Story) popular.items.get(0)).subtitle);
        // The login button is visible because nobody is signed in.
        assertTrue(popular.findViewById(R.id.btnLogin).isShown());

        // For a GridView, performItemClick takes the grid itself as its view. Position 0 opens
        // SingleFeedActivity with that post's feed_id.
        grid.performItemClick(grid, 0, 0);
        Intent open = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(SingleFeedActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1001_2", open.getStringExtra("feed_id"));

        View more = popular.findViewById(R.id.btnMore);
        assertTrue(Host.await(more::isShown));
        more.performClick();
        // The more button appends the second page, doubling the grid from 2 items to 4.
        assertTrue(Host.await(() -> grid.getCount() == 4));

        popular.onRefresh();
        assertTrue(Host.await(() -> grid.getCount() == 2));
    }

    @Test
    public void anUnknownPostShowsTheServersMessage() {
        Host.launch(SingleFeedActivity.class,
                new Intent(Host.app(), SingleFeedActivity.class).putExtra("feed_id", "999_9"));
        // The toast must show the server's own error text rather than a local message.
        assertTrue(Host.await(() -> "invalid media id".equals(ShadowToast.getTextOfLatestToast())));
    }
}
