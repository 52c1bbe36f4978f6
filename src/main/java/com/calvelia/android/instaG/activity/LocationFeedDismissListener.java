package com.calvelia.android.instaG.activity;

import android.content.DialogInterface;

/**
 * Passes the dismissal of the activity's dialog on to its locationHelper.
 */
final class LocationFeedDismissListener implements DialogInterface.OnDismissListener {

    final LocationFeedActivity activity;

    LocationFeedDismissListener(final LocationFeedActivity myActivity) {
        activity = myActivity;
    }

    @Override
    @SuppressWarnings("synthetic-access")
    public final void onDismiss(final DialogInterface dialog) {
        activity.locationHelper.onDialogDismiss();
    }
}
