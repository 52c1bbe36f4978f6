/*
 * Runs the option picked in the image dialog when OK is pressed. The checked row chooses between
 * saving the image to external storage and setting it as wallpaper, and each option runs on a
 * newly started background thread.
 */
package com.calvelia.android.instaG.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.HandlerThread;
import android.widget.ListView;

final class ImageConfirmListener implements DialogInterface.OnClickListener {
	
	private final Context context;
	
	private final String path;

	ImageConfirmListener(Context context, String path) {
		
		this.context = context;
		
		this.path = path;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
		final ListView selectInfoListView = ((AlertDialog) dialog).getListView();
		
		// The dialog preselects row 0. ListView returns INVALID_POSITION (-1) when nothing is
		// checked, which lands in default.
		final int selectItem = selectInfoListView.getCheckedItemPosition();
		
		switch (selectItem) {
		case 0:
			// A fresh HandlerThread keeps the blocking download off the UI thread.
			final HandlerThread imageDownloadHT = new HandlerThread("imagedownloadht");
			imageDownloadHT.start();
			final Handler imageDownloadHandler = new Handler(imageDownloadHT.getLooper());
			imageDownloadHandler.post(new SdCardSaveTask(context, path));
			break;

		case 1:
			final HandlerThread wallpaperHT = new HandlerThread("imagedownloadht");
			wallpaperHT.start();
			final Handler wallpaperHandler = new Handler(wallpaperHT.getLooper());
			wallpaperHandler.post(new WallpaperTask(context, path));
			break;

		default:
			break;
		}
	}
	
}
