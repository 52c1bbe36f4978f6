package com.calvelia.android.instaG.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.RejectedExecutionException;

/**
 * Loads images into ImageViews through a per-loader hard map and a shared soft-reference map. Each
 * view has at most one pending task.
 */
public final class ImageLoader {

	// soft reference cache
	static final ConcurrentHashMap softCache = new ConcurrentHashMap(10);
	
	
	// hard reference LRU cache
	HashMap memoryCache = new BitmapLruMap(this);
	
	Context context;
	
	boolean fromCache;

	public ImageLoader(final Context cxt) {
		context = cxt;
	}

	/**
	 * The hard map is checked first. A hit is removed and re-added to mark it most recently used.
	 * Soft entries whose bitmap was collected are dropped.
	 */
	private Bitmap getCachedBitmap(final String url) {

		// Get it from HashMap if it exists.
		// This will be faster as soft referenced map will be discarded at GC's
		// whims.
		Bitmap bitmap = null;
		synchronized (memoryCache) {
			bitmap = (Bitmap) memoryCache.get(url);
			if(bitmap != null) {
				memoryCache.remove(url);
				memoryCache.put(url, bitmap);
				return bitmap;
			}
		}
		final SoftReference<Bitmap> bitmapRef = (SoftReference<Bitmap>) softCache.get(url);
		if(bitmapRef == null)
			return null;
		bitmap = bitmapRef.get();
		if(bitmap != null) {
			return bitmap;
		} else {
			softCache.remove(url);
		}
		return null;
	}

	/**
	 * Returns null for a non-positive or unknown Content-Length, a connection error, or a failed
	 * decode. It blocks, so call it off the main thread.
	 */
	public static Bitmap downloadBitmap(final URL url) {

		InputStream is;
		Bitmap bitmap;

		try {
			final HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setDoInput(true);
			conn.connect();

			if(conn.getContentLength() <= 0) {
				conn.disconnect();
				return null;
			}
			is = conn.getInputStream();
			bitmap = null;
			try {
				bitmap = BitmapFactory.decodeStream(new SkipSafeInputStream(is));
			} catch (final Exception e) {
				// a failed decode leaves the bitmap null
			}
		} catch (final IOException e) {
			return null;
		}
		try {
			is.close();
		} catch (final IOException e) {
			// the bitmap is already decoded
		}
		return bitmap;
	}

	private void startLoad(final ImageLoadTask imageLoadTask, final ProgressBar progressbar, final ImageView imageview, final String url, final boolean cache) {

		// fromCache belongs to the loader and is overwritten by every call.
		fromCache = cache;

		// A cache hit needs both the cache flag and a hard-map entry. The soft map is not
		// consulted here.
		if(!fromCache || !memoryCache.containsKey(url)) {
			// If this imageviews currently has any running task it
			// should be cancelled, as it will be reused now.
			if(cancelPrevious(url, imageview) == true) {
				if(progressbar != null) {
					progressbar.setVisibility(View.VISIBLE);
				}
				// Set a new place holder drawable which has this async
				// loadtask in it's reference.
				imageview.setImageDrawable(new LoadingPlaceholderDrawable(context, imageLoadTask));
				try {
					// If the task is rejected, the placeholder stays in place and no image is
					// loaded.
					imageLoadTask.execute(new String[] { url });
				} catch (final RejectedExecutionException e) {
					// the executor refused the task; the image is not loaded
				}
			}
		} else {

			// Cancels a pending load of a different URL on this view.
			cancelPrevious(url, imageview);
			if(progressbar != null) {
				progressbar.setVisibility(View.INVISIBLE);
			}
			synchronized (memoryCache) {

				imageview.setImageBitmap(getCachedBitmap(url));
			}
		}
	}

	/**
	 * Returns false only when the view's placeholder task already loads this URL. Otherwise it
	 * cancels that task, interrupting it, and returns true. A null view returns true.
	 */
	private static boolean cancelPrevious(final String url, final ImageView imageview) {
		ImageLoadTask oldImageLoadTask = null;
		Drawable drawable = null;
		if(imageview != null) {
			drawable = imageview.getDrawable();
			if(drawable instanceof LoadingPlaceholderDrawable) {
				final LoadingPlaceholderDrawable lphDrawable = (LoadingPlaceholderDrawable) drawable;
				oldImageLoadTask = lphDrawable.getTask();
			}
		}
		if(oldImageLoadTask != null) {
			// Previous task == current task no need to start again
			// previous running works itself.
			if(oldImageLoadTask.url != null && oldImageLoadTask.url.equals(url)) {
				return false;
			}
			oldImageLoadTask.cancel(true);
		}
		return true;
	}

	/**
	 * Download and display image from the given URL
	 * 
	 * @param url
	 *            of the image.
	 * @param imageView
	 *            to show the image in.
	 */

	public final void displayFromUrl(final String url, final ImageView imageView, final ProgressBar progressbar, final boolean cache) {
		// URL loads always use collage position 0.
		final ImageLoadTask imageLoadTask = new ImageLoadTask(this, url, imageView, progressbar, 0, LoadMode.LoadFromUrl);

		startLoad(imageLoadTask, progressbar, imageView, url, cache);

	}

	public final void displayFromFile(final String url, final ImageView imageView, final ProgressBar progressbar, final boolean cache, final int collagePosition) {
		final ImageLoadTask imageLoadTask = new ImageLoadTask(this, url, imageView, progressbar, collagePosition, LoadMode.LoadFromFile);

		startLoad(imageLoadTask, progressbar, imageView, url, cache);

	}

	/**
	 * loadMode is passed to the task as given.
	 */
	public final void display(final String url, final ImageView imageView, final ProgressBar progressbar, final boolean cache, final int collagePosition, final String loadMode) {
		final ImageLoadTask imageLoadTask = new ImageLoadTask(this, url, imageView, progressbar, collagePosition, loadMode);

		startLoad(imageLoadTask, progressbar, imageView, url, cache);

	}

}
