/*
 * Sends a follow or unfollow request for one user, choosing the action from the is_follow flag
 * stored for that user. A stored 1 leads to unfollow and any other value leads to follow. The
 * result goes to the activity's userInfoCallback.
 */
package com.calvelia.android.instaG.activity;

import android.database.Cursor;
import android.net.Uri;
import android.view.View;

import com.calvelia.android.instaG.api.ApiFacade;
import com.calvelia.android.instaG.api.RelationshipAction;
import com.calvelia.android.instaG.data.UserUris;

final class ThumbFollowToggleClickListener
  implements View.OnClickListener
{
  final ThumbUserInfoActivity activity;
  private final String userId;

  ThumbFollowToggleClickListener(ThumbUserInfoActivity activity, String userId)
  {
    this.activity = activity;
    this.userId = userId;
  }

  public final void onClick(View view)
  {
    Uri uri = Uri.withAppendedPath(UserUris.userUri, this.userId);
    Cursor cursor = this.activity.getContentResolver().query(uri, new String[] { "is_follow" }, null, null, null);
    // Without a stored row no request is sent and no progress is shown; the cursor is still closed
    // below.
    if ((cursor != null) && (cursor.getCount() > 0))
    {
      cursor.moveToFirst();
      // Toggle the current relationship
      RelationshipAction action = cursor.getInt(0) == 1 ? RelationshipAction.unfollow : RelationshipAction.follow;
      // The cursor is closed before showActionBarProgress and the request start.
      cursor.close();
      this.activity.showActionBarProgress();
      // getInstance is called with the activity before the static request; its return value is not
      // kept.
      ApiFacade.getInstance(this.activity);
      ApiFacade.loadRelationship(this.userId, action, this.activity.userInfoCallback);
    }
    else if (cursor != null)
      cursor.close();
  }
}
