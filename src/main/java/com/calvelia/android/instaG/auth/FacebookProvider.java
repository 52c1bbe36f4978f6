/*
 * Provider named "facebook" that reports no web auth, so startAuth installs the client, loads
 * nothing and returns false. Its auth URL and API base URL are null, redirects are ignored, and
 * its app id is a fixed string.
 */
package com.calvelia.android.instaG.auth;

import android.content.Context;
import android.os.Handler;

import java.net.URL;

public final class FacebookProvider extends AuthProvider {
	public FacebookProvider() {
	}

	@Override
	protected final URL getAuthUrl() {
		return null;
	}
	
	@Override
	protected final boolean supportsWebAuth() {
		return false;
	}

	@Override
	protected final String defaultAppId() {
		return "YOUR_FACEBOOK_APP_ID";
	}

	@Override
	protected final String defaultApiBaseUrl() {
		return null;
	}

	@Override
	protected final void handleRedirect(Context context, String url, Handler.Callback callback) {
		
	}

	@Override
	protected final String getProviderName() {
		return "facebook";
	}
}
