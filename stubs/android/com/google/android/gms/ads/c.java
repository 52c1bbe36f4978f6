/*
 * Stand-in for the ads library's request builder: a() builds the request.
 */
package com.google.android.gms.ads;

public final class c {

    public b_2 a() {
        return new b_2();
    }
}
