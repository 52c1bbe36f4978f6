package com.calvelia.android.instaG.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;

import com.calvelia.android.instaG.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class MediaUtils {
	
	private static int screenWidth;
	
	private static Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * Converts DP to Pixels.
	 * 
	 * @param context
	 *            Context to be used.
	 * @param dp
	 *            to be converted.
	 * @return value in pixels.
	 */
	public static int dpToPx(final Context context, final int dp) {

		// Getting screen pixel density
		final float density = context.getResources().getDisplayMetrics().density;

		// converting dp to pixel
		final int px = (int) (dp * density);

		// The cast truncates. For example, 3 dp at density 1.5 gives 4.5, returned as 4.
		return px;
	}

	/**
	 * dateFromServer is in seconds since the epoch, while the difference is in milliseconds. For
	 * example, 3,700 s ago gives 61 minutes, which becomes "1 hour".
	 */
	public static String formatTimeAgo(final long dateFromServer) {

		final long timeInMillis = System.currentTimeMillis() - 1000 * dateFromServer;

		// all results in seconds
		final long seconds = timeInMillis / 1000;

		if (seconds < 60) {

			return String.format("%s sec", seconds);

		}

		final long minutes = seconds / 60;

		if (minutes < 60) {

			return String.format("%s min", minutes);

		}

		final long hours = minutes / 60;

		if (hours < 24) {

			return String.format("%s hour", hours);
		}

		final long days = hours / 24;

		if (days < 365) {

			return String.format("%s days", days);

		} else {

			// Years are counted as 365 days, so 800 days gives "2 years".
			return String.format("%s years", days / 365);
		}

	}

	/**
	 * Get Device screen width.
	 * 
	 * @param cxt
	 *            calling activity.
	 */
	public static void initScreenWidth(final Activity cxt) {

		final DisplayMetrics metrics = new DisplayMetrics();
		cxt.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Only widthPixels is kept. screenWidth stays 0 until this runs.
		screenWidth = metrics.widthPixels;
	}

	/**
	 * Saves image to Internal Storage Cache
	 * 
	 * @param cxt
	 *            Context
	 * @param fileName
	 *            name of the file to write.
	 * @param bitmap
	 *            Bitmap to be saved.
	 */
	public static void saveBitmap(final Context cxt, final String fileName, final Bitmap bitmap) {

		// A null bitmap or null bytes writes nothing, and any failure is only logged. MODE_PRIVATE
		// replaces an existing file of the same name.
		if(bitmap == null)
			return;
		try {
			final byte[] bytes = compressToJpeg(bitmap);
			if(bytes != null) {
				final FileOutputStream imageFileOS = cxt.openFileOutput(fileName, Context.MODE_PRIVATE);
				try {

					imageFileOS.write(bytes);
					imageFileOS.flush();
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					imageFileOS.close();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}


	/**
	 * Alerts the User with various option when saving\processing a video.
	 * 
	 * @param context
	 *            Context to be used.
	 * @param title
	 *            of the Alert Dialog.
	 * @param url
	 *            of the media to handle.
	 */
	public static void showVideoHandleDialog(final Context context, final String title, final String url) {

		// Item 0 is preselected. The choice listener ignores clicks, and the OK listener reads the
		// checked position.
		new AlertDialog.Builder(context).setTitle(title).setSingleChoiceItems(context.getResources().getStringArray(R.array.select_videohandle_method), 0, new VideoChoiceListener()).setPositiveButton("Ok", new VideoConfirmListener(context, url)).setNegativeButton("Cancel", new VideoCancelListener()).show();

	}

	public final static void logDebug(String message) {

		// Logs only when the instagDebug tag is enabled at DEBUG level.
		if(Log.isLoggable("instagDebug", Log.DEBUG))
			Log.e("instagDebug", message);
	}

	/**
	 * Check if a file exists in Internal storage.
	 * 
	 * @param context
	 *            the Context
	 * @param fileName
	 *            name of the file
	 * @return true if the file exists, false otherwise
	 */
	public static boolean fileExists(final Context context, final String fileName) {

		// The file is opened and closed only to test whether it exists. A failed close still
		// counts as present.
		final boolean status;

		try {
			final FileInputStream stream = context.openFileInput(fileName);
			try {
				stream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			status = true;
		} catch (FileNotFoundException e) {
			return false;
		}
		return status;
	}

	// compresses the image as JPEG, retrying with lower quality on failure.
	private static byte[] compressToJpeg(final Bitmap bitmap) {
		final ByteArrayOutputStream stream = new ByteArrayOutputStream();

		byte[] bytes;

		// Quality 100 is tried first. Lower qualities run only if reading the bytes throws, and
		// the last attempt's exception reaches saveBitmap, which catches it.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);

		try {
			bytes = stream.toByteArray();
			MediaUtils.logDebug("compress 100");
		} catch (final Exception e) {
			try {
				MediaUtils.logDebug("compress 95");
				bitmap.compress(Bitmap.CompressFormat.JPEG, 95, stream);
				bytes = stream.toByteArray();
			} catch (final Exception e1) {
				try {
					MediaUtils.logDebug("compress 80");
					bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
					bytes = stream.toByteArray();
				} catch (final Exception e2) {
					MediaUtils.logDebug("compress 60");
					bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
					bytes = stream.toByteArray();
				}
			}
		}

		try {
			stream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bytes;
	}

	public static Bitmap loadBitmap(Context context, String fileName) {

		// Returns null when the file is missing or cannot be decoded. The stream is closed
		// whenever it was opened.
		Bitmap bitmap = null;
		FileInputStream inStream = null;
		try {
			inStream = context.openFileInput(fileName);
			bitmap = BitmapFactory.decodeStream(inStream);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if(inStream != null) {
				try {
					inStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return bitmap;
	}

	/**
	 * Alerts the User with various option when saving\processing a image.
	 * 
	 * @param context
	 *            Context to be used.
	 * @param title
	 *            of the Alert Dialog.
	 * @param url
	 *            of the image to handle.
	 */
	public static void showImageHandleDialog(final Context context, final String title, final String url) {

		// Same flow as the video dialog, using the image choices.
		new AlertDialog.Builder(context).setTitle(title).setSingleChoiceItems(context.getResources().getStringArray(R.array.select_imagehandle_method), 0, new ImageChoiceListener()).setPositiveButton("Ok", new ImageConfirmListener(context, url)).setNegativeButton("Cancel", new ImageCancelListener()).show();
	}

	public static boolean deleteFile(final Context context, final String fileName) {
		return context.deleteFile(fileName);
	}

	/**
	 * Shows an AlertDialog with the message and an OK button that dismisses it.
	 * 
	 * @param context
	 *            Context to be used.
	 * @param message
	 *            to display on screen
	 */
	public static void showMessage(Context context, String message) {

		new AlertDialog.Builder(context).setMessage(message).setPositiveButton(context.getString(android.R.string.ok), new DismissListener()).show();
	}

	/**
	 * Stores the media in SdCard by downloading it anew to the location.
	 * 
	 * @param context
	 *            Context to be used.
	 * @param imageUrl
	 *            url of the media to download.
	 */
	static boolean saveImageToSdCard(Context context, String imageUrl) {

		// Performs blocking network and file I/O, so call it off the main thread. Returns false
		// on URL or I/O errors and on an empty answer.
		boolean success = true;
		String newFileName = Environment.getExternalStorageDirectory().toString();
		// create a new directory in SDcard.
		File outputDir = new File(newFileName + "/instaG/");
		final int bufferSize = 1024;
		final byte[] bytes = new byte[bufferSize];
		// Make folder.
		outputDir.mkdirs();
		HttpURLConnection conn = null;
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy_MM_dd_HH.mm.ss");
		// get a new file inside the folder with date of creation as it's name.
		final String urlPath = Uri.parse(imageUrl).getPath();
		String fileName = "instaG_" + formatter.format(date) + urlPath.substring(Math.max(urlPath.lastIndexOf("."), urlPath.lastIndexOf("/") + 1));
		// The name is instaG_ plus the time to the second plus the extension of the URL path's last
		// segment (the whole segment when it has no '.'). Two saves in the same second write to the
		// same file, and the later one overwrites.
		File outputFile = new File(newFileName + "/instaG/", fileName);
		InputStream is = null;
		FileOutputStream fos = null;
		try {
			// Download the file.
			URL url = new URL(imageUrl);
			conn = (HttpURLConnection) url.openConnection();
			conn.setDoInput(true);
			conn.connect();
			int length = conn.getContentLength();
			// A known length of 0 has nothing to copy; otherwise, or with no Content-Length (-1,
			// as in chunked answers), the copy runs in 1024-byte chunks.
			if(length != 0) {
				is = conn.getInputStream();
				fos = new FileOutputStream(outputFile);
				int read;
				while ((read = is.read(bytes)) != -1) {
					fos.write(bytes, 0, read);
				}
				fos.close();
				is.close();
			} else {
				success = false;
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
			success = false;
		} catch (IOException e) {
			e.printStackTrace();
			success = false;
		} finally {
			try {
				if(fos != null)
					fos.close();
				if(is != null)
					is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			if(conn != null)
				conn.disconnect();
		}
		if(success) {
			// Scan the file.
			Uri uri = Uri.fromFile(outputFile);
			// The media scan broadcast makes the new file visible to gallery apps.
			Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			intent.setData(uri);
			context.sendBroadcast(intent);

		}
		return success;
	}

}
