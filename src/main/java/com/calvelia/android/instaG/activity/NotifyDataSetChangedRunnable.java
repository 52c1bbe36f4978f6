/*
 * Tells one BaseAdapter that its data changed, wrapped as a Runnable so the call can be posted to
 * run on the UI thread.
 */
package com.calvelia.android.instaG.activity;

import android.widget.BaseAdapter;

final class NotifyDataSetChangedRunnable
  implements Runnable
{
  final TagSearchActivity activity;
  private final BaseAdapter adapter;

  NotifyDataSetChangedRunnable(TagSearchActivity activity, BaseAdapter adapter)
  {
    this.activity = activity;
    this.adapter = adapter;
  }

  public final void run()
  {
    this.adapter.notifyDataSetChanged();
  }
}
