/*
 * Thread pool for image tasks that, after each task finishes, posts the task's Image, status and
 * request id to the loader's current handler.
 */
package com.calvelia.android.instaG.a;

import android.os.Message;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class LoaderExecutor extends ThreadPoolExecutor {

	final ImageLoader loader;

	public LoaderExecutor(ImageLoader loader, TimeUnit timeunit,
			BlockingQueue queue) {
		// Core 4, max 20, keep-alive 3600 units; extra threads start only when the bounded queue
		// is full.
		super(4, 20, 3600, timeunit, queue);
		this.loader = loader;
	}

	@Override
	protected final void afterExecute(Runnable runnable, Throwable throwable) {
		if (loader.handler != null) {
			Message message = new Message();
			message.obj = ((LoadTask) runnable).getData();
			message.what = ((LoadTask) runnable).getStatus();
			message.arg1 = ((LoadTask) runnable).getId();
			loader.handler.sendMessage(message);
		}
		super.afterExecute(runnable, throwable);
	}
}
