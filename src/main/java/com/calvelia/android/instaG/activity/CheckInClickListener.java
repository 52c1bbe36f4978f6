/*
 * Opens the check-in screen with the "type" extra set to "checkin" when its view is tapped, then
 * finishes the ThumbPopularActivity that created it.
 */
package com.calvelia.android.instaG.activity;

import android.content.Intent;
import android.view.View;

final class CheckInClickListener
  implements View.OnClickListener
{
  final ThumbPopularActivity activity;

  CheckInClickListener(ThumbPopularActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    Intent intent = new Intent(this.activity, CheckInActivity.class);
    intent.putExtra("type", "checkin");
    this.activity.startActivity(intent);
    // finish runs after startActivity, so going back from the check-in screen does not return to
    // this activity.
    this.activity.finish();
  }
}
