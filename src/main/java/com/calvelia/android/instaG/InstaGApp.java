/*
 * Application subclass whose startup only runs the default platform initialization.
 */
package com.calvelia.android.instaG;

import android.app.Application;

/**
 * Application entry point
 */
public class InstaGApp extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
	}

}
