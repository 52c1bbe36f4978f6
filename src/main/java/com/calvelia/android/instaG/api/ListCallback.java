/*
 * Receives one page of items and the URL of the next page.
 */
package com.calvelia.android.instaG.api;

import java.util.ArrayList;

public interface ListCallback {
    void onList(ArrayList items, String nextUrl);
}
