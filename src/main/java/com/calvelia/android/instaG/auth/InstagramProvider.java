package com.calvelia.android.instaG.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.calvelia.android.instaG.util.MediaUtils;

import java.net.MalformedURLException;
import java.net.URL;

public final class InstagramProvider extends AuthProvider {

	public InstagramProvider() {
	}

	@Override
	protected final URL getAuthUrl() {
		URL url = null;
		try {
			url = new URL("https://instagram.com/oauth/authorize/?client_id=" + getAppId() + "&redirect_uri=http://callback&response_type=token&scope=likes+comments+relationships");
		} catch (MalformedURLException e) {
			// A malformed URL leaves null, so startAuth loads nothing.
			e.printStackTrace();
		}

		return url;
	}

	@Override
	protected final boolean supportsWebAuth() {
		return true;
	}

	@Override
	protected final String defaultAppId() {
		return "YOUR_INSTAGRAM_CLIENT_ID";
	}

	@Override
	protected final String defaultApiBaseUrl() {
		return "https://api.instagram.com/v1";
	}

	@Override
	protected final void handleRedirect(Context context, String url, Handler.Callback callback) {
		// the token is the value after the first '=' of the redirect URL
		String accessToken = url.split("=")[1];
		saveToken(context, accessToken);
		MediaUtils.logDebug("get access token");
		Message msg = new Message();
		msg.what = 0;
		// The callback runs directly on the calling thread rather than being posted to a handler.
		callback.handleMessage(msg);
	}

	@Override
	protected final String getProviderName() {
		return "instagram";
	}
}
