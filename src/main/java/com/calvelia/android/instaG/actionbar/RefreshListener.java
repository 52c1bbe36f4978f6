package com.calvelia.android.instaG.actionbar;

/**
 * the interface for callback from the refresh button
 */
public interface RefreshListener    {
    /**
     * RefreshButtonAction calls this when the refresh action fires.
     */
    void onRefresh();
}
