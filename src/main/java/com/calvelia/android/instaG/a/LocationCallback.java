/*
 * Receives the found coordinates; the timeout path reports zero for both.
 */
package com.calvelia.android.instaG.a;

public interface LocationCallback {

	void onLocationFound(double latitude, double longitude);
}
