/*
 * Creates a new InstagramProvider on every call. Each caller gets its own cached token copy, while
 * the stored preferences are shared.
 */
package com.calvelia.android.instaG.factory;

import com.calvelia.android.instaG.auth.AuthProvider;
import com.calvelia.android.instaG.auth.InstagramProvider;

public final class DefaultProviderFactory implements ProviderFactory{

	public DefaultProviderFactory() {
	}

	@Override
	public final AuthProvider createProvider() {
		return new InstagramProvider();
	}

}
