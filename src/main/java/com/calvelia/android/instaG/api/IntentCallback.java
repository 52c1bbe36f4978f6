package com.calvelia.android.instaG.api;

import android.content.Intent;

/**
 * Receives the request's intent after its result extras are filled in.
 */
public interface IntentCallback {
    void onIntent(Intent intent);
}
