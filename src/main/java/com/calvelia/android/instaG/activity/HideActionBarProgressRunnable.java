package com.calvelia.android.instaG.activity;

final class HideActionBarProgressRunnable
  implements Runnable
{
  final ThumbBaseAbstractActivity activity;

  HideActionBarProgressRunnable(ThumbBaseAbstractActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Wraps hideActionBarProgress so it can be posted as a Runnable.
   */
  public final void run()
  {
    this.activity.hideActionBarProgress();
  }
}
