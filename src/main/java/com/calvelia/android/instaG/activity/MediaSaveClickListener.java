/*
 * Opens a save dialog for a row's media when the download button is tapped. The stored media type
 * picks the video or the image dialog, and both dialogs use the select_save_image title with the
 * stored URL or path.
 */
package com.calvelia.android.instaG.activity;

import android.view.View;

import com.calvelia.android.instaG.R;
import com.calvelia.android.instaG.util.MediaUtils;

final class MediaSaveClickListener implements View.OnClickListener{

	private final LikesMediaType mediaType;
	
	private final String mediaUrl;
	final LikesAdapter adapter;
	
	MediaSaveClickListener(final LikesAdapter adapter, final LikesMediaType type, final String mediaUrl){
		this.adapter = adapter;
		this.mediaType = type;
		this.mediaUrl = mediaUrl;
		
	}

	public final void onClick(final View v) {
		switch(mediaType){
		
		case VIDEO :
			MediaUtils.showVideoHandleDialog(adapter.activity, adapter.activity.getString(R.string.select_save_image), mediaUrl);
			break;
		case IMAGE :
			MediaUtils.showImageHandleDialog(adapter.activity, adapter.activity.getString(R.string.select_save_image), mediaUrl);
			break;
		// Only two constants exist, so this branch is reached only if more are added, and then the
		// click does nothing.
		default :
			break;
		
		}
		
		
	}
	
	
	
}
