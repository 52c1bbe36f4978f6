package com.calvelia.android.instaG.activity;

import android.content.DialogInterface;

final class ThumbDismissListener
  implements DialogInterface.OnDismissListener
{
  final ThumbBaseAbstractActivity activity;

  ThumbDismissListener(ThumbBaseAbstractActivity paramThumbBaseAbstractActivity)
  {
    this.activity = paramThumbBaseAbstractActivity;
  }

  /**
   * Any dismissal of the dialog, including back, also calls hideProgress.
   */
  public final void onDismiss(DialogInterface paramDialogInterface)
  {
    this.activity.hideProgress();
  }
}
