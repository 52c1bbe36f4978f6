/*
 * Receives one page of results with its next-page URL, closes progress dialog 0, and posts the
 * page to the UI thread. A null page only closes the dialog.
 */
package com.calvelia.android.instaG.activity;

import java.util.ArrayList;

import com.calvelia.android.instaG.api.PagedListCallback;

final class TagSearchResultCallback
  implements PagedListCallback
{
  final TagSearchActivity activity;

  TagSearchResultCallback(TagSearchActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onPage(ArrayList items, String nextUrl)
  {
    try
    {
      this.activity.dismissDialog(0);
    }
    catch (Exception e)
    {
    }
    // A null nextUrl is passed on as the query, which later removes the more footer.
    if (items != null)
      this.activity.runOnUiThread(new TagResultsUpdateRunnable(this, items, nextUrl));
  }
}
