/*
 * On tap, starts the user-info action with the id of the user who posted the shown feed as the
 * "user_id" extra. The intent names an action, not a class.
 */
package com.calvelia.android.instaG.activity;

import android.content.Intent;
import android.view.View;

final class UserInfoClickListener
  implements View.OnClickListener
{
  final SingleFeedActivity activity;

  UserInfoClickListener(SingleFeedActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    Intent intent = new Intent("com.calvelia.android.instaG.action.userinfo");
    intent.putExtra("user_id", this.activity.feed.user.userId);
    this.activity.startActivity(intent);
  }
}
