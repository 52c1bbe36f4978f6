package com.calvelia.android.instaG.activity;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.widget.Button;
import android.widget.TextView;

import com.calvelia.android.instaG.R;
import com.calvelia.android.instaG.data.UserUris;

final class FollowStatusUpdateRunnable
  implements Runnable
{
  final FollowStatusCallback owner;
  private final boolean following;
  private final String userId;

  FollowStatusUpdateRunnable(FollowStatusCallback paramFollowStatusCallback, boolean paramBoolean, String paramString)
  {
    this.owner = paramFollowStatusCallback;
    this.following = paramBoolean;
    this.userId = paramString;
  }

  /**
   * hideActionBarProgress always runs. The stored flag, button and text change only after a
   * successful result.
   */
  public final void run()
  {
    this.owner.activity.hideActionBarProgress();
    if (this.following)
    {
      Uri localUri = Uri.withAppendedPath(UserUris.userUri, this.userId);
      Cursor localCursor = this.owner.activity.getContentResolver().query(localUri, new String[] { "is_follow" }, null, null, null);
      // Reads the stored is_follow flag. A null cursor or missing row leaves the views as they
      // are.
      if ((localCursor != null) && (localCursor.getCount() > 0))
      {
        localCursor.moveToFirst();
        // The stored flag takes the new relationship, so the next tap sends the opposite action.
        ContentValues localContentValues = new ContentValues();
        localContentValues.put("is_follow", Integer.valueOf(localCursor.getInt(0) == 0 ? 1 : 0));
        this.owner.activity.getContentResolver().update(localUri, localContentValues, "user_id=?", new String[] { this.userId });
        Button localButton = (Button)this.owner.activity.findViewById(R.id.btnFollow);
        TextView localTextView = (TextView)this.owner.activity.findViewById(R.id.tvFollow);
        // is_follow 0 picks the selected drawable with the wantunfollow text. Any other value
        // picks the plain drawable with the wantfollow text.
        if (localCursor.getInt(0) == 0)
        {
          localButton.setBackgroundResource(R.drawable.button_follwing_selected);
          localTextView.setText(this.owner.activity.getString(R.string.wantunfollow));
        }
        else
        {
          localButton.setBackgroundResource(R.drawable.button_follwing);
          localTextView.setText(this.owner.activity.getString(R.string.wantfollow));
        }
      }
      if (localCursor != null)
        localCursor.close();
    }
  }
}
