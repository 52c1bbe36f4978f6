/*
 * Background job that downloads the URL as a bitmap and installs it as the system wallpaper,
 * reporting the outcome with a toast.
 */
package com.calvelia.android.instaG.util;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.calvelia.android.instaG.R;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

final class WallpaperTask implements Runnable {

	private final Context context;
	
	private final String url;
	
	WallpaperTask(Context context, String url) {
		
		this.context = context;
		
		this.url = url;
	}

	@Override
	public final void run() {
		
		final ImageLoader loader = new ImageLoader(context);
		
		Bitmap bitmap = null;
		try {
			// A malformed URL is only logged, which leaves bitmap null. downloadBitmap also
			// returns null on I/O errors, on a missing or zero content length, and on a stream
			// that fails to decode; each of these leads to the failure toast.
			bitmap = ImageLoader.downloadBitmap(new URL(url));
		} catch (MalformedURLException e) {
			
			e.printStackTrace();
		}

		final WallpaperManager wallpaper = WallpaperManager.getInstance(context);
		try {
			if(bitmap != null) {
				
				wallpaper.setBitmap(bitmap);
				
				// The toast is raised from this background thread rather than the UI thread.
				Toast.makeText(context, R.string.wallpapersetcomplete, Toast.LENGTH_SHORT).show();
			}
			else
				Toast.makeText(context, R.string.wallpapersetfailed, Toast.LENGTH_SHORT).show();
			
		} catch (IOException e) {
			
			// An IOException from setBitmap is logged and reported as a failure.
			e.printStackTrace();
			Toast.makeText(context, R.string.wallpapersetfailed, Toast.LENGTH_SHORT).show();
		}
	}
	
}
