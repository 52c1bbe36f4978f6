package com.calvelia.android.instaG.activity;

final class ThumbAdapterRefreshRunnable
  implements Runnable
{
  final ThumbBaseAbstractActivity activity;

  ThumbAdapterRefreshRunnable(ThumbBaseAbstractActivity paramThumbBaseAbstractActivity)
  {
    this.activity = paramThumbBaseAbstractActivity;
  }

  /**
   * clearFeed runs before the grid adapter is told its data changed.
   */
  public final void run()
  {
    this.activity.clearFeed();
    ((ThumbBaseAbstractActivity)this.activity).gridAdapter.notifyDataSetChanged();
  }
}
