package com.calvelia.android.instaG.activity;

final class HideActionBarProgressRunnable
  implements Runnable
{
  final ThumbBaseAbstractActivity activity;

  HideActionBarProgressRunnable(ThumbBaseAbstractActivity paramThumbBaseAbstractActivity)
  {
    this.activity = paramThumbBaseAbstractActivity;
  }

  /**
   * Wraps hideActionBarProgress so it can be posted as a Runnable.
   */
  public final void run()
  {
    this.activity.hideActionBarProgress();
  }
}
