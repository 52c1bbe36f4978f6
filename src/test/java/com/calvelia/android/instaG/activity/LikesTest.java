/*
 * Robolectric test for the liked-media tab, run on a tall screen so several rows lay out at once.
 * One signed-in session pages the list and refreshes it, then taps each action on the first row
 * and checks the intent that each tap starts.
 */
package com.calvelia.android.instaG.activity;

import static com.calvelia.android.instaG.activity.Screens.rows;
import static com.calvelia.android.instaG.activity.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.calvelia.android.instaG.R;

import host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 8: the liked-media tab, with its row actions. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class LikesTest {

    /** On a device whose locale writes decimal commas. */
    @Test
    @Config(qualifiers = "+de")
    public void listsLikedPostsWithPagingRefreshAndRowActions() {
        Host.reset();
        LikesActivity likes = (LikesActivity) Screens.tab("alice", 2);
        ListView list = rows(likes, R.id.pictureList, 2);
        assertEquals("Beach day", text(list.getChildAt(0), R.id.tvCaption));
        assertEquals("dave", text(list.getChildAt(1), R.id.tvId));

        // Clicking the footer loads the next page, so the list grows from two rows to four.
        Screens.clickFooter(list);
        rows(likes, R.id.pictureList, 4);
        assertEquals("Sunset over the river", text(list.getChildAt(3), R.id.tvCaption));

        // A refresh drops the paged rows and leaves only the first page of two.
        likes.onRefresh();
        rows(likes, R.id.pictureList, 2);

        list.getChildAt(0).findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(Host.app()).getNextStartedActivity();
        // The chooser carries the actual send intent as its EXTRA_INTENT extra.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("/p/1005_3/"));

        list.getChildAt(0).findViewById(R.id.tvLikeCount).performClick();
        Intent likers = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals("com.calvelia.android.instaG.action.likepeople", likers.getAction());
        assertEquals("1005_3", likers.getStringExtra("feed_id"));

        list.getChildAt(0).findViewById(R.id.ivPlaceIcon).performClick();
        // Under the German locale the geo URI must still use decimal points and six fractional
        // digits. The place name is URL-encoded with %20.
        assertEquals("geo:35.158700,129.160400?q=(Haeundae%20Beach)@35.158700,129.160400",
                shadowOf(Host.app()).getNextStartedActivity().getDataString());

        list.getChildAt(0).findViewById(R.id.btnComments).performClick();
        // Comments open by explicit class, while likers are opened through an action.
        assertEquals(CommentsActivity.class.getName(),
                shadowOf(Host.app()).getNextStartedActivity().getComponent().getClassName());
    }
}
