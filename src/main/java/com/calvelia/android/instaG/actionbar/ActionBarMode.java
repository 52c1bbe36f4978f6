package com.calvelia.android.instaG.actionbar;

/**
 * mode of action bar
 */
public enum ActionBarMode   {
    /**
     * These modes are passed to ActionBarCallbacks.setMode together with a refresh listener.
     */
    HOME,

    HOME_CHECKIN,

    REFRESH,

    SEARCH
}
