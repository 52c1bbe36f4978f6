/*
 * Holds references to one row's child views. newView finds them once and stores the holder as the
 * row's tag, so bindView can fill the row without looking the views up on each bind. The adapter
 * field is set once at construction.
 */
package com.calvelia.android.instaG.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

final class ViewHolder {
	public TextView userName;
	public Button commentsButton;
	public Button likesButton;
	public Button shareButton;
	public TextView captionText;
	public ImageView pictureImage;
	public ImageView profileImage;
	public ProgressBar pictureProgress;
	public ProgressBar profileProgress;
	public TextView locationText;
	public TextView elapsedTimeText;
	public ImageView placeIcon;
	public TextView commentCountText;
	public TextView likeCountText;
	public ImageView videoLogo;
	public Button downloadButton;
	final LikesAdapter adapter;
	
	
	ViewHolder(final LikesAdapter adapter){
		this.adapter = adapter;
	}
}
