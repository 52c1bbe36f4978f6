package com.calvelia.android.instaG.activity;

import java.util.ArrayList;

import com.calvelia.android.instaG.api.PagedListCallback;

final class TagSearchResultCallback
  implements PagedListCallback
{
  final TagSearchActivity activity;

  TagSearchResultCallback(TagSearchActivity paramTagSearchActivity)
  {
    this.activity = paramTagSearchActivity;
  }

  @Override
  public final void onPage(ArrayList paramArrayList, String paramString)
  {
    // Dismiss failures are ignored. A null list changes nothing. Otherwise the update runs on the
    // UI thread, carrying the next-page query.
    try
    {
      this.activity.dismissDialog(0);
    }
    catch (Exception localException)
    {
    }
    if (paramArrayList != null)
      this.activity.runOnUiThread(new TagResultsUpdateRunnable(this, paramArrayList, paramString));
  }
}
