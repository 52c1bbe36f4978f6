package com.calvelia.android.instaG.activity;

final class ShowActionBarProgressRunnable
  implements Runnable
{
  final ThumbBaseAbstractActivity activity;

  ShowActionBarProgressRunnable(ThumbBaseAbstractActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Wraps showActionBarProgress so it can be posted as a Runnable.
   */
  public final void run()
  {
    this.activity.showActionBarProgress();
  }
}
