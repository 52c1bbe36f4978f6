/*
 * Stand-in for the ads library's interstitial ad: a(String) sets the ad unit, a(b_2) asks for an
 * ad, a(a_2) sets the listener, a() shows a loaded ad. It serves no ads: the listener hears the
 * "no fill" error and there is never anything to show.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class e {

    private a_2 listener;

    public e(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(b_2 request) {
        NoAdServer.request(() -> listener);
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public void a() {
    }
}
