package com.calvelia.android.instaG.activity;

@SuppressWarnings("synthetic-access")
final class MainAdapterPauseRunnable implements Runnable {
    final MainActivity activity;

    MainAdapterPauseRunnable(final MainActivity myActivity) {
        activity = myActivity;
    }

    @Override
    public final void run() {
        if (activity.feedPresenter != null) {
            activity.feedPresenter.showActionBar();
        }
    }
}
