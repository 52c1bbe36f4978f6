/*
 * Robolectric tests for the comments screen and the likers list, signed in as alice against the
 * ApiServer that Host.reset returns. Screens are opened by explicit intents carrying a feed_id
 * extra, and rows are read through Screens.rows and Screens.text. Side effects are checked on the
 * next started intent or on the server's comment count.
 */
package com.calvelia.android.instaG.activity;

import static com.calvelia.android.instaG.activity.Screens.rows;
import static com.calvelia.android.instaG.activity.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.calvelia.android.instaG.R;

import apistub.ApiServer;
import host.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 10 and 11: a post's comments and the people who liked it. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

    private ApiServer server;

    @Before
    public void signedIn() {
        server = Host.reset();
        Host.signIn("alice");
    }

    /**
     * Builds the same explicit intent, with its feed_id extra, that LikesCommentsClickListener
     * sends.
     */
    private static CommentsActivity comments(String feedId) {
        return Host.launch(CommentsActivity.class,
                new Intent(Host.app(), CommentsActivity.class).putExtra("feed_id", feedId));
    }

    @Test
    public void listsCommentsWithNamesAndTimesAndANameOpensTheProfile() {
        CommentsActivity activity = comments("1001_2");
        ListView list = rows(activity, R.id.lvComments, 2);
        assertEquals("carol", text(list.getChildAt(0), R.id.tvId));
        assertEquals("Beautiful!", text(list.getChildAt(0), R.id.tvCaption));
        // Only the unit of the time text is checked, so the assertion holds however many years the
        // comment's age comes to.
        assertTrue(text(list.getChildAt(0), R.id.tvTime).endsWith("years"));

        // The tap goes to the second commenter's name view, not to the row, and must open the
        // userinfo action for user 4.
        list.getChildAt(1).findViewById(R.id.tvId).performClick();
        Intent profile = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals("com.calvelia.android.instaG.action.userinfo", profile.getAction());
        assertEquals("4", profile.getStringExtra("user_id"));
    }

    @Test
    public void sendsACommentAndCloses() {
        CommentsActivity activity = comments("1006_1");
        ((EditText) activity.findViewById(R.id.etComments)).setText("Thanks, Bob");
        activity.findViewById(R.id.ibComments).performClick();
        assertTrue(Host.await(activity::isFinishing));
        // Feed 1006_1 starts with one comment, so a successful send brings the server's count to
        // two.
        assertEquals(2, server.commentCount("1006_1"));
    }

    @Test
    public void emptyInputSendsNothing() throws Exception {
        CommentsActivity activity = comments("1006_1");
        activity.findViewById(R.id.ibComments).performClick();
        // Nothing should happen here, so there is no condition to wait on: the test sleeps a fixed
        // half second, awaits once, and then checks that nothing changed.
        Thread.sleep(500);
        Host.await(() -> true);
        assertFalse(activity.isFinishing());
        assertEquals(1, server.commentCount("1006_1"));
    }

    @Test
    public void listsLikersAndATapOpensOne() {
        // TagSearchActivity serves the likers list when it is started with the likepeople action
        // and a feed_id.
        TagSearchActivity likers = Host.launch(TagSearchActivity.class, new Intent(Host.app(), TagSearchActivity.class)
                .setAction("com.calvelia.android.instaG.action.likepeople").putExtra("feed_id", "1001_2"));
        ListView list = rows(likers, R.id.lvItems, 3);
        assertEquals("alice", text(list.getChildAt(0), R.id.tvUsername));
        assertEquals("Carol Lee", text(list.getChildAt(1), R.id.tvFullname));

        // Clicks the third row, with position and id both 2. That liker is user 4.
        list.performItemClick(list.getChildAt(2), 2, 2);
        assertEquals("4", shadowOf(Host.app()).getNextStartedActivity().getStringExtra("user_id"));
    }
}
