/*
 * Contract for an action bar host: clear its actions, choose an ActionBarMode with a refresh
 * listener, route bar clicks, and show or hide progress.
 */
package com.calvelia.android.instaG.actionbar;

public interface ActionBarCallbacks {
    void removeAllActions();

    void setMode(ActionBarMode mode,RefreshListener listener);

    void setClickListener(ClickListener listener);

    void showProgress();

    void hideProgress();
}
