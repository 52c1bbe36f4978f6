package com.calvelia.android.instaG.auth;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Handler;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The Class AuthWebViewClient is used for handling the app redirect
 * notification when the authorization for the app has been completed in the
 * browser.
 */
final class AuthWebViewClient extends WebViewClient {

	final AuthProvider provider;
	private final Handler.Callback callback;

	/**
	 * Instantiates a new auth web view client.
	 */
	AuthWebViewClient(final AuthProvider provider,
			final Handler.Callback callback) {
		super();
		this.provider = provider;
		this.callback = callback;
	}

	/**
	 * Captures when an attempt is made to load a URL.
	 */
	@Override
	public final void onPageStarted(WebView view, String url, Bitmap bitmap) {
		// The redirect carrying the token is recognised by this substring. The provider stores the
		// token before the view is hidden.
		if (url.contains("access_token=")) {
			provider.handleRedirect(view.getContext(), url, callback);
			// Hides the web view so the redirect target page is not shown after login.
			view.setVisibility(WebView.INVISIBLE);
		}
		super.onPageStarted(view, url, bitmap);
	}

	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		// Any certificate error cancels the load instead of proceeding.
		handler.cancel();
	}
}
