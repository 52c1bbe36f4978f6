/*
 * Stand-in for the ads library's listener: onAdLoaded() an ad loaded, onAdFailedToLoad(int)
 * loading failed with an error code, onAdClosed() the ad closed, onAdOpened() the ad opened. All do
 * nothing unless overridden.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }

    public void onAdOpened() {
    }
}
