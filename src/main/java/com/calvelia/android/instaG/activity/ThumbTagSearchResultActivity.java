/*
 * Thumbnail grid of the media for one tag, named by the tag_name extra. It always runs standalone:
 * each loadFeed creates its own ActionBarManager with a home button, and the progress, pause and
 * resume hooks all go to that manager.
 */
package com.calvelia.android.instaG.activity;

import android.content.Intent;

import com.calvelia.android.instaG.actionbar.ActionBarManager;
import com.calvelia.android.instaG.api.ApiFacade;

public class ThumbTagSearchResultActivity extends ThumbBaseAbstractActivity {

    private ActionBarManager actionBarManager;

    @Override
    protected final void loadFeed(final Intent intent) {
        items.clear();
        // A new manager replaces the previous one on every load.
        actionBarManager = new ActionBarManager(this);
        actionBarManager.showHome();
        actionBarManager.setClickListener(this);

        showDialog(0);
        ApiFacade.getInstance(this);
        ApiFacade.loadTagMedia(intent.getStringExtra("tag_name"), this);
    }

    @Override
    protected final void showActionBarProgress() {
        actionBarManager.showProgress();
    }

    @Override
    protected final void hideActionBarProgress() {
        actionBarManager.hideProgress();
    }

    @Override
    protected final void onPauseTask() {
        actionBarManager.removeAllActions();
    }

    @Override
    protected final void onResumeTask() {
        actionBarManager.setRefreshListener(this);
    }

    @Override
    public void onBackPressed() {
        // Back finishes this activity directly instead of running the superclass handling.
        finish();
    }
}
