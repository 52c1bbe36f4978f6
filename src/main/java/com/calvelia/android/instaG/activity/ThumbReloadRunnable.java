package com.calvelia.android.instaG.activity;

final class ThumbReloadRunnable
  implements Runnable
{
  final ThumbBaseAbstractActivity activity;

  ThumbReloadRunnable(ThumbBaseAbstractActivity paramThumbBaseAbstractActivity)
  {
    this.activity = paramThumbBaseAbstractActivity;
  }

  /**
   * Wraps prepareLoad so it can be posted as a Runnable.
   */
  public final void run()
  {
    this.activity.prepareLoad();
  }
}
