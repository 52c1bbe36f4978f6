/*
 * Supplies the AuthProvider used for sign-in, and each implementation chooses which provider that
 * is.
 */
package com.calvelia.android.instaG.factory;

import com.calvelia.android.instaG.auth.AuthProvider;

public interface ProviderFactory {
	public AuthProvider createProvider();
}
