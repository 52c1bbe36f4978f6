/*
 * Holds the child views of one picture feed row. PictureFeedAdapter.newView fills every field once
 * per inflated view and stores the holder as the view's tag. bindView reads the fields back
 * instead of searching the layout on each bind.
 */
package com.calvelia.android.instaG.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

final class PictureFeedViewHolder {

	final PictureFeedAdapter adapter;

	public PictureFeedViewHolder(PictureFeedAdapter adapter) {
		this.adapter = adapter;
	}

	public ImageView pictureView;
	public TextView username;
	public Button commentButton;
	public ImageView profileImage;
	public Button likeButton;
	public Button shareButton;
	public Button downloadButton;
	public ProgressBar profileProgress;
	public ProgressBar pictureProgress;
	public TextView locationText;
	public TextView captionText;
	public TextView elapsedTimeText;
	public ImageView placeIcon;
	public TextView commentCountText;
	public TextView likeCountText;
	public VideoView videoView;
	public ImageView videoLogo;
}
