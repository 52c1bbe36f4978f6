package com.calvelia.android.instaG.activity;

import android.content.Intent;
import android.view.View;

final class CheckInClickListener
  implements View.OnClickListener
{
  final ThumbPopularActivity activity;

  CheckInClickListener(ThumbPopularActivity paramThumbPopularActivity)
  {
    this.activity = paramThumbPopularActivity;
  }

  /**
   * Opens CheckInActivity with type "checkin" and finishes this screen, so back does not return
   * here.
   */
  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.activity, CheckInActivity.class);
    localIntent.putExtra("type", "checkin");
    this.activity.startActivity(localIntent);
    this.activity.finish();
  }
}
