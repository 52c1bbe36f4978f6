/*
 * Dialog button handler that takes no action on click; it only holds the AbstractCommonTabActivity
 * it was created with.
 */
package com.calvelia.android.instaG.activity;

import android.content.DialogInterface;

final class EmptyDialogClickListener
  implements DialogInterface.OnClickListener
{
  final AbstractCommonTabActivity activity;

  EmptyDialogClickListener(AbstractCommonTabActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
