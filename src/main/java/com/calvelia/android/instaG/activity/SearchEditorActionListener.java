package com.calvelia.android.instaG.activity;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

final class SearchEditorActionListener
  implements TextView.OnEditorActionListener
{
  final TagSearchActivity activity;
  private final EditText searchText;
  private final Spinner spinner;

  SearchEditorActionListener(TagSearchActivity paramTagSearchActivity, EditText paramEditText, Spinner paramSpinner)
  {
    this.activity = paramTagSearchActivity;
    this.searchText = paramEditText;
    this.spinner = paramSpinner;
  }

  /**
   * Returns true only for the search action, so that key is consumed. Other actions return false
   * and keep their default handling.
   */
  public final boolean onEditorAction(TextView paramTextView, int paramInt, KeyEvent paramKeyEvent)
  {
    boolean bool = false;
    // 3 is the IME search action
    if (paramInt == 3)
    {
      TagSearchActivity.search(this.activity, this.searchText, this.spinner.getSelectedItemPosition());
      bool = true;
    }
    return bool;
  }
}
