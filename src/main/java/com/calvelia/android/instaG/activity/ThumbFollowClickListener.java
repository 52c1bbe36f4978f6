/*
 * On tap, calls showPeopleList on the ThumbUserInfoActivity with this user's id and true;
 * ThumbUnfollowClickListener makes the same call with false.
 */
package com.calvelia.android.instaG.activity;

import android.view.View;

final class ThumbFollowClickListener
  implements View.OnClickListener
{
  final ThumbUserInfoActivity activity;
  private final String userId;

  ThumbFollowClickListener(ThumbUserInfoActivity activity, String userId)
  {
    this.activity = activity;
    this.userId = userId;
  }

  public final void onClick(View view)
  {
    ThumbUserInfoActivity.showPeopleList(this.activity, this.userId, true);
  }
}
