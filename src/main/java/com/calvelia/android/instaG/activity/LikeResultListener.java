/*
 * Handles the result of a like or unlike request by refreshing the likes screen and, on success,
 * copying the change into the local feed data.
 */
package com.calvelia.android.instaG.activity;

import android.content.ContentValues;
import android.database.Cursor;

import com.calvelia.android.instaG.api.StatusCallback;
import com.calvelia.android.instaG.data.FeedUris;

final class LikeResultListener implements StatusCallback {

	final LikesActivity activity;
	
	LikeResultListener(LikesActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onStatus(String feedId, boolean success) {
		// Runs whether or not the request succeeded.
		activity.refreshChildren();
		if (success) {
        	// Reads the stored liked flag and like count for this feed item only.
        	Cursor cursor = activity.getContentResolver().query(FeedUris.likeUri,
        			new String[] { "user_has_liked", "likes"},
        			"feed_id=?", new String[] { feedId }, null);
            cursor.moveToFirst();
            if (cursor != null && cursor.getCount() >0) {
        	    boolean userHasLiked = cursor.getInt(0) == 1;
        	    int count = cursor.getInt(1);
        	    ContentValues values = new ContentValues();
        	    // Example: a row stored as liked with 10 likes becomes not liked with 9 likes.
        	    values.put("user_has_liked", !userHasLiked);
        	    // the like state was toggled, so the count follows it
        	    if (userHasLiked) {
        	    	count--;
        	    } else {
        	    	count++;
        	    }
                values.put("likes", count);
                activity.getContentResolver().update(FeedUris.likeUri, values, "feed_id=?", new String[] { feedId });
                
                // The UI update follows the write, and happens only when a row was found.
                activity.runUiUpdate();
            }
            cursor.close();
		
		}

	}
}
