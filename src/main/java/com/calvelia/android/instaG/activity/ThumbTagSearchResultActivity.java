package com.calvelia.android.instaG.activity;

import android.content.Intent;

import com.calvelia.android.instaG.actionbar.ActionBarManager;
import com.calvelia.android.instaG.api.ApiFacade;

/**
 * Thumbnail grid for the tag named in the "tag_name" extra. It never runs as a tab, so it always
 * sets up its own action bar with a home button.
 */
public class ThumbTagSearchResultActivity extends ThumbBaseAbstractActivity {

    private ActionBarManager feedLoader3;

    @Override
    protected final void loadFeed(final Intent intent) {
        items.clear();
        feedLoader3 = new ActionBarManager(this);
        feedLoader3.showHome();
        feedLoader3.setClickListener(this);

        showDialog(0);
        ApiFacade.getInstance(this);
        ApiFacade.loadTagMedia(intent.getStringExtra("tag_name"), this);
    }

    @Override
    protected final void prepareLoad() {
        feedLoader3.showActionBar();
    }

    @Override
    protected final void clearFeed() {
        feedLoader3.hideActionBar();
    }

    @Override
    protected final void onPauseTask() {
        feedLoader3.showProgress();
    }

    @Override
    protected final void onResumeTask() {
        feedLoader3.setRefreshListener(this);
    }

    @Override
    public void onBackPressed() {
        // Back closes only this activity.
        finish();
    }
}
