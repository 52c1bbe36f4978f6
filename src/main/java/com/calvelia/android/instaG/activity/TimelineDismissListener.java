/*
 * When its dialog is dismissed for any reason, calls onFeedStop on the TimelineActivity, the same
 * step LikeStatusCallback runs after each like result.
 */
package com.calvelia.android.instaG.activity;

import android.content.DialogInterface;

final class TimelineDismissListener
  implements DialogInterface.OnDismissListener
{
  final TimelineActivity activity;

  TimelineDismissListener(TimelineActivity activity)
  {
    this.activity = activity;
  }

  public final void onDismiss(DialogInterface dialog)
  {
    this.activity.onFeedStop();
  }
}
