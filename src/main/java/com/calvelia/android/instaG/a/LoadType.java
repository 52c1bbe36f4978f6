/*
 * Picks which task loadAsync builds: bitmap decode or JPEG byte download.
 */
package com.calvelia.android.instaG.a;

public enum LoadType {
	Bitmap,ByteArray
}
