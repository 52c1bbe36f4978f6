/*
 * Pool task that fills the image's byte data with the JPEG bytes downloadBytes returns for its
 * URL.
 */
package com.calvelia.android.instaG.a;

import com.calvelia.android.instaG.data.Image;

import java.net.MalformedURLException;
import java.net.URL;

final class ByteArrayLoadTask extends LoadTask {

	final ImageLoader loader;

	public ByteArrayLoadTask(ImageLoader loader,int requestId,Image image){
		super(loader, requestId, image);
		this.loader = loader;
	}

	@Override
	public final void run() {
		// On a malformed URL the data field keeps its old value.
		try {
			data.data = ImageLoader.downloadBytes(new URL(data.url));
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
	}
}
