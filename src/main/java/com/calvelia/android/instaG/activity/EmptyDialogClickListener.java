package com.calvelia.android.instaG.activity;

import android.content.DialogInterface;

final class EmptyDialogClickListener
  implements DialogInterface.OnClickListener
{
  final AbstractCommonTabActivity activity;

  EmptyDialogClickListener(AbstractCommonTabActivity paramAbstractCommonTabActivity)
  {
    this.activity = paramAbstractCommonTabActivity;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
  }
}
