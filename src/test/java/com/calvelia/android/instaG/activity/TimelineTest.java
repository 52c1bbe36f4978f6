/*
 * Tests the timeline tab, opened through Screens.tab as the first tab of a signed-in user, against
 * the API server returned by Host.reset(). Rows are read from the pictureList ListView, and the
 * 2000dp-tall screen lets all six rows be laid out as children that getChildAt can reach. Clicks
 * are checked through the next started intent, likes through the server, and stored tags and users
 * through the app's content URIs. The last tests read EndpointHandlerService's static listeners
 * list and count its worker threads, to check that destroying the service and the tab releases
 * them.
 */
package com.calvelia.android.instaG.activity;

import static com.calvelia.android.instaG.activity.Screens.rows;
import static com.calvelia.android.instaG.activity.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityGroup;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import com.calvelia.android.instaG.R;
import com.calvelia.android.instaG.data.TagsUris;
import com.calvelia.android.instaG.data.UserUris;
import com.calvelia.android.instaG.service.EndpointHandlerService;

import apistub.ApiServer;
import host.Host;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Jobs 6, 7 and 18: the timeline tab, like and unlike, share. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class TimelineTest {

    private ApiServer server;
    private TimelineActivity timeline;

    @Before
    public void timelineTab() {
        server = Host.reset();
        // Tab index 0 is the timeline; the cast is needed because tab returns the tab's Activity.
        timeline = (TimelineActivity) Screens.tab("alice", 0);
    }

    private static Intent next() {
        return shadowOf(Host.app()).getNextStartedActivity();
    }

    @Test
    public void listsFollowedPeoplesPostsNewestFirstWithPagingAndRefresh() {
        ListView list = rows(timeline, R.id.pictureList, 2);
        View first = list.getChildAt(0);
        assertEquals("bob", text(first, R.id.tvId));
        assertEquals("Sunset over the river", text(first, R.id.tvCaption));
        assertEquals("3", text(first, R.id.tvLikeCount));
        assertEquals("2", text(first, R.id.tvCommentCount));
        assertEquals("City Hall Plaza", text(first, R.id.tvLocation));
        assertEquals("Street music", text(list.getChildAt(1), R.id.tvCaption));

        // A page holds two posts: the first footer click brings 4 rows, the second 6, and then the
        // footer is gone because no further page exists.
        Screens.clickFooter(list);
        rows(timeline, R.id.pictureList, 4);
        Screens.clickFooter(list);
        rows(timeline, R.id.pictureList, 6);
        assertEquals(0, list.getFooterViewsCount());

        // A refresh drops back to the first page of 2 rows, and paging must work again from there.
        timeline.onRefresh();
        rows(timeline, R.id.pictureList, 2);
        Screens.clickFooter(list);
        rows(timeline, R.id.pictureList, 4);
    }

    @Test
    public void rowActionsOpenProfileVideoPostMapAndShare() {
        ListView list = rows(timeline, R.id.pictureList, 2);
        View first = list.getChildAt(0);
        // The first row's poster has user id "2", and the profile opens through the userinfo
        // action.
        first.findViewById(R.id.tvId).performClick();
        Intent profile = next();
        assertEquals("com.calvelia.android.instaG.action.userinfo", profile.getAction());
        assertEquals("2", profile.getStringExtra("user_id"));

        // Tapping the second row's picture opens that post by its id.
        list.getChildAt(1).findViewById(R.id.ivPicturefeed).performClick();
        assertEquals("1002_3", next().getStringExtra("feed_id"));

        first.findViewById(R.id.tvLocation).performClick();
        Intent map = next();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("geo", map.getData().getScheme());

        first.findViewById(R.id.btnShare).performClick();
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the post's link, which for post 1001_2 ends in "/p/1001_2/".
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("/p/1001_2/"));
    }

    @Test
    public void storesEveryTagAndAUriWithAnIdTouchesOnlyThatRow() {
        rows(timeline, R.id.pictureList, 2);
        ContentResolver resolver = Host.app().getContentResolver();
        // Tags are stored per feed_id; sorted by tag, post 1001_2 has two, and "river" comes
        // first.
        Cursor tags = resolver.query(TagsUris.tagsUri, new String[] {"tag"}, "feed_id=?", new String[] {"1001_2"}, "tag");
        assertEquals(2, tags.getCount());
        tags.moveToFirst();
        assertEquals("river", tags.getString(0));
        tags.close();

        ContentValues bio = new ContentValues();
        bio.put("bio", "Changed");
        // An id appended to the user URI narrows update and delete to that one row, so each
        // reports 1.
        assertEquals(1, resolver.update(Uri.withAppendedPath(UserUris.userUri, "2"), bio, null, null));
        assertEquals(1, resolver.delete(Uri.withAppendedPath(UserUris.userUri, "3"), null, null));
        Cursor users = resolver.query(UserUris.userUri, new String[] {"user_id", "bio"}, null, null, "user_id");
        // One row remains after deleting one, so the fetch stored exactly two users, 2 and 3, and
        // only user 2's bio changed.
        assertEquals(1, users.getCount());
        users.moveToFirst();
        assertEquals("2", users.getString(0));
        assertEquals("Changed", users.getString(1));
        users.close();
    }

    /**
     * The service's worker threads are recognised by this name, and only live ones are counted.
     */
    private static long serviceWorkers() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread.isAlive() && thread.getName().equals("EndpointHandlerServiceHandler")).count();
    }

    @Test
    public void theServiceAndTheTabLetGoWhenDestroyed() throws Exception {
        rows(timeline, R.id.pictureList, 2);
        // The tab may already run a worker, so the count taken before a fresh service is the
        // baseline.
        long workers = serviceWorkers();
        Robolectric.buildService(EndpointHandlerService.class).create().destroy();
        // Destroying the service must end its worker; await retries until the count is back at the
        // baseline.
        assertTrue(Host.await(() -> serviceWorkers() == workers));

        Field field = EndpointHandlerService.class.getDeclaredField("listeners");
        field.setAccessible(true);
        // The list is static, hence get(null); setAccessible lets the test read it whatever its
        // access.
        List<?> listeners = (List<?>) field.get(null);
        timeline.onRefresh();
        rows(timeline, R.id.pictureList, 2);
        // After a refresh exactly one listener is registered, so loads do not pile up
        // registrations.
        assertEquals(1, listeners.size());
        ((ActivityGroup) timeline.getParent()).getLocalActivityManager().dispatchDestroy(true);
        // Destroying the tab's activity group must drop the timeline from the static list.
        assertFalse(listeners.contains(timeline));
    }

    @Test
    public void likeButtonUnlikesAndLikesAgain() {
        ListView list = rows(timeline, R.id.pictureList, 2);
        // The first row starts liked at 3; the first click unlikes it to 2 on screen and on the
        // server, and the second click brings it back to 3.
        list.getChildAt(0).findViewById(R.id.btnLikes).performClick();
        assertTrue(Host.await(() -> "2".equals(text(list.getChildAt(0), R.id.tvLikeCount))));
        assertFalse(server.likes("1", "1001_2"));

        list.getChildAt(0).findViewById(R.id.btnLikes).performClick();
        assertTrue(Host.await(() -> "3".equals(text(list.getChildAt(0), R.id.tvLikeCount))));
        assertTrue(server.likes("1", "1001_2"));
    }
}
