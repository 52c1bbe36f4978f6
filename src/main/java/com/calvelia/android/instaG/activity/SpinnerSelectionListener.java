/*
 * Keeps the TagSearchActivity's mode equal to the spinner's selected position, falling back to 0
 * when the selection is cleared.
 */
package com.calvelia.android.instaG.activity;

import android.view.View;
import android.widget.AdapterView;

final class SpinnerSelectionListener
  implements AdapterView.OnItemSelectedListener
{
  final TagSearchActivity activity;

  SpinnerSelectionListener(TagSearchActivity activity)
  {
    this.activity = activity;
  }

  public final void onItemSelected(AdapterView parent, View view, int position, long id)
  {
    this.activity.mode = position;
  }

  public final void onNothingSelected(AdapterView parent)
  {
    this.activity.mode = 0;
  }
}
