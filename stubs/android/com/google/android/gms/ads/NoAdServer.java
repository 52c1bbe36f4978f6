/*
 * Part of the ads stand-in: no ad service can be had here, so every request is answered, on the
 * main thread after the caller's turn, with the "no fill" error code.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

final class NoAdServer {

    static final int ERROR_CODE_NO_FILL = 3;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    interface Listener {
        AdListener listener();
    }

    static void request(final Listener owner) {
        MAIN.post(() -> {
            AdListener listener = owner.listener();
            if (listener != null) {
                listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
            }
        });
    }

    private NoAdServer() {
    }
}
