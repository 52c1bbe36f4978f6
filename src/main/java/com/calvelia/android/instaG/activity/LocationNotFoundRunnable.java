/*
 * Runnable that shows the could_not_found_location message through MediaUtils.showMessage on the
 * location activity; as a Runnable, the call can be scheduled instead of made directly.
 */
package com.calvelia.android.instaG.activity;

import com.calvelia.android.instaG.R;
import com.calvelia.android.instaG.util.MediaUtils;

@SuppressWarnings("synthetic-access")
final class LocationNotFoundRunnable implements Runnable {

    final LocationFeedActivity activity;

    LocationNotFoundRunnable(final LocationFeedActivity myActivity) {
        activity = myActivity;
    }

    @Override
    public final void run() {
        MediaUtils.showMessage(activity, activity.getString(R.string.could_not_found_location));
    }
}
