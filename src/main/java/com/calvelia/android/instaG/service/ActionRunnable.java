/*
 * Runs one service request on the worker thread. The action string picks which ApiFacade loader to
 * call. The callback intent that IntentBuilder packed into the request is unwrapped and passed to
 * that loader, together with the service's callback for the answer.
 */
package com.calvelia.android.instaG.service;

import android.content.Intent;

import com.calvelia.android.instaG.api.ApiFacade;

final class ActionRunnable implements Runnable {

	final EndpointHandlerService service;
	
	private final String action;
	
	private final Intent intent;
	
	ActionRunnable(EndpointHandlerService service, String action, Intent intent) {
		
		this.service = service;
		
		this.action = action;
		
		this.intent = intent;
	}

	@Override
	public final void run() {
		
		// Actions other than these four are ignored. A null action also falls through, because
		// equals is called on the literal.
		if("requestFeed".equals(action)) {
			
			final Intent returnIntent = (Intent) intent.getParcelableExtra("callbackIntent");
			
			final boolean reqEarlier = intent.getBooleanExtra("reqEalier", false);
			
			ApiFacade.getInstance(service.getBaseContext()).loadSelfFeed(returnIntent, reqEarlier, service.callback);
			
		} else if("requestPopularFeeds".equals(action)) {
			
			final Intent returnIntent = (Intent) intent.getParcelableExtra("callbackIntent");
			
			ApiFacade.getInstance(service.getBaseContext()).loadPopularMedia(returnIntent, service.callback);
			
		} else if("requestUserInfo".equals(action)) {
			
			final Intent returnIntent = (Intent) intent.getParcelableExtra("callbackIntent");
			
			// The requested user_id is copied into the callback intent, so the intent that comes
			// back names the user it belongs to.
			returnIntent.putExtra("user_id", intent.getStringExtra("user_id"));
			
			ApiFacade.getInstance(service.getBaseContext()).loadUser(returnIntent, intent.getStringExtra("user_id"), service.callback);
			
		} else if("requestLikeFeed".equals(action)) {

			final Intent returnIntent = (Intent) intent.getParcelableExtra("callbackIntent");
			
			final boolean reqEarlier = intent.getBooleanExtra("reqEalier", false);
			
			ApiFacade.getInstance(service.getBaseContext()).loadLikedMedia(returnIntent, reqEarlier, service.callback);
			
		}
	}
	
}
