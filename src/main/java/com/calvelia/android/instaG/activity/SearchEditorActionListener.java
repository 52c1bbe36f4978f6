/*
 * Starts the same search as the search button when the keyboard's search action fires. It passes
 * the text field and the spinner's selected position.
 */
package com.calvelia.android.instaG.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

final class SearchEditorActionListener
  implements TextView.OnEditorActionListener
{
  final TagSearchActivity activity;
  private final EditText searchText;
  private final Spinner spinner;

  SearchEditorActionListener(TagSearchActivity activity, EditText searchText, Spinner spinner)
  {
    this.activity = activity;
    this.searchText = searchText;
    this.spinner = spinner;
  }

  public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event)
  {
    boolean handled = false;
    // Only the search action is handled; returning false for other actions leaves them to the
    // framework's default handling. No empty-text check is made on this path.
    if (actionId == EditorInfo.IME_ACTION_SEARCH)
    {
      TagSearchActivity.search(this.activity, this.searchText, this.spinner.getSelectedItemPosition());
      handled = true;
    }
    return handled;
  }
}
