/*
 * Refresh icon action for the action bar: performAction calls onRefresh on the listener given at
 * construction. A null listener leaves the field null, so taps do nothing.
 * ActionBarManager.setRefreshListener creates it with itself as the manager.
 */
package com.calvelia.android.instaG.actionbar;

import android.view.View;

import com.markupartist.android.widget.ActionBar.AbstractAction;
import com.calvelia.android.instaG.R;

/**
 * responsible for on click of refresh button
 */
final class RefreshButtonAction extends AbstractAction {
    RefreshListener listener;

    final ActionBarManager manager;

    public RefreshButtonAction(ActionBarManager manager, RefreshListener listener) {
        super(R.drawable.button_home_refresh_selector);
        this.manager = manager;

        if( listener != null )  {
            this.listener=listener;
        }
    }

    @Override
    public void performAction(View view) {
        if( listener != null )
            listener.onRefresh();
    }
}
