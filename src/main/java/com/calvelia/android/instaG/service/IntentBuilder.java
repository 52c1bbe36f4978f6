/*
 * Builds a request intent that starts EndpointHandlerService with the given action. Under
 * callbackIntent it carries a second intent aimed at returnIntentClass with returnIntentAction,
 * which ActionRunnable unwraps for the API loaders.
 */
package com.calvelia.android.instaG.service;

import android.content.Context;
import android.content.Intent;

public final class IntentBuilder {

	public static Intent buildRequestIntent(Context context, String action, Class returnIntentClass, String returnIntentAction) {
		
		final Intent intent = new Intent(context, EndpointHandlerService.class);
		
		final Intent extraIntent = new Intent(context, returnIntentClass);
		
		extraIntent.setAction(returnIntentAction);
		
		intent.putExtra("callbackIntent", extraIntent);
		
		intent.setAction(action);
		
		return intent;
	}
	
}
