/*
 * Binds rows of the timeline's feed cursor into picture feed items. newView inflates the layout
 * once and keeps its child views in a PictureFeedViewHolder stored as the tag. bindView reads the
 * row's columns by index and shows the media from a cached file or from its URL. It then queries
 * the user and location providers for the author's name, avatar and place. Each bind sets new
 * listeners that carry this row's ids. Nothing is bound until the activity marks the feed as
 * loaded.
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
import android.widget.VideoView;

import com.calvelia.android.instaG.R;
import com.calvelia.android.instaG.data.LocationUris;
import com.calvelia.android.instaG.data.UserUris;
import com.calvelia.android.instaG.util.MediaUtils;

final class PictureFeedAdapter extends CursorAdapter {
	final TimelineActivity activity;

	public PictureFeedAdapter(TimelineActivity activity, Context context,
			Cursor c) {
		// The true flag asks the cursor adapter to requery automatically when the content changes.
		super(context, c, true);
		this.activity = activity;
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		// Before the feed is loaded, a row is left exactly as newView or its previous bind left
		// it.
		if (activity.feedLoaded) {
			MediaUtils.logDebug("picturefeed cusor pos : "
					+ cursor.getPosition());
			PictureFeedViewHolder pictureFeedViewHolder = (PictureFeedViewHolder) view
					.getTag();

			// Columns by index: 1 is the feed id, 13 the author id, 5 the share link, 14 the liked
			// flag and 15 the location id.
			String imageId = cursor.getString(1);
			String userId = cursor.getString(13);
			String feedLink = cursor.getString(5);
			boolean userHasLiked = cursor.getInt(14) == 1;
			String locationId = cursor.getString(15);

			// Column 3 holds the media type; any value other than video takes the image branch.
			if (cursor.getString(3).equals("video")) {
				// A local file named by the feed id is preferred; otherwise the picture is loaded
				// from the URL in column 8.
				if (MediaUtils.fileExists(context, imageId)) {
					activity.imageLoader.displayFromFile(imageId,
							pictureFeedViewHolder.pictureView,
							pictureFeedViewHolder.pictureProgress, true, 0);
				} else {
					activity.imageLoader.display(cursor.getString(8),
							pictureFeedViewHolder.pictureView,
							pictureFeedViewHolder.pictureProgress, true, 0,
							imageId);
				}
				// Videos show the overlay logo and open the single feed screen on tap, and the
				// save button gets the URL in column 18.
				pictureFeedViewHolder.videoLogo.setVisibility(View.VISIBLE);
				pictureFeedViewHolder.pictureView
						.setOnClickListener(new OpenFeedListener(this, imageId));

				setMediaClickListener(pictureFeedViewHolder.downloadButton,
						cursor.getString(18), MediaType.VIDEO);

			} else {
				// A recycled row may still carry a video row's tap listener and visibility, so the
				// image branch resets them.
				pictureFeedViewHolder.pictureView
						.setOnClickListener(null);
				pictureFeedViewHolder.pictureView.setVisibility(View.VISIBLE);
				pictureFeedViewHolder.videoView.setVisibility(View.INVISIBLE);
				pictureFeedViewHolder.pictureProgress
						.setVisibility(View.INVISIBLE);
				pictureFeedViewHolder.videoLogo.setVisibility(View.INVISIBLE);

				MediaUtils.logDebug("picturefeed request : " + imageId);
				if (MediaUtils.fileExists(context, imageId)) {
					activity.imageLoader.displayFromFile(imageId,
							pictureFeedViewHolder.pictureView,
							pictureFeedViewHolder.pictureProgress, true, 0);
				} else {
					activity.imageLoader.display(
							cursor.getString(8),
							pictureFeedViewHolder.pictureView,
							pictureFeedViewHolder.pictureProgress, true, 0,
							imageId);
				}

				// Images are saved from the URL in column 10.
				setMediaClickListener(pictureFeedViewHolder.downloadButton,
						cursor.getString(10), MediaType.IMAGE);
			}

			// Column 7 is the like count and column 6 the comment count, and the liked flag picks
			// the like button's drawable.
			pictureFeedViewHolder.likeCountText.setText(String
					.valueOf(cursor.getInt(7)));
			pictureFeedViewHolder.likeButton
					.setBackgroundResource(userHasLiked ? R.drawable.button_like_selected
							: R.drawable.button_like);
			pictureFeedViewHolder.commentCountText.setText(String
					.valueOf(cursor.getInt(6)));
			pictureFeedViewHolder.captionText.setText(cursor.getString(16));
			// Column 4 is parsed as a decimal long, so a non-numeric value throws
			// NumberFormatException.
			pictureFeedViewHolder.elapsedTimeText.setText(MediaUtils
					.formatTimeAgo(Long.valueOf(cursor.getString(4))));

			// The author is looked up by appending the id to the user URI; the projection fixes
			// column 1 as the username and column 2 as the avatar URL.
			Uri userInfoUri = Uri
					.withAppendedPath(UserUris.userUri, userId);
			String[] projection = {
					"user_id",
					"username",
					"profile_picture_url",
			};
			Cursor userInfoCursor = activity.getContentResolver().query(
					userInfoUri, projection, null, null, null);
			// When no matching row is found, this bind sets neither the name nor the avatar.
			if (userInfoCursor != null && userInfoCursor.getCount() > 0) {
				userInfoCursor.moveToFirst();
				MediaUtils.logDebug("picturefeed request : " + userId);
				// As with the media, the avatar prefers a file named by the user id over the URL.
				if (MediaUtils.fileExists(activity, userId)) {
					activity.imageLoader
							.displayFromFile(userId,
									pictureFeedViewHolder.profileImage,
									pictureFeedViewHolder.profileProgress,
									false, R.drawable.profile_bg_small);
				} else {
					activity.imageLoader
							.display(userInfoCursor.getString(2),
									pictureFeedViewHolder.profileImage,
									pictureFeedViewHolder.profileProgress,
									false, R.drawable.profile_bg_small, userId);
				}
			
				pictureFeedViewHolder.username.setText(userInfoCursor
						.getString(1));
			}
			// Closed whether or not a row was found.
			if (userInfoCursor != null) {
				userInfoCursor.close();
			}

			pictureFeedViewHolder.username
					.setOnClickListener(new OpenUserProfileListener(this, userId));

			// A null location id hides the place text and icon.
			if (locationId != null) {
				pictureFeedViewHolder.locationText.setVisibility(View.VISIBLE);
				pictureFeedViewHolder.placeIcon.setVisibility(View.VISIBLE);

				String selection = "location_id=?";
				Cursor locationCursor = activity.getContentResolver().query(
						LocationUris.locationUri, null, selection,
						new String[] { locationId }, null);
				// a recycled row drops the previous row's map link
				pictureFeedViewHolder.locationText.setOnClickListener(null);
				// Location columns 2, 3 and 4 hold the latitude, longitude and name; a null name
				// falls back to a default string.
				if (locationCursor != null && locationCursor.getCount() > 0) {
					locationCursor.moveToFirst();
					double latitude = locationCursor.getDouble(2);
					double longitude = locationCursor.getDouble(3);
					String locationName = locationCursor.getString(4);
					if (locationName == null) {
						locationName = activity.getString(R.string.default_location_name);
					}

					pictureFeedViewHolder.locationText.setText(locationName);

					// The map link is set only when both coordinates are non-zero, so 0.0 and
					// 120.5 get no link.
					if (latitude != 0.0 && longitude != 0.0) {
						pictureFeedViewHolder.locationText
								.setOnClickListener(new OpenMapListener(this, latitude, longitude, locationName));
					}
				}
				if (locationCursor != null) {
					locationCursor.close();
				}
			} else {
				pictureFeedViewHolder.locationText.setVisibility(View.INVISIBLE);
				pictureFeedViewHolder.placeIcon.setVisibility(View.INVISIBLE);
			}

			// onClick listeners
			pictureFeedViewHolder.commentButton
					.setOnClickListener(new OpenCommentsListener(this, imageId));
			// Passes the liked flag read in this bind, which setLike receives as is.
			pictureFeedViewHolder.likeButton
					.setOnClickListener(new LikeToggleListener(this, imageId, userHasLiked));
			pictureFeedViewHolder.likeCountText
					.setOnClickListener(new ShowLikersListener(this, imageId));
			pictureFeedViewHolder.shareButton
					.setOnClickListener(new ShareFeedListener(this, feedLink));
		}

	}

	/**
	 * Called for rows that have no view to recycle; it finds every child view once.
	 */
	@Override
	public View newView(Context context, Cursor cursor,
			ViewGroup parent) {

		View convertView = activity.getLayoutInflater().inflate(
				R.layout.picturefeed_item, null);
		PictureFeedViewHolder pictureFeedViewHolder = new PictureFeedViewHolder(this);

		pictureFeedViewHolder.pictureView = ((ImageView) convertView
				.findViewById(R.id.ivPicturefeed));
		pictureFeedViewHolder.username = ((TextView) convertView
				.findViewById(R.id.tvId));
		pictureFeedViewHolder.commentButton = ((Button) convertView
				.findViewById(R.id.btnComments));
		pictureFeedViewHolder.likeButton = ((Button) convertView
				.findViewById(R.id.btnLikes));
		pictureFeedViewHolder.shareButton = ((Button) convertView
				.findViewById(R.id.btnShare));
		pictureFeedViewHolder.downloadButton = ((Button) convertView
				.findViewById(R.id.btnDownload));
		pictureFeedViewHolder.profileImage = ((ImageView) convertView
				.findViewById(R.id.ivProfile));
		pictureFeedViewHolder.captionText = ((TextView) convertView
				.findViewById(R.id.tvCaption));
		pictureFeedViewHolder.pictureProgress = ((ProgressBar) convertView
				.findViewById(R.id.pbPicturefeed));
		pictureFeedViewHolder.profileProgress = ((ProgressBar) convertView
				.findViewById(R.id.pbProfile));
		pictureFeedViewHolder.locationText = ((TextView) convertView
				.findViewById(R.id.tvLocation));
		pictureFeedViewHolder.elapsedTimeText = ((TextView) convertView
				.findViewById(R.id.tvElapsedTime));
		pictureFeedViewHolder.placeIcon = ((ImageView) convertView
				.findViewById(R.id.ivPlaceIcon));
		pictureFeedViewHolder.commentCountText = ((TextView) convertView
				.findViewById(R.id.tvCommentCount));
		pictureFeedViewHolder.likeCountText = ((TextView) convertView
				.findViewById(R.id.tvLikeCount));
		pictureFeedViewHolder.videoView = ((VideoView) convertView
				.findViewById(R.id.vvVideofeed));
		pictureFeedViewHolder.videoLogo = (ImageView) convertView.findViewById(R.id.ivVideologo);
		
		convertView.setTag(pictureFeedViewHolder);
		return convertView;
	}

	/**
	 * Binds the save button to the media type and save URL picked in bindView.
	 */
	private void setMediaClickListener(View view, String imageUrl,
			MediaType mediaType) {
		view.setOnClickListener(new MediaSaveListener(this, mediaType, imageUrl));
	}
}
