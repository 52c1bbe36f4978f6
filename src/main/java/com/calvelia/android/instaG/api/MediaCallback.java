/*
 * Receives a single media item from a request.
 */
package com.calvelia.android.instaG.api;

import com.calvelia.android.instaG.data.Feed;

public interface MediaCallback {
    void onMedia(Feed item);
}
