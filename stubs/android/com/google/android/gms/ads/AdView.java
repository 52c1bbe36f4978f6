/*
 * Stand-in for the ads library's banner view. It serves no ads: the listener hears the "no fill"
 * error.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        NoAdServer.request(() -> listener);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }
}
