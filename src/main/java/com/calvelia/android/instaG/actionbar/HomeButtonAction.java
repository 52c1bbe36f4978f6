/*
 * Home button for the action bar: a tap launches MainActivity with FLAG_ACTIVITY_CLEAR_TOP, which
 * clears activities stacked above an existing MainActivity, then finishes the activity held by the
 * ActionBarManager.
 */
package com.calvelia.android.instaG.actionbar;

import android.content.Intent;
import android.view.View;

import com.markupartist.android.widget.ActionBar.AbstractAction;
import com.calvelia.android.instaG.R;
import com.calvelia.android.instaG.activity.MainActivity;

/**
 * the action of the home button
 */
final class HomeButtonAction extends AbstractAction    {
    final ActionBarManager manager;

    public HomeButtonAction( ActionBarManager m )   {
        super(R.drawable.ic_title_home_default);
        manager = m;
    }

    @Override
    public void performAction(View view) {
        manager.activity.startActivity(new Intent(manager.activity,MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        manager.activity.finish();
    }
}
