/*
 * Displays one media item, looked up by the feed_id extra, with its author, caption, counts,
 * location and either a still image or a playable video. onCreate asks ApiFacade.loadMedia for the
 * item, and the API answers through onMedia. onMedia fills the layout and attaches click listeners
 * that each receive this activity and, for most, the loaded Feed. Like, comment, author and likers
 * actions are attached only when an access token is present; share, download and the map link do
 * not depend on it. The action bar shows the home mode while resumed and is cleared on pause.
 */
package com.calvelia.android.instaG.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.calvelia.android.instaG.R;
import com.calvelia.android.instaG.actionbar.ActionBarManager;
import com.calvelia.android.instaG.api.ApiFacade;
import com.calvelia.android.instaG.api.MediaCallback;
import com.calvelia.android.instaG.api.RequestDispatcher;
import com.calvelia.android.instaG.api.StatusCallback;
import com.calvelia.android.instaG.data.Feed;
import com.calvelia.android.instaG.util.ImageLoader;
import com.calvelia.android.instaG.util.MediaUtils;

public class SingleFeedActivity extends Activity implements MediaCallback {
	Button commentsButton, downloadButton, likesButton;
	TextView feedIdView;
	TextView likeCountView;
	ActionBarManager actionBarManager;
	Feed feed;
	StatusCallback feedCallback = new SingleFeedLikeCallback(this);
	ImageLoader imageLoader;
	View adView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        setContentView(R.layout.singlefeed_layout);
        this.adView = findViewById(R.id.adview);
        this.actionBarManager = new ActionBarManager(this);
        
        Intent intent = this.getIntent();
		MediaUtils.logDebug("SingleFeedActivity get feed_id : " + intent.getStringExtra("feed_id"));
		// The loaded item is delivered to onMedia through this activity's MediaCallback
		// implementation.
		ApiFacade.getInstance(this).loadMedia(intent.getStringExtra("feed_id"), this);
		this.imageLoader = new ImageLoader(this);
		
		MediaUtils.logDebug("siglefeed onCreate" + getIntent().getStringExtra("feed_id"));
	}


	@Override
	public final void onMedia(Feed loadedFeed) {
		// A null result leaves the layout unfilled and attaches no listeners.
		if(loadedFeed == null) {
			return;
		}
		
		this.feed = loadedFeed;
		
		this.likesButton = (Button)findViewById(R.id.btnLikes);
		this.commentsButton = (Button)findViewById(R.id.btnComments);
        this.downloadButton = (Button)findViewById(R.id.btnDownload);
        this.feedIdView = (TextView)findViewById(R.id.tvId);
        TextView feedTimestamp = (TextView)findViewById(R.id.tvElapsedTime);
        TextView commentCountView = (TextView)findViewById(R.id.tvCommentCount);
        TextView likeCountText  = (TextView)findViewById(R.id.tvLikeCount);
        // likeCountText and likeCountView both refer to the tvLikeCount view; the field keeps it
        // for the likers click listener attached below.
        likeCountView  = (TextView)findViewById(R.id.tvLikeCount);
        // createdTime passes through Long.valueOf and is shown as the time elapsed since it.
        feedTimestamp.setText(MediaUtils.formatTimeAgo(Long.valueOf(loadedFeed.createdTime)));
        TextView feedText = (TextView)findViewById(R.id.tvCaption);
        
        // An exception while filling these fields, such as a missing user, is printed and the rest
        // of this block is skipped; the remainder of onMedia still runs.
        try {
        	this.likesButton.setBackgroundResource(loadedFeed.userHasLiked?R.drawable.button_like_selected:R.drawable.button_like);

	        likeCountText.setText(""+loadedFeed.likeCount);
	        commentCountView.setText(""+loadedFeed.commentCount);
	        feedIdView.setText(loadedFeed.user.username);
	        feedText.setText(loadedFeed.caption);
        }
        catch (Exception e) {
        	e.printStackTrace();
        }
        TextView loc = (TextView)findViewById(R.id.tvLocation);
        ImageView locIcon = (ImageView)findViewById(R.id.ivPlaceIcon);
        
        if (loadedFeed.location != null) {
        	if (loadedFeed.location.name == null) {
        		// A location with no name gets the default string, written back into the Feed
        		// object itself, so later readers of loadedFeed see it too.
        		loadedFeed.location.name = getString(R.string.default_location_name);
        	}
	        loc.setText(loadedFeed.location.name);
	        locIcon.setVisibility(View.VISIBLE);
        	// The map link needs both coordinates non-zero: a place at latitude 0.0, longitude
        	// 30.0 still shows its name but is not clickable.
        	if (loadedFeed.location.latitude != 0 && loadedFeed.location.longitude != 0) {
		        loc.setOnClickListener(new SingleFeedMapClickListener(this, loadedFeed));
        	}
		}
        else {
        	// INVISIBLE rather than GONE keeps the space of the location text in the layout.
        	loc.setVisibility(View.INVISIBLE);
        	}
        
        Button shareButton = (Button)findViewById(R.id.btnShare);
                shareButton.setOnClickListener(new ShareClickListener(this));
        
		ImageView profileView = (ImageView)findViewById(R.id.ivProfile);
        ProgressBar pbProfileView = (ProgressBar)findViewById(R.id.pbProfile);
        ProgressBar progressBar = (ProgressBar)findViewById(R.id.pbPicturefeed);
        ImageView imageView = (ImageView)findViewById(R.id.ivPicturefeed);
        VideoView videoview = (VideoView)findViewById(R.id.vvVideofeed);
        ImageView videoLogoView = (ImageView)findViewById(R.id.ivVideologo);

        imageLoader.displayFromUrl(loadedFeed.user.profilePicture.url, profileView, pbProfileView, false);
        
        
        // Videos show the low-resolution still and a progress bar alongside the video view; the
        // prepared and completion listeners receive the views they switch between.
        if(loadedFeed.type.equals("video")){
            imageLoader.display(loadedFeed.lowImage.url, imageView, progressBar, false, 0, "instagImage");
            
            progressBar.setVisibility(View.VISIBLE);
            videoLogoView.setVisibility(View.VISIBLE);
    		videoview.setVisibility(View.VISIBLE);
    	    videoview.setVideoURI(Uri.parse(loadedFeed.lowVideoUrl));
    	    videoview.setOnPreparedListener(new SingleFeedVideoPreparedListener(this, videoLogoView, imageView, progressBar, videoview));
    	    videoview.setOnCompletionListener(new VideoCompletionListener(this, imageView, videoview));
	    }
	    else {
	    	// Photos show only the image view; the video view is hidden but keeps its space.
	    	imageView.setVisibility(View.VISIBLE);
    		videoview.setVisibility(View.INVISIBLE);
    		
    		imageLoader.display(loadedFeed.lowImage.url, imageView, progressBar, false, 0, "instagImage");
	    }	
        
	    // Saving the image is wired up whether or not a token exists.
	    this.downloadButton.setOnClickListener(new SingleFeedSaveImageClickListener(this, loadedFeed));
	    
		// user actions are only wired up when logged in
		if (RequestDispatcher.getInstance().getAccessToken(this) != null) {
			this.feedIdView.setOnClickListener(new UserInfoClickListener(this));
		    this.commentsButton.setOnClickListener(new CommentsClickListener(this));
			this.likesButton.setOnClickListener(new FeedActionClickListener(this, loadedFeed));
			this.likeCountView.setOnClickListener(new SingleFeedLikersClickListener(this, loadedFeed));
		}
	}

	@Override
	protected void onPause() {
		actionBarManager.removeAllActions();
		MediaUtils.logDebug("siglefeed onPause");
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		Intent intent = this.getIntent();
		MediaUtils.logDebug("siglefeed onResume " + intent.getStringExtra("feed_id"));
		actionBarManager.showHome();
		super.onResume();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
