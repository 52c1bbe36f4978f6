/*
 * Receives a location's media item once its thumbnail image has arrived.
 */
package com.calvelia.android.instaG.api;

import com.calvelia.android.instaG.data.Feed;

public interface MediaSelectionCallback {
    void onMediaSelected(Feed item);
}
