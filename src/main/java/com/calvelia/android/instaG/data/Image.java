/*
 * Holds an image's URL and, optionally, its decoded bitmap and raw bytes.
 */
package com.calvelia.android.instaG.data;

import android.graphics.Bitmap;

public final class Image {

    public Image() {
    }

    public String url;
    public Bitmap bitmap;
    public byte[] data;

}
