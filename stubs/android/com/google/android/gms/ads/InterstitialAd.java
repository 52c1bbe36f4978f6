/*
 * Stand-in for the ads library's interstitial ad. It serves no ads: the listener hears the
 * "no fill" error and there is never anything to show.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        NoAdServer.request(() -> listener);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void show() {
    }
}
