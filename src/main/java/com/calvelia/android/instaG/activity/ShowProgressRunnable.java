/*
 * Shows the main screen's action bar progress indicator when run, and does nothing while
 * actionBarManager is still null.
 */
package com.calvelia.android.instaG.activity;

@SuppressWarnings("synthetic-access")
final class ShowProgressRunnable implements Runnable {
    final MainActivity activity;

    ShowProgressRunnable(final MainActivity myActivity) {
        activity = myActivity;
    }

    @Override
    public final void run() {
        if (activity.actionBarManager != null) {
            activity.actionBarManager.showProgress();
        }
    }
}
