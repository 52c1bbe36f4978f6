/*
 * Shows the load-more footer of a thumbnail activity while the list is scrolled to its end and a
 * next page exists, and hides it otherwise. Without a next page it leaves the footer as it is.
 */
package com.calvelia.android.instaG.activity;

import android.view.View;
import android.widget.AbsListView;

final class ThumbScrollListener
  implements AbsListView.OnScrollListener
{
  final ThumbBaseAbstractActivity activity;

  ThumbScrollListener(ThumbBaseAbstractActivity activity)
  {
    this.activity = activity;
  }

  public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
      int totalItemCount)
  {
    if (this.activity.nextUrl != null)
    {
      // Show the loader only when the last item is visible
      if (totalItemCount == visibleItemCount + firstVisibleItem)
      {
        this.activity.loadMoreFooter.setVisibility(View.VISIBLE);
        return;
      }
      this.activity.loadMoreFooter.setVisibility(View.GONE);
    }
  }

  public final void onScrollStateChanged(AbsListView view, int scrollState)
  {
  }
}
