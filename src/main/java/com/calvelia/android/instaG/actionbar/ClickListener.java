package com.calvelia.android.instaG.actionbar;

/**
 * listens the click through the action bar
 */
public interface ClickListener  {
    /**
     * ClickDelegate calls this when the action bar view itself is clicked.
     */
    void onClick();
}
