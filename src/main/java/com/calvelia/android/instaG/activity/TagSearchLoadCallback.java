package com.calvelia.android.instaG.activity;

import java.util.ArrayList;

import com.calvelia.android.instaG.api.TagListListener;

final class TagSearchLoadCallback
  implements TagListListener
{
  final TagSearchActivity activity;

  TagSearchLoadCallback(TagSearchActivity paramTagSearchActivity)
  {
    this.activity = paramTagSearchActivity;
  }

  @Override
  public final void onResult(ArrayList paramArrayList)
  {
    // Any exception from dismissing dialog 0 is ignored, so the result is still applied even when
    // no dialog is showing.
    try
    {
      this.activity.dismissDialog(0);
    }
    catch (Exception localException)
    {
    }
    // A null list leaves the previous tags in place. An empty list is still stored and also
    // triggers the toast.
    if (paramArrayList != null)
    {
      this.activity.tags = paramArrayList;
      if (this.activity.tags.size() == 0)
        this.activity.runOnUiThread(new NoContentToastRunnable(this));
      this.activity.showAdapter(this.activity.userAdapter);
    }
  }
}
