package com.calvelia.android.instaG.activity;

import android.widget.BaseAdapter;

final class NotifyDataSetChangedRunnable
  implements Runnable
{
  final TagSearchActivity activity;
  private final BaseAdapter adapter;

  NotifyDataSetChangedRunnable(TagSearchActivity paramTagSearchActivity, BaseAdapter paramBaseAdapter)
  {
    this.activity = paramTagSearchActivity;
    this.adapter = paramBaseAdapter;
  }

  /**
   * Adapter notifications must run on the UI thread. This wraps one so it can be posted there.
   */
  public final void run()
  {
    this.adapter.notifyDataSetChanged();
  }
}
