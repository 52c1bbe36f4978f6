package com.calvelia.android.instaG.activity;

final class ThumbAdapterRefreshRunnable
  implements Runnable
{
  final ThumbBaseAbstractActivity activity;

  ThumbAdapterRefreshRunnable(ThumbBaseAbstractActivity activity)
  {
    this.activity = activity;
  }

  /**
   * hideActionBarProgress runs before the grid adapter is told its data changed.
   */
  public final void run()
  {
    this.activity.hideActionBarProgress();
    this.activity.gridAdapter.notifyDataSetChanged();
  }
}
