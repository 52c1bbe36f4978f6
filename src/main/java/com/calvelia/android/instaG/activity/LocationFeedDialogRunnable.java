/*
 * Runnable that asks the activity to show its dialog with id 0 when run, so the call can be queued
 * instead of made at once.
 */
package com.calvelia.android.instaG.activity;

@SuppressWarnings("synthetic-access")
final class LocationFeedDialogRunnable implements Runnable {
    final LocationFeedActivity activity;

    LocationFeedDialogRunnable(final LocationFeedActivity myActivity) {
        activity = myActivity;
    }

    @Override
    public final void run() {
        activity.showDialog(0);
    }
}
