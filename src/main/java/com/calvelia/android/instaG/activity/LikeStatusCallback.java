package com.calvelia.android.instaG.activity;

import android.content.ContentValues;
import android.database.Cursor;

import com.calvelia.android.instaG.api.StatusCallback;
import com.calvelia.android.instaG.data.FeedUris;

final class LikeStatusCallback
  implements StatusCallback
{
  final TimelineActivity activity;

  LikeStatusCallback(TimelineActivity paramTimelineActivity)
  {
    this.activity = paramTimelineActivity;
  }

  @Override
  public final void onStatus(String paramString, boolean paramBoolean)
  {
    // onFeedStop runs even on failure. Only a successful result updates the stored row.
    this.activity.onFeedStop();
    if (paramBoolean)
    {
      // Reads this feed's local row so it can be flipped without refetching.
      Cursor localCursor = this.activity.getContentResolver().query(FeedUris.feedUri, new String[] { "user_has_liked", "likes" }, "feed_id=?", new String[] { paramString }, null);
      if ((localCursor != null) && (localCursor.getCount() > 0))
      {
        localCursor.moveToFirst();
        boolean bool = localCursor.getInt(0) == 1;
        int i = localCursor.getInt(1);
        ContentValues localContentValues = new ContentValues();
        // Toggle the like state and adjust the count accordingly
        localContentValues.put("user_has_liked", Boolean.valueOf(!bool));
        // For example, liked with 5 likes becomes unliked with 4, and unliked with 5 becomes liked
        // with 6.
        i = bool ? i - 1 : i + 1;
        localContentValues.put("likes", Integer.valueOf(i));
        this.activity.getContentResolver().update(FeedUris.feedUri, localContentValues, "feed_id=?", new String[] { paramString });
        TimelineActivity.postUiUpdate(this.activity);
      }
      // Closed for every non-null cursor, including empty results.
      if (localCursor != null)
        localCursor.close();
    }
  }
}
