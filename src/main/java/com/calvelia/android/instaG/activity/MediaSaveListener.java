/*
 * Opens the save dialog for a feed item's media, choosing the video dialog or the image dialog by
 * the type given at bind time.
 */
package com.calvelia.android.instaG.activity;

import android.view.View;

import com.calvelia.android.instaG.R;
import com.calvelia.android.instaG.util.MediaUtils;

final class MediaSaveListener implements View.OnClickListener {
	final PictureFeedAdapter adapter;

	private final MediaType mediaType;
	private final String url;

	public MediaSaveListener(PictureFeedAdapter adapter, MediaType mediaType,
			String url) {
		this.adapter = adapter;
		this.mediaType = mediaType;
		this.url = url;
	}

	@Override
	public void onClick(View view) {
		// Both cases pass the same title string and the URL captured at construction.
		switch (mediaType) {
		case VIDEO:
			MediaUtils.showVideoHandleDialog(adapter.activity, adapter.activity.getString(R.string.select_save_image), url);
			break;
		case IMAGE:
			MediaUtils.showImageHandleDialog(adapter.activity, adapter.activity.getString(R.string.select_save_image), url);
			break;
		}
	}

}
