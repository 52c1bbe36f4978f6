package com.calvelia.android.instaG.activity;

import android.view.View;
import android.widget.AdapterView;

final class SpinnerSelectionListener
  implements AdapterView.OnItemSelectedListener
{
  final TagSearchActivity activity;

  SpinnerSelectionListener(TagSearchActivity paramTagSearchActivity)
  {
    this.activity = paramTagSearchActivity;
  }

  /**
   * mode mirrors the spinner position. With nothing selected it falls back to 0, the first entry.
   */
  public final void onItemSelected(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    this.activity.mode = paramInt;
  }

  public final void onNothingSelected(AdapterView paramAdapterView)
  {
    this.activity.mode = 0;
  }
}
