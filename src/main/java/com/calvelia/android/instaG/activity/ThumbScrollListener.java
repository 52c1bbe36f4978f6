package com.calvelia.android.instaG.activity;

import android.widget.AbsListView;

final class ThumbScrollListener
  implements AbsListView.OnScrollListener
{
  final ThumbBaseAbstractActivity activity;

  ThumbScrollListener(ThumbBaseAbstractActivity paramThumbBaseAbstractActivity)
  {
    this.activity = paramThumbBaseAbstractActivity;
  }

  /**
   * The arguments are first visible, visible count and total. For example, first 10 plus 6 visible
   * of 16 total means the end is reached.
   */
  public final void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3)
  {
    // With no next page, the loader is left as it is.
    if (((ThumbBaseAbstractActivity)this.activity).nextUrl != null)
    {
      // Show the loader only when the last item is visible
      if (paramInt3 == paramInt2 + paramInt1)
      {
        this.activity.feedLoader.setVisibility(0);
        return;
      }
      // 8 is GONE and 0 is VISIBLE.
      this.activity.feedLoader.setVisibility(8);
    }
  }

  public final void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
  {
  }
}
