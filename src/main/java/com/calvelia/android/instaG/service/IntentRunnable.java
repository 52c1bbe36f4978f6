/*
 * Delivers one answer intent, on the main thread, to the first registered activity that was
 * launched for the same component as the intent.
 */
package com.calvelia.android.instaG.service;

import android.app.Activity;
import android.content.Intent;

final class IntentRunnable implements Runnable {

	final EndpointHandlerService service;
	
	private final Intent intent;
	
	IntentRunnable(EndpointHandlerService service, Intent intent) {
		
		this.service = service;
		
		this.intent = intent;
	}

	@Override
	public final void run() {
		
		for(final IntentListener listener : EndpointHandlerService.listeners) {
			
			// The cast holds because register admits only activities. Listeners are stored newest
			// first, and if none matches, the intent is dropped.
			if(intent.getComponent().equals(((Activity) listener).getIntent().getComponent())) {
				
				listener.onIntent(intent);
				
				break;
			}
		}
	}
	
}
