/*
 * Stand-in for the ads library's ad request, built by c.a().
 */
package com.google.android.gms.ads;

public final class b_2 {

    b_2() {
    }
}
