package com.calvelia.android.instaG.activity;

/**
 * Hides the main action bar's progress indicator, and does nothing while actionBarManager is null.
 */
final class HideProgressRunnable implements Runnable {

    final MainActivity activity;

    HideProgressRunnable(final MainActivity myActivity) {
        activity = myActivity;
    }

    @Override
    public final void run() {
        if (activity.actionBarManager != null) {
            activity.actionBarManager.hideProgress();
        }
    }
}
