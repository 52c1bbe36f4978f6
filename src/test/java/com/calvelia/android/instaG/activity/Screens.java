package com.calvelia.android.instaG.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.calvelia.android.instaG.R;

import host.Host;

/** What the tests look at on the app's screens. */
final class Screens {

    private Screens() {
    }

    /** Signs the user in, launches the main screen and opens a tab. */
    static Activity tab(String user, int index) {
        Host.signIn(user);
        MainActivity main = Host.launch(MainActivity.class, new Intent(Host.app(), MainActivity.class));
        ((TabHost) main.findViewById(R.id.tabhost)).setCurrentTab(index);
        Host.await(() -> true);
        return main.getLocalActivityManager().getCurrentActivity();
    }

    /** Waits until the list shows this many rows (its footer aside) and returns it. */
    static ListView rows(Activity activity, int id, int count) {
        ListView list = activity.findViewById(id);
        assertTrue(Host.await(() -> list.getAdapter() != null
                && list.getAdapter().getCount() - list.getFooterViewsCount() == count && list.getChildCount() >= Math.min(count, 1)));
        return list;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static void clickFooter(ListView list) {
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
    }
}
