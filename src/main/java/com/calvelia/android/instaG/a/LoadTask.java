/*
 * Base for the image download tasks, carrying the request id, the target Image and a status that
 * LoaderExecutor reads once the task has run.
 */
package com.calvelia.android.instaG.a;

import com.calvelia.android.instaG.data.Image;

abstract class LoadTask implements Runnable {

	protected int requestId;
	protected Image data;
	protected int status = 0;
	final ImageLoader loader;

	protected LoadTask(ImageLoader loader,int requestId,Image image){
		this.loader = loader;
		this.requestId = requestId;
		this.data = image;
		this.status = 0;
	}

	public final Image getData() {
		return data;
	}

	public final int getStatus() {
		return status;
	}

	public final int getId() {
		return requestId;
	}
}
