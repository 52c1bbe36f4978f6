/*
 * Starts a tag search from the search button. It passes the edit text and the spinner's selected
 * position as the search mode, unless the text box is empty.
 */
package com.calvelia.android.instaG.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.calvelia.android.instaG.R;

final class SearchClickListener
  implements View.OnClickListener
{
  final TagSearchActivity activity;
  private final EditText searchText;
  private final Spinner spinner;

  SearchClickListener(TagSearchActivity activity, EditText searchText, Spinner spinner)
  {
    this.activity = activity;
    this.searchText = searchText;
    this.spinner = spinner;
  }

  public final void onClick(View view)
  {
    // Empty text stops here with a toast, and search is not called.
    if (0 == this.searchText.getText().length())
    {
      Toast.makeText(this.activity, this.activity.getString(R.string.notext), Toast.LENGTH_SHORT).show();
      return;
    }
    TagSearchActivity.search(this.activity, this.searchText, this.spinner.getSelectedItemPosition());
  }
}
