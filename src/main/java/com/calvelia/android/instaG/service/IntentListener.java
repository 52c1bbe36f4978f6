/*
 * Callback that registered activities implement to receive answer intents.
 */
package com.calvelia.android.instaG.service;

import android.content.Intent;

public interface IntentListener {

	public void onIntent(Intent intent);
}
