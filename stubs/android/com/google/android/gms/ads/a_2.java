/*
 * Stand-in for the ads library's listener: a() an ad loaded, a(int) loading failed with an error
 * code, c() the ad closed, d() the ad opened. All do nothing unless overridden.
 */
package com.google.android.gms.ads;

public abstract class a_2 {

    public void a() {
    }

    public void a(int errorCode) {
    }

    public void c() {
    }

    public void d() {
    }
}
