/*
 * Adapts a ClickListener to View.OnClickListener for the action bar; the clicked view is dropped,
 * and a null listener makes taps do nothing.
 */
package com.calvelia.android.instaG.actionbar;

import android.view.View;

/**
 * onclick listener of the action bar
 */
final class ClickDelegate implements View.OnClickListener {
    private final ClickListener listener;
    final ActionBarManager manager;

    ClickDelegate(ActionBarManager manager, ClickListener l) {
        this.manager = manager;
        listener=l;
    }

    @Override
    public void onClick(View v) {
        if( listener != null )
            listener.onClick();
    }
}
