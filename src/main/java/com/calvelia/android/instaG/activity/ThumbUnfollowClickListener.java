/*
 * On tap, calls showPeopleList on the ThumbUserInfoActivity with this user's id and false, the
 * counterpart of ThumbFollowClickListener's true.
 */
package com.calvelia.android.instaG.activity;

import android.view.View;

final class ThumbUnfollowClickListener
  implements View.OnClickListener
{
  final ThumbUserInfoActivity activity;
  private final String userId;

  ThumbUnfollowClickListener(ThumbUserInfoActivity activity, String userId)
  {
    this.activity = activity;
    this.userId = userId;
  }

  public final void onClick(View view)
  {
    ThumbUserInfoActivity.showPeopleList(this.activity, this.userId, false);
  }
}
