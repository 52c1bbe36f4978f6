/*
 * Receives answer intents from the API layer and posts each one to the service's main-thread
 * handler, where IntentRunnable passes it to a registered listener.
 */
package com.calvelia.android.instaG.service;

import android.content.Intent;

import com.calvelia.android.instaG.api.IntentCallback;

final class CallbackForwarder implements IntentCallback {

	final EndpointHandlerService service;
	
	CallbackForwarder(EndpointHandlerService service) {
		
		this.service = service;
	}

	@Override
	public final void onIntent(Intent receivedIntent) {
		
		service.mainHandler.post(new IntentRunnable(service, receivedIntent));
	}
	
}
