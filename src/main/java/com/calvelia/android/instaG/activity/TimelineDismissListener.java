package com.calvelia.android.instaG.activity;

import android.content.DialogInterface;

final class TimelineDismissListener
  implements DialogInterface.OnDismissListener
{
  final TimelineActivity activity;

  TimelineDismissListener(TimelineActivity paramTimelineActivity)
  {
    this.activity = paramTimelineActivity;
  }

  /**
   * Any dismissal, including back, calls onFeedStop, however the dialog closes.
   */
  public final void onDismiss(DialogInterface paramDialogInterface)
  {
    this.activity.onFeedStop();
  }
}
