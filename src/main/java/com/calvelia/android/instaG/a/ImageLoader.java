/*
 * Lazily created singleton that downloads images off the calling thread. loadAsync wraps a request
 * in a bitmap or byte-array task and hands it to one static LoaderExecutor; after each run the
 * executor posts the Image, status and request id to the handler stored by the latest loadAsync
 * call. The static download helpers open an HTTP connection, decode the body and swallow any
 * failure, returning null or an empty array.
 */
package com.calvelia.android.instaG.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import com.calvelia.android.instaG.data.Image;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

public final class ImageLoader {

	private static ImageLoader instance;

	private static LoaderExecutor executor;

	/**
	 * Shared by all tasks: each loadAsync overwrites it, so a task finishing later reports to the
	 * newest handler.
	 */
	Handler handler;

	private ImageLoader() {
		if (executor == null) {
			executor = new LoaderExecutor(this, TimeUnit.SECONDS, new ArrayBlockingQueue<Runnable>(4));
		}
	}

	public static Bitmap downloadBitmap(URL url) {
		Bitmap bitmap = null;
		try {
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setDoInput(true);
			connection.connect();
			// A body of unknown length (-1) or zero length is not read, so the method returns
			// null.
			if (connection.getContentLength() > 0) {
				InputStream input = connection.getInputStream();
				bitmap = BitmapFactory.decodeStream(input);
				input.close();
			}
		} catch (Exception e) {
		}
		return bitmap;
	}

	// Returns the unique instance of this class to the caller
	public static ImageLoader getInstance() {
		if (instance == null) {
			instance = new ImageLoader();
		}
		return instance;
	}

	public static byte[] downloadBytes(URL url) {
		ByteArrayOutputStream outstream = new ByteArrayOutputStream();
		try {
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setDoInput(true);
			connection.connect();
			if (connection.getContentLength() > 0) {
				InputStream stream = connection.getInputStream();
				// The wrapper makes every skip() made during decoding advance the full requested
				// amount. The decoded picture is handed back as JPEG bytes.
				BitmapFactory.decodeStream(new SkippingInputStream(stream)).compress(Bitmap.CompressFormat.JPEG, 100, outstream);
				stream.close();
			}
		} catch (Exception e) {
		}
		return outstream.toByteArray();
	}

	public final void loadAsync(int requestId, Image image, Handler handler, LoadType type) {
		this.handler = handler;
		try {
			LoadTask worker = null;
			if (type == LoadType.Bitmap) {
				worker = new BitmapLoadTask(this, requestId, image);
			} else if (type == LoadType.ByteArray) {
				worker = new ByteArrayLoadTask(this, requestId, image);
			}
			// A null type builds no task, so nothing is submitted.
			if (worker != null) {
				executor.execute(worker);
			}
		} catch (RejectedExecutionException e) {
			e.printStackTrace();
		}
	}
}
