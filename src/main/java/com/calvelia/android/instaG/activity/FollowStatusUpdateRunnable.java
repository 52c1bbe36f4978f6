/*
 * Applies a finished follow-state request to the user profile screen on the UI thread. After a
 * successful result it flips the is_follow flag stored for the user in the content provider. It
 * then sets the follow button's background and label to match the new state. FollowStatusCallback
 * creates it and passes the request status as following.
 */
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

  FollowStatusUpdateRunnable(FollowStatusCallback owner, boolean following, String userId)
  {
    this.owner = owner;
    this.following = following;
    this.userId = userId;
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
      Uri uri = Uri.withAppendedPath(UserUris.userUri, this.userId);
      // Reads the flag through the user's own URI; if no row comes back, nothing is flipped or
      // redrawn and only the progress is hidden.
      Cursor cursor = this.owner.activity.getContentResolver().query(uri, new String[] { "is_follow" }, null, null, null);
      if ((cursor != null) && (cursor.getCount() > 0))
      {
        cursor.moveToFirst();
        // The stored flag takes the new relationship, so the next tap sends the opposite action.
        ContentValues values = new ContentValues();
        values.put("is_follow", Integer.valueOf(cursor.getInt(0) == 0 ? 1 : 0));
        this.owner.activity.getContentResolver().update(uri, values, "user_id=?", new String[] { this.userId });
        Button button = (Button)this.owner.activity.findViewById(R.id.btnFollow);
        TextView textView = (TextView)this.owner.activity.findViewById(R.id.tvFollow);
        // The cursor still holds the value read before the update, so 0 here means the flag was
        // just written as 1. Example: a stored 0 becomes 1, and the button gets the selected
        // background and the unfollow text; a stored 1 becomes 0 and shows the follow text.
        if (cursor.getInt(0) == 0)
        {
          button.setBackgroundResource(R.drawable.button_follwing_selected);
          textView.setText(this.owner.activity.getString(R.string.wantunfollow));
        }
        else
        {
          button.setBackgroundResource(R.drawable.button_follwing);
          textView.setText(this.owner.activity.getString(R.string.wantfollow));
        }
      }
      if (cursor != null)
        cursor.close();
    }
  }
}
