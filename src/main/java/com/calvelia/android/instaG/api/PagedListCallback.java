/*
 * Receives one page of items together with the next page's URL.
 */
package com.calvelia.android.instaG.api;

import java.util.ArrayList;

public interface PagedListCallback {
    void onPage(ArrayList items, String nextUrl);
}
