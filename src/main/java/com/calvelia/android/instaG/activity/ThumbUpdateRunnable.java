package com.calvelia.android.instaG.activity;

final class ThumbUpdateRunnable
  implements Runnable
{
  final ThumbBaseAbstractActivity activity;

  ThumbUpdateRunnable(ThumbBaseAbstractActivity paramThumbBaseAbstractActivity)
  {
    this.activity = paramThumbBaseAbstractActivity;
  }

  /**
   * Wraps clearFeed so it can be posted as a Runnable.
   */
  public final void run()
  {
    this.activity.clearFeed();
  }
}
