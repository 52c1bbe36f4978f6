/*
 * Screen for signing in and out through a WebView, chosen in onStart by the intent's "type" extra.
 * For checkin it enables JavaScript and hands the WebView to the factory's provider to run the
 * auth flow, passing this activity along. A handler message with what 0 opens MainActivity and
 * closes this screen. For checkout it loads the logout page, clears the stored token and finishes.
 */
package com.calvelia.android.instaG.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebView;

import com.calvelia.android.instaG.R;
import com.calvelia.android.instaG.factory.DefaultProviderFactory;
import com.calvelia.android.instaG.auth.FacebookProvider;
import com.calvelia.android.instaG.util.MediaUtils;

public class CheckInActivity extends Activity implements Handler.Callback {

	private FacebookProvider checkInHelper;
	private final String userAgent = "Mozilla/5.0 (iPhone; CPU iPhone OS 5_0 like Mac OS X) " +
			"AppleWebKit/534.46 (KHTML, like Gecko) Version/5.1 Mobile/9A334 Safari/7534.48.3";

	@Override
	public boolean handleMessage(Message message) {
		MediaUtils.logDebug("checkin callback : " + message.what);
		if (message.what == 0) {
			startActivity(new Intent(this, MainActivity.class));
			finish();
		}
		// Returning false lets the Handler's own handleMessage run as well.
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.checkin_layout);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		Intent startIntent = getIntent();
		super.onStart();
		if ((startIntent != null) && (startIntent.getStringExtra("type") != null)) {
			MediaUtils.logDebug("type : " + getIntent().getStringExtra("type"));
			if (getIntent().getStringExtra("type").equals("checkin")) {
				MediaUtils.logDebug("checkin");
				WebView webview = (WebView) findViewById(R.id.webview);
				webview.getSettings().setJavaScriptEnabled(true);
				DefaultProviderFactory factory = new DefaultProviderFactory();
				factory.createProvider().startAuth(webview, this);
			} else if (getIntent().getStringExtra("type").equals("checkout")) {
				WebView webview = (WebView) findViewById(R.id.webview);
				CheckInWebViewClient client = new CheckInWebViewClient(this);
				webview.setWebViewClient(client);
				webview.loadUrl("https://instagram.com/accounts/logout/");
				DefaultProviderFactory factory = new DefaultProviderFactory();
				factory.createProvider().clearToken(this);
				// finish follows loadUrl directly, so the logout page load is started but not
				// awaited here.
				finish();
			}
			// Removing the extra keeps a later onStart, such as one after returning from another
			// screen, from repeating the sign-in or sign-out.
			getIntent().removeExtra("type");
		}
	}

}
