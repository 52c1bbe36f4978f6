/*
 * When the dialog it is attached to is dismissed, for any reason, calls hideProgress on the
 * thumbnail activity.
 */
package com.calvelia.android.instaG.activity;

import android.content.DialogInterface;

final class ThumbDismissListener
  implements DialogInterface.OnDismissListener
{
  final ThumbBaseAbstractActivity activity;

  ThumbDismissListener(ThumbBaseAbstractActivity activity)
  {
    this.activity = activity;
  }

  public final void onDismiss(DialogInterface dialog)
  {
    this.activity.hideProgress();
  }
}
