/*
 * Handles the result of a like request on the timeline. It calls onFeedStop on every result,
 * successful or not. On success it flips the feed's stored liked flag, moves the like count by
 * one, and asks the activity to refresh the list.
 */
package com.calvelia.android.instaG.activity;

import android.content.ContentValues;
import android.database.Cursor;

import com.calvelia.android.instaG.api.StatusCallback;
import com.calvelia.android.instaG.data.FeedUris;

final class LikeStatusCallback
  implements StatusCallback
{
  final TimelineActivity activity;

  LikeStatusCallback(TimelineActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onStatus(String id, boolean status)
  {
    this.activity.onFeedStop();
    if (status)
    {
      // Looks up the row by feed_id; if no row matches, nothing is written and no refresh is
      // posted.
      Cursor cursor = this.activity.getContentResolver().query(FeedUris.feedUri, new String[] { "user_has_liked", "likes" }, "feed_id=?", new String[] { id }, null);
      if ((cursor != null) && (cursor.getCount() > 0))
      {
        cursor.moveToFirst();
        boolean liked = cursor.getInt(0) == 1;
        int likes = cursor.getInt(1);
        ContentValues values = new ContentValues();
        // Toggle the like state and adjust the count accordingly
        values.put("user_has_liked", Boolean.valueOf(!liked));
        // Example: liked with 10 likes becomes not liked with 9; not liked with 10 becomes liked
        // with 11.
        likes = liked ? likes - 1 : likes + 1;
        values.put("likes", Integer.valueOf(likes));
        this.activity.getContentResolver().update(FeedUris.feedUri, values, "feed_id=?", new String[] { id });
        TimelineActivity.postUiUpdate(this.activity);
      }
      if (cursor != null)
        cursor.close();
    }
  }
}
