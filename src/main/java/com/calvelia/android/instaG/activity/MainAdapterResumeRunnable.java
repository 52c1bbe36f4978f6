package com.calvelia.android.instaG.activity;

/**
 * Hides the main action bar, and does nothing while feedPresenter is null.
 */
final class MainAdapterResumeRunnable implements Runnable {

    final MainActivity activity;

    MainAdapterResumeRunnable(final MainActivity myActivity) {
        activity = myActivity;
    }

    @Override
    public final void run() {
        if (activity.feedPresenter != null) {
            activity.feedPresenter.hideActionBar();
        }
    }
}
