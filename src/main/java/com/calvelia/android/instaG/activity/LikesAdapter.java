/*
 * Binds rows of a liked-media cursor to inflated like_layout_item views. It wires each row's
 * controls to small listener classes that start other screens or show dialogs. newView inflates a
 * row and caches its child views in a ViewHolder tag. bindView reads that holder back and fills it
 * from fixed cursor columns, with extra content-resolver queries for the owner's name and picture
 * and for the place. Every listener keeps this adapter so it can reach the shared LikesActivity.
 */
package com.calvelia.android.instaG.activity;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calvelia.android.instaG.R;
import com.calvelia.android.instaG.data.LocationUris;
import com.calvelia.android.instaG.data.UserUris;
import com.calvelia.android.instaG.util.ImageLoader;
import com.calvelia.android.instaG.util.MediaUtils;

final class LikesAdapter extends CursorAdapter{
	
	/**
	 * The listeners created here all use this to start activities and show dialogs.
	 */
	final LikesActivity activity;
	
	ImageLoader imageLoader = null;
	
	
	public LikesAdapter(LikesActivity activity, Context context, Cursor c) {
		// With the true flag, CursorAdapter requeries by itself when the cursor's content changes.
		super(context, c, true);
		this.activity = activity;
		imageLoader = new ImageLoader(context);
	}
	
	
	private void attachSaveListener(View btnSave, final String mediaUrl, final LikesMediaType type){
		btnSave.setOnClickListener(new MediaSaveClickListener(this, type, mediaUrl));
	}

	@Override
	public final void bindView(View view, Context context, Cursor cursor) {
		// Until the activity marks its feed as loaded, bind does nothing, so a recycled row keeps
		// whatever it showed before.
		if(activity.feedLoaded){
			MediaUtils.logDebug("picturefeed cusor pos : " + cursor.getPosition());
			// This cast needs every row view to come from this adapter's newView, which sets the
			// tag.
			ViewHolder holder = (ViewHolder)view.getTag();
			final String feedId = cursor.getString(1);
			final String userId = cursor.getString(13);
			final String shareUrl = cursor.getString(5);
			final String locationId = cursor.getString(15);
			MediaUtils.logDebug("picturefeed request : " + feedId);
			// If a picture is already saved under the feed id, it is read from disk. Otherwise it
			// is fetched from the URL in column 8 and tagged with the feed id, the same name that
			// fileExists checks.
			if(MediaUtils.fileExists(context, feedId))
				imageLoader.displayFromFile(feedId, holder.pictureImage, holder.pictureProgress, true, 0);
			else
				imageLoader.display(cursor.getString(8),holder.pictureImage, holder.pictureProgress, true, 0, feedId);
			
			holder.likeCountText.setText(String.valueOf(cursor.getInt(7)));
			holder.likesButton.setBackgroundResource(R.drawable.button_like_selected);
			holder.commentCountText.setText(String.valueOf(cursor.getInt(6)));
			holder.captionText.setText(cursor.getString(16));
			
			// Column 4 must hold a whole number as text, or Long.valueOf throws.
			holder.elapsedTimeText.setText(MediaUtils.formatTimeAgo(Long.valueOf(cursor.getString(4))));
			
			final Uri userUri = Uri.withAppendedPath(UserUris.userUri, userId);
			// Each bind runs one query, and only the username and picture URL are read from its
			// first row.
			final Cursor userCursor = activity.getContentResolver().query(userUri, new String[]{"user_id", "username", "profile_picture_url"}, null, null, null);
			if(userCursor != null && userCursor.getCount() > 0)
			{
				userCursor.moveToFirst();
				MediaUtils.logDebug("picturefeed request : " + userId);
				if(!MediaUtils.fileExists(activity, userId)){
					imageLoader.display(userCursor.getString(2), holder.profileImage, holder.profileProgress, false, R.drawable.profile_bg_small, userId);
				}else{
					imageLoader.displayFromFile(userId, holder.profileImage, holder.profileProgress, false, R.drawable.profile_bg_small);
					
				}
				holder.userName.setText(userCursor.getString(1));
			}
			// The cursor is closed whether or not it had rows. The name listener below is set even
			// when no user row was found.
			if(userCursor != null)
				userCursor.close();
			holder.userName.setOnClickListener(new LikesUserInfoClickListener(this, userId));
			if(locationId != null)
			{
				// With a location id, the text label stays hidden and only the pin icon shows.
				// Without one, the icon is hidden as well.
				holder.locationText.setVisibility(View.INVISIBLE);
				holder.placeIcon.setVisibility(View.VISIBLE);
				final Cursor locationCursor = activity.getContentResolver().query(LocationUris.locationUri, null, "location_id=?", new String[]{locationId}, null);
				// a recycled row drops the previous row's map shortcut
				holder.placeIcon.setOnClickListener(null);
				if(locationCursor != null && locationCursor.getCount() > 0)
				{
					locationCursor.moveToFirst();
					double latitude = locationCursor.getDouble(2);
					double longitude = locationCursor.getDouble(3);
					String locationName = locationCursor.getString(4);
					// the map shortcut is only offered for a known position
					if(!(latitude == 0 || longitude == 0)){
						holder.placeIcon.setOnClickListener(new LocationClickListener(this, latitude, longitude, locationName));
					}
				}
				if(locationCursor != null)
					locationCursor.close();
			}
			else
				holder.placeIcon.setVisibility(View.INVISIBLE);
				
			
			// The listeners are rebuilt on every bind, so a recycled row takes the current item's
			// ids.
			holder.likesButton.setOnClickListener(new LikePeopleClickListener(this, feedId));
			holder.likeCountText.setOnClickListener(new LikePeopleParentClickListener(this, feedId));
			holder.commentsButton.setOnClickListener(new LikesCommentsClickListener(this, feedId) );
			holder.shareButton.setOnClickListener(new ShareClickListener(this, shareUrl));
			
			String type = cursor.getString(3);
			
			String imageUrl = cursor.getString(10);
			
			holder.pictureImage.setOnClickListener(new SingleFeedClickListener(this, feedId));
			
			// Column 3 must not be null. Any value other than "video" counts as an image and is
			// saved from column 10, while a video is saved from the path in column 18.
			if(type.equals("video")){
				holder.videoLogo.setVisibility(View.VISIBLE);
				String videoPath = cursor.getString(18);
				attachSaveListener(holder.downloadButton, videoPath,LikesMediaType.VIDEO);
				
			}else{
				holder.videoLogo.setVisibility(View.INVISIBLE);
				attachSaveListener(holder.downloadButton, imageUrl, LikesMediaType.IMAGE);
			}
			
			
			
		}
		
	}

	@Override
	public final View newView(Context context, Cursor cursor, ViewGroup parent) {
		// It is inflated without a parent, so the root layout parameters from the XML are not
		// applied.
		View v = activity.getLayoutInflater().inflate(R.layout.like_layout_item, null);
		
		ViewHolder holder = new ViewHolder(this);
		holder.pictureImage = (ImageView) v.findViewById(R.id.ivPicturefeed);
		holder.userName = (TextView) v.findViewById(R.id.tvId);
		holder.commentsButton = (Button)v.findViewById(R.id.btnComments);
		holder.likesButton = (Button)v.findViewById(R.id.btnLikes);
		holder.shareButton = (Button)v.findViewById(R.id.btnShare);
		holder.downloadButton = (Button)v.findViewById(R.id.btnDownload);
		holder.profileImage = (ImageView) v.findViewById(R.id.ivProfile);
		holder.captionText = (TextView) v.findViewById(R.id.tvCaption);
		holder.pictureProgress = (ProgressBar)v.findViewById(R.id.pbPicturefeed);
		holder.profileProgress = (ProgressBar)v.findViewById(R.id.pbProfile);
		holder.locationText = (TextView)v.findViewById(R.id.tvLocation);
		holder.elapsedTimeText = (TextView)v.findViewById(R.id.tvElapsedTime);
		holder.placeIcon = (ImageView)v.findViewById(R.id.ivPlaceIcon);
		holder.commentCountText = (TextView)v.findViewById(R.id.tvCommentCount);
		holder.likeCountText = (TextView)v.findViewById(R.id.tvLikeCount);
		holder.videoLogo = (ImageView)v.findViewById(R.id.ivVideologo);
		
		
		
		// bindView depends on this tag being a ViewHolder.
		v.setTag(holder);
		
		return v;
	}
	
}
