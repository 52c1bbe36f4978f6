/*
 * Dialog click listener that ignores which button was pressed and calls the activity's
 * superOnBackPressed, so any button of its dialog runs that back handling.
 */
package com.calvelia.android.instaG.activity;

import android.content.DialogInterface;

@SuppressWarnings("synthetic-access")
final class CommonTabClickListener implements DialogInterface.OnClickListener {
    final AbstractCommonTabActivity activity;

    CommonTabClickListener(final AbstractCommonTabActivity myActivity) {
        activity = myActivity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        activity.superOnBackPressed();
    }
}
