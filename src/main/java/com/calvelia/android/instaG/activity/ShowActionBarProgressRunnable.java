package com.calvelia.android.instaG.activity;

final class ShowActionBarProgressRunnable
  implements Runnable
{
  final ThumbBaseAbstractActivity activity;

  ShowActionBarProgressRunnable(ThumbBaseAbstractActivity paramThumbBaseAbstractActivity)
  {
    this.activity = paramThumbBaseAbstractActivity;
  }

  /**
   * Wraps showActionBarProgress so it can be posted as a Runnable.
   */
  public final void run()
  {
    this.activity.showActionBarProgress();
  }
}
