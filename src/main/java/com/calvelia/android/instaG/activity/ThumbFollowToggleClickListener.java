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

  ThumbFollowToggleClickListener(ThumbUserInfoActivity paramThumbUserInfoActivity, String paramString)
  {
    this.activity = paramThumbUserInfoActivity;
    this.userId = paramString;
  }

  /**
   * Reads the cached is_follow flag and requests the opposite relationship. When the user row is
   * missing, no request is sent.
   */
  public final void onClick(View paramView)
  {
    Uri localUri = Uri.withAppendedPath(UserUris.userUri, this.userId);
    Cursor localCursor = this.activity.getContentResolver().query(localUri, new String[] { "is_follow" }, null, null, null);
    if ((localCursor != null) && (localCursor.getCount() > 0))
    {
      localCursor.moveToFirst();
      // Toggle the current relationship
      RelationshipAction localRelationshipAction = localCursor.getInt(0) == 1 ? RelationshipAction.unfollow : RelationshipAction.follow;
      // The cursor is closed before showActionBarProgress and the request start.
      localCursor.close();
      this.activity.showActionBarProgress();
      ApiFacade.getInstance(this.activity);
      ApiFacade.loadRelationship(this.userId, localRelationshipAction, this.activity.userInfoCallback);
    }
    else if (localCursor != null)
      localCursor.close();
  }
}
