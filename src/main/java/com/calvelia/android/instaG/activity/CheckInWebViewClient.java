/*
 * Stops pages whose certificate fails and keeps the check-in WebView from following navigations.
 */
package com.calvelia.android.instaG.activity;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class CheckInWebViewClient extends WebViewClient {
	final CheckInActivity activity;

	CheckInWebViewClient(CheckInActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		// Cancelling aborts the load rather than proceeding past the certificate error.
		handler.cancel();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning true tells the WebView not to load the navigated URL itself.
		return true;
	}
}
