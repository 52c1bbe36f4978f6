/*
 * When tapped, loads more users for the "user_id" passed in the activity's intent. The boolean
 * argument is true only when the activity's action is the followingpeople action.
 */
package com.calvelia.android.instaG.activity;

import android.view.View;

final class TagSearchFollowClickListener
  implements View.OnClickListener
{
  final TagSearchActivity activity;

  TagSearchFollowClickListener(TagSearchActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    if ("com.calvelia.android.instaG.action.followingpeople".equals(this.activity.action))
    {
      TagSearchActivity.loadMoreUsers(this.activity, this.activity.getIntent().getStringExtra("user_id"), true);
      return;
    }
    TagSearchActivity.loadMoreUsers(this.activity, this.activity.getIntent().getStringExtra("user_id"), false);
  }
}
