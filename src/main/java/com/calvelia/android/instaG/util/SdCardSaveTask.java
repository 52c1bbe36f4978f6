/*
 * Background job that downloads the URL into external storage through
 * MediaUtils.saveImageToSdCard, then shows a toast for success or failure.
 */
package com.calvelia.android.instaG.util;

import android.content.Context;
import android.widget.Toast;

import com.calvelia.android.instaG.R;

final class SdCardSaveTask implements Runnable {

	private final Context context;
	
	private final String url;

	SdCardSaveTask(Context context, String url) {
		
		this.context = context;
		
		this.url = url;
	}

	@Override
	public final void run() {
		
		final boolean success = MediaUtils.saveImageToSdCard(context, url);
		
		if(success)
			Toast.makeText(context, R.string.sdcardsavecomplete, Toast.LENGTH_SHORT).show();
		else
			Toast.makeText(context, R.string.sdcardsavefailed, Toast.LENGTH_SHORT).show();
	}
	
}
