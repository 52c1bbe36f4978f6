/*
 * Loads the popular-media feed into the thumbnail grid and sends progress and action-bar updates
 * either to the parent tab container or to its own ActionBarManager. loadFeed picks the mode from
 * the intent, builds the request URL, shows the loading dialog and starts the load. The other
 * hooks are called by the base class and only dispatch on the inTab flag set there. tabContainer
 * and actionBarManager are each assigned on just one branch of loadFeed, so loadFeed must run
 * before any hook that uses them.
 */
package com.calvelia.android.instaG.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import com.calvelia.android.instaG.R;
import com.calvelia.android.instaG.actionbar.ActionBarCallbacks;
import com.calvelia.android.instaG.actionbar.ActionBarManager;
import com.calvelia.android.instaG.actionbar.ActionBarMode;
import com.calvelia.android.instaG.api.ApiFacade;
import com.calvelia.android.instaG.api.RequestDispatcher;

import java.net.URL;

/**
 * Popular-media thumbnail grid. It runs either as a tab inside a parent activity (extra "type"
 * equal to "tabtype") or on its own with its own action bar. Every lifecycle hook below picks one
 * of the two by checking inTab.
 */
public class ThumbPopularActivity extends ThumbBaseAbstractActivity {

    private String type;
    /**
     * Parent activity cast to ActionBarCallbacks; assigned only in tab mode.
     */
    private ActionBarCallbacks tabContainer;
    /**
     * Own action bar; assigned only outside tab mode, and only when the intent's flags equal
     * initialFlags.
     */
    private ActionBarManager actionBarManager;

    @Override
    protected final void loadFeed(final Intent intent) {
        final URL url;

        type = intent.getStringExtra("type");
        // The grid's items are emptied first, so each load replaces the old list instead of
        // appending to it.
        items.clear();
        if (type != null && type.equals("tabtype")) {
            inTab = true;
            tabContainer = (ActionBarCallbacks) this.getParent();

            // The tab path builds an authenticated URL with this activity as context, while the
            // standalone path below uses buildClientUrl without one.
            url = RequestDispatcher.getInstance().buildAuthenticatedUrl(this, "/media/popular?");
        } else {
            // The own action bar and login block are set up only when the flags equal initialFlags
            // exactly; any other flag value skips this setup and leaves actionBarManager unset.
            if (intent.getFlags() == initialFlags) {
                actionBarManager = new ActionBarManager(this);
                actionBarManager.showLogo();
                final LinearLayout rootView = (LinearLayout) findViewById(R.id.rootView);
                rootView.setBackgroundColor(getResources().getColor(R.color.blue_background));

                final LayoutInflater inflater = getLayoutInflater();
                final LinearLayout introView = (LinearLayout) inflater.inflate(R.layout.check_in_up_button_item, null);
                final Button loginBtn = (Button) introView.findViewById(R.id.btnLogin);
                loginBtn.setOnClickListener(new CheckInClickListener(this));
                final LinearLayout.LayoutParams lpp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                lpp.gravity = Gravity.CENTER;
                // Index 2 makes the login block the third child of rootView, centered by the
                // wrap-content params.
                rootView.addView(introView, 2, lpp);
            }
            url = RequestDispatcher.getInstance().buildClientUrl("/media/popular?");
        }

        // Dialog 0 is shown before the request starts; getInstance(this) is called ahead of the
        // static loadUrlMedia, which receives this activity as its second argument.
        showDialog(0);
        ApiFacade.getInstance(this);
        ApiFacade.loadUrlMedia(url, this);
    }

    @Override
    protected final void showActionBarProgress() {
        if (inTab) {
            tabContainer.showProgress();
        } else {
            actionBarManager.showProgress();
        }
    }

    @Override
    protected final void hideActionBarProgress() {
        if (inTab) {
            tabContainer.hideProgress();
        } else {
            actionBarManager.hideProgress();
        }
    }

    @Override
    protected final void onPauseTask() {
        if (inTab) {
            tabContainer.removeAllActions();
        } else {
            actionBarManager.removeAllActions();
        }
    }

    @Override
    protected final void onResumeTask() {
        if (inTab) {
            tabContainer.setMode(ActionBarMode.REFRESH, this);
            // The refresh action is bound to this activity, while the search action is given a
            // null listener.
            tabContainer.setMode(ActionBarMode.SEARCH, null);
        } else {
            actionBarManager.setRefreshListener(this);
        }
    }

    @Override
    protected void onPause() {
        // Outside tab mode the own action bar drops its actions before the activity pauses.
        if (!inTab) {
            actionBarManager.removeAllActions();
        }
        // The action bar is cleared before the superclass pause runs.
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
