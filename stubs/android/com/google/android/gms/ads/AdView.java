/*
 * Stand-in for the ads library's banner view: a(b_2) asks for an ad, a(a_2) sets the listener.
 * It serves no ads: the listener hears the "no fill" error.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    private a_2 listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(b_2 request) {
        NoAdServer.request(() -> listener);
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }
}
