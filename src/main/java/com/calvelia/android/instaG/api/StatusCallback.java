/*
 * Receives an id, which may be null, and whether the request succeeded.
 */
package com.calvelia.android.instaG.api;

public interface StatusCallback {
    void onStatus(String id, boolean status);
}
