/*
 * Robolectric tests for the search screen, signed in as alice. They cover tag search, user search
 * chosen through the mode spinner and started from the keyboard, the toasts for empty input and
 * for no results, and the grid of a tag's media. Results are read with the Screens helpers, and
 * follow-on screens are checked through the next started intent.
 */
package com.calvelia.android.instaG.activity;

import static com.calvelia.android.instaG.activity.Screens.rows;
import static com.calvelia.android.instaG.activity.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;

import com.calvelia.android.instaG.R;

import host.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 14 and 15: search for tags and users, the tag's media grid. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private TagSearchActivity search;
    private EditText text;

    @Before
    public void searchScreen() {
        Host.reset();
        Host.signIn("alice");
        search = Host.launch(TagSearchActivity.class, new Intent(Host.app(), TagSearchActivity.class));
        text = search.findViewById(R.id.etText);
    }

    /**
     * Waits until the latest toast shows exactly this message.
     */
    private static boolean toast(String message) {
        return Host.await(() -> message.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void tagsAreFoundWithTheirCountsAndOpenTheirGrid() {
        // The query sun must yield exactly one tag, sunset, with a media count of 4.
        text.setText("sun");
        search.findViewById(R.id.btnSearch).performClick();
        ListView list = rows(search, R.id.lvItems, 1);
        assertEquals("sunset", text(list.getChildAt(0), R.id.tvTagName));
        assertEquals("4", text(list.getChildAt(0), R.id.tvTagCount));

        // Tapping a tag opens its media grid through the tagsearchresult action and passes the
        // name as tag_name.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent grid = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals("com.calvelia.android.instaG.action.tagsearchresult", grid.getAction());
        assertEquals("sunset", grid.getStringExtra("tag_name"));
    }

    @Test
    public void usersAreFoundFromTheKeyboardAndOpenTheirProfile() {
        ((Spinner) search.findViewById(R.id.snMode)).setSelection(1);
        // Spinner position 1 switches to user search before the query is typed.
        text.setText("car");
        // The keyboard's search action must start the same search that the button does.
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView list = rows(search, R.id.lvItems, 1);
        assertEquals("carol", text(list.getChildAt(0), R.id.tvUsername));

        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("3", shadowOf(Host.app()).getNextStartedActivity().getStringExtra("user_id"));
    }

    @Test
    public void emptyTextAndNoMatchAreToldApart() {
        // Empty input and a query with no hits must give different toasts.
        search.findViewById(R.id.btnSearch).performClick();
        assertTrue(toast("Please type something to search"));
        text.setText("zebra");
        search.findViewById(R.id.btnSearch).performClick();
        assertTrue(toast("Nothing found"));
    }

    @Test
    public void tagGridShowsTheTagsMediaWithItsOwnBar() {
        ThumbTagSearchResultActivity grid = Host.launch(ThumbTagSearchResultActivity.class,
                new Intent("com.calvelia.android.instaG.action.tagsearchresult").putExtra("tag_name", "sunset"));
        GridView view = grid.findViewById(R.id.picturegrid);
        assertTrue(Host.await(() -> view.getCount() == 2));
        // Launched outside the tabs, the tag grid must show its action bar.
        assertEquals(View.VISIBLE, grid.findViewById(R.id.actionbar).getVisibility());

        // Position 1 is sunset's second post, feed 1004_2.
        view.performItemClick(view, 1, 1);
        assertEquals("1004_2", shadowOf(Host.app()).getNextStartedActivity().getStringExtra("feed_id"));
    }
}
