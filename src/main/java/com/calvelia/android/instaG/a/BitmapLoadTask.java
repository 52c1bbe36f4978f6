/*
 * Pool task that fills the image's bitmap from its URL; LoaderExecutor then reports the finished
 * task to the registered handler.
 */
package com.calvelia.android.instaG.a;

import com.calvelia.android.instaG.data.Image;

import java.net.MalformedURLException;
import java.net.URL;

final class BitmapLoadTask extends LoadTask {

	final ImageLoader loader;

	protected BitmapLoadTask(ImageLoader loader,int requestId,Image image){
		super(loader, requestId, image);
		this.loader = loader;
	}

	@Override
	public final void run() {
		// A malformed URL leaves the bitmap field unchanged.
		try {
			data.bitmap = ImageLoader.downloadBitmap(new URL(data.url));
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
	}
}
