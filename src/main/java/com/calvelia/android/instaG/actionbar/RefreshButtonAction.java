package com.calvelia.android.instaG.actionbar;

import com.markupartist.android.widget.a_2;
import com.calvelia.android.instaG.R;

/**
 * responsible for on click of refresh button
 */
final class RefreshButtonAction extends a_2 {
    RefreshListener listener;

    final ActionBarManager manager;

    public RefreshButtonAction(ActionBarManager manager, RefreshListener listener) {
        super(R.drawable.button_home_refresh_selector);
        this.manager = manager;

        // When no listener is given, it stays null and firing the action does nothing.
        if( listener != null )  {
            this.listener=listener;
        }
    }

    @Override
    public void b() {
        if( listener != null )
            listener.onRefresh();
    }
}
