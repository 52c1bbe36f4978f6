/*
 * Stand-in for the ads library's ad request, built by AdRequest.Builder.build().
 */
package com.google.android.gms.ads;

public final class AdRequest {

    AdRequest() {
    }

    /** Stand-in for the ads library's request builder: build() builds the request. */
    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
