/*
 * Stores an OAuth access token for each provider in the "access_token" shared preferences, keyed
 * by provider name, and keeps an in-memory copy. Subclasses supply the auth URL, app id, API base
 * URL, redirect handling and name. startAuth installs a web view client that passes token
 * redirects to handleRedirect, and saveToken is then how a subclass records the result.
 */
package com.calvelia.android.instaG.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.webkit.WebView;

import com.calvelia.android.instaG.util.MediaUtils;

import java.net.URL;

public abstract class AuthProvider {

	private String accessToken;

	public AuthProvider() {
	}

	public final boolean hasToken(final Context context) {
		final String providerName = getProviderName();
		final SharedPreferences preferences = context.getSharedPreferences("access_token", 0);
		// A missing key reads as "null", so a stored literal "null" also counts as no token. Only
		// the preferences are consulted here, never the cached field.
		return !preferences.getString(providerName, "null").equals("null");
	}

	public final void clearToken(final Context context) {
		accessToken = null;
		final SharedPreferences preferences = context.getSharedPreferences("access_token", 0);
		SharedPreferences.Editor editor = preferences.edit();
		editor.remove(getProviderName());
		// commit writes to disk before it returns.
		editor.commit();
	}

	public final void saveToken(final Context context, final String token) {
		accessToken = token;
		final String providerName = getProviderName();
		final SharedPreferences preferences = context.getSharedPreferences("access_token", 0);
		final SharedPreferences.Editor editor = preferences.edit();
		editor.putString(providerName, token);
		editor.commit();
	}

	public final String loadToken(final Context context) {
		String token;
		// The cached copy wins. After clearToken it is null, so the preferences are read again,
		// giving null if they hold nothing.
		if (accessToken != null) {
			token = accessToken;
		} else {
			final String providerName = getProviderName();
			final SharedPreferences preferences = context.getSharedPreferences("access_token", 0);
			token = preferences.getString(providerName, null);
		}
		return token;
	}

	public final boolean startAuth(WebView webView, Handler.Callback callback) {
		// The client is installed before any load, so a token redirect from the first page is
		// seen.
		webView.setWebViewClient(new AuthWebViewClient(this,
				callback));

		if(supportsWebAuth()) {
			URL url = getAuthUrl();
			MediaUtils.logDebug("loada auth url : " + url);
			if (url != null)
				webView.loadUrl(url.toString());
			// It returns true even when the URL is null and nothing is loaded.
			return true;
		}
		return false;
	}

	protected abstract URL getAuthUrl();

	protected abstract boolean supportsWebAuth();

	protected abstract String defaultAppId();

	public final String getAppId() {
		return defaultAppId();
	}

	protected abstract String defaultApiBaseUrl();

	/**
	 * The system property "instaG.apiBaseUrl" overrides the provider's default.
	 */
	public final String getApiBaseUrl() {
		return System.getProperty("instaG.apiBaseUrl", defaultApiBaseUrl());
	}

	protected abstract void handleRedirect(Context context, String redirect, Handler.Callback callback);

	protected abstract String getProviderName();

}
