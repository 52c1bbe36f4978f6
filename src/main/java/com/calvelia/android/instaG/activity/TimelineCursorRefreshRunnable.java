/*
 * Refreshes the timeline list on the UI thread by requerying the feed adapter's cursor.
 */
package com.calvelia.android.instaG.activity;

final class TimelineCursorRefreshRunnable
  implements Runnable
{
  final TimelineActivity activity;
  /**
   * The only constructor sets this to true, so run always takes the requery path.
   */
  private final boolean requeryCursor;

  TimelineCursorRefreshRunnable(TimelineActivity activity)
  {
    this.activity = activity;
    this.requeryCursor = true;
  }

  public final void run()
  {
    if (this.requeryCursor)
    {
      this.activity.feedAdapter.getCursor().requery();
      return;
    }
    this.activity.feedAdapter.notifyDataSetChanged();
  }
}
