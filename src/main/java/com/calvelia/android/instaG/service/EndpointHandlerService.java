package com.calvelia.android.instaG.service;

import android.app.Activity;
import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.calvelia.android.instaG.api.IntentCallback;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Requests arrive as intents, and each one is handed to a private HandlerThread. The API call
 * therefore keeps running after onHandleIntent returns.
 */
public class EndpointHandlerService extends IntentService {
	
	/**
	 * Copy-on-write lets the main thread iterate without locking while entries are added.
	 */
	static CopyOnWriteArrayList<IntentListener> listeners = new CopyOnWriteArrayList<IntentListener>();
	
	IntentCallback callback;
	
	Handler mainHandler, workerHandler;
	
	HandlerThread workerThread;
	
	public EndpointHandlerService() {
		
		super("EndpointHandlerService");
		
		callback = new CallbackForwarder(this);
		
		mainHandler = new Handler(Looper.getMainLooper());
		
        workerThread = new HandlerThread("EndpointHandlerServiceHandler");
        
        workerThread.start();
        
        workerHandler = new Handler(workerThread.getLooper());
	}

	/**
	 * Only activities may register, because dispatch compares each listener's launching component.
	 * Newest entries go first, so they win when two share a component; a listener is held once.
	 */
	public static void register(IntentListener listener) {
		
		if( !( listener instanceof Activity ) ) {
			
			throw new ClassCastException("Only Activity can be registered");
		}
		
		listeners.remove(listener);
		listeners.add(0, listener);
	}
	
	/**
	 * Activities that registered call this when they are destroyed.
	 */
	public static void unregister(IntentListener listener) {
		
		listeners.remove(listener);
	}
	
	@Override
	protected void onHandleIntent(Intent intent) {
		
		String action = intent.getAction();
		
		workerHandler.post(new ActionRunnable(this, action, intent));
	}
	
	/**
	 * The worker ends once the requests already handed to it have run.
	 */
	@Override
	public void onDestroy() {
		
		super.onDestroy();
		
		workerThread.quitSafely();
	}
	
}
