/*
 * Robolectric tests for user profiles: the signed-in user's own tab, another user's profile with
 * its follow toggle, an unknown id, and the follower and following lists opened from the count
 * buttons. Follow state is checked both on screen and on the ApiServer that Host.reset returns,
 * where alice is user 1.
 */
package com.calvelia.android.instaG.activity;

import static com.calvelia.android.instaG.activity.Screens.rows;
import static com.calvelia.android.instaG.activity.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.calvelia.android.instaG.R;

import apistub.ApiServer;
import host.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 12 and 13: profiles, follow and unfollow, follower and following lists. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private ApiServer server;

    @Before
    public void freshApp() {
        server = Host.reset();
    }

    /**
     * Signs in as alice before launching, and opens the profile through the implicit userinfo
     * action, the same one LikesUserInfoClickListener uses.
     */
    private static ThumbUserInfoActivity profileOf(String userId) {
        Host.signIn("alice");
        return Host.launch(ThumbUserInfoActivity.class,
                new Intent("com.calvelia.android.instaG.action.userinfo").putExtra("user_id", userId));
    }

    private static Intent next() {
        return shadowOf(Host.app()).getNextStartedActivity();
    }

    @Test
    public void ownProfileTabShowsHeaderAndPagedMediaWithoutFollowButton() {
        ThumbUserInfoActivity profile = (ThumbUserInfoActivity) Screens.tab("alice", 3);
        GridView grid = profile.findViewById(R.id.picturegrid);
        View header = profile.getWindow().getDecorView();
        // Waits on the grid and the header together, so neither set of assertions runs before its
        // data is on screen.
        assertTrue(Host.await(() -> grid.getCount() == 2 && "alice".equals(text(header, R.id.tvUsername))));
        assertEquals("3", text(header, R.id.btnFeed));
        assertEquals("3", text(header, R.id.btnFollower));
        assertEquals("3", text(header, R.id.btnFollowing));
        assertFalse(profile.findViewById(R.id.btnFollow).isShown());

        profile.findViewById(R.id.btnMore).performClick();
        // More adds a third item. Tapping it at position 2 opens feed 1008_1.
        assertTrue(Host.await(() -> grid.getCount() == 3));
        grid.performItemClick(grid, 2, 2);
        assertEquals("1008_1", next().getStringExtra("feed_id"));

        profile.onRefresh();
        // A refresh shrinks the grid back to the first page of two.
        assertTrue(Host.await(() -> grid.getCount() == 2));
    }

    @Test
    public void anotherUsersFollowButtonUnfollowsAndFollows() {
        ThumbUserInfoActivity profile = profileOf("2");
        View header = profile.getWindow().getDecorView();
        assertTrue(Host.await(() -> "Bob Kim".equals(text(header, R.id.tvFullname))));
        assertEquals("bob", text(header, R.id.tvUsername));
        assertEquals("1", text(header, R.id.btnFollower));
        assertEquals("2", text(header, R.id.btnFollowing));
        // alice already follows bob, so the label offers to unfollow.
        assertEquals("Tap to unfollow", text(header, R.id.tvFollow));

        profile.findViewById(R.id.btnFollow).performClick();
        assertTrue(Host.await(() -> "Tap to follow".equals(text(header, R.id.tvFollow))));
        // The label alone is not trusted: the server must also show that user 1 no longer follows
        // user 2.
        assertFalse(server.follows("1", "2"));
        profile.findViewById(R.id.btnFollow).performClick();
        assertTrue(Host.await(() -> "Tap to unfollow".equals(text(header, R.id.tvFollow))));
        assertTrue(server.follows("1", "2"));

        // A third click unfollows again, so the refresh below can see bob's follower count, as the
        // server reports it, fall from 1 to 0.
        profile.findViewById(R.id.btnFollow).performClick();
        assertTrue(Host.await(() -> "Tap to follow".equals(text(header, R.id.tvFollow))));
        profile.onRefresh();
        assertTrue(Host.await(() -> "0".equals(text(header, R.id.btnFollower))));
        assertEquals("Tap to follow", text(header, R.id.tvFollow));
    }

    @Test
    public void anUnknownUserShowsTheServersMessage() {
        profileOf("77");
        // Unknown id 77 must surface the server's error message as a toast.
        assertTrue(Host.await(() -> "this user does not exist".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void countButtonsOpenFollowerListsWithAMoreFooter() {
        ThumbUserInfoActivity profile = profileOf("1");
        profile.findViewById(R.id.btnFollower).performClick();
        Intent followers = next();
        assertEquals("com.calvelia.android.instaG.action.followedbypeople", followers.getAction());
        profile.findViewById(R.id.btnFollowing).performClick();
        Intent following = next();
        assertEquals("com.calvelia.android.instaG.action.followingpeople", following.getAction());

        // The following intent is retargeted to TagSearchActivity by class, keeping its action and
        // extras, so the list can be launched here.
        Activity list = Host.launch(TagSearchActivity.class, following.setClass(Host.app(), TagSearchActivity.class));
        ListView users = rows(list, R.id.lvItems, 2);
        assertEquals("bob", text(users.getChildAt(0), R.id.tvUsername));
        Screens.clickFooter(users);
        // The second page holds one user. Once it has loaded, the footer is gone, which shows
        // there are no more pages.
        rows(list, R.id.lvItems, 1);
        assertEquals("dave", text(users.getChildAt(0), R.id.tvUsername));
        assertEquals(0, users.getFooterViewsCount());

        // A tap on dave opens his profile, user 4, through the userinfo action.
        users.performItemClick(users.getChildAt(0), 0, 0);
        Intent profileOfDave = next();
        assertEquals("4", profileOfDave.getStringExtra("user_id"));
        assertEquals("com.calvelia.android.instaG.action.userinfo", profileOfDave.getAction());
    }
}
