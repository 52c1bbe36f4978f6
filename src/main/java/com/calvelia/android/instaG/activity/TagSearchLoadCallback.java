/*
 * Receives a list of tags, closes progress dialog 0, stores the list on the activity and shows the
 * user adapter. It also posts a no-content toast when the list is empty.
 */
package com.calvelia.android.instaG.activity;

import java.util.ArrayList;

import com.calvelia.android.instaG.api.TagListListener;

final class TagSearchLoadCallback
  implements TagListListener
{
  final TagSearchActivity activity;

  TagSearchLoadCallback(TagSearchActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onResult(ArrayList tags)
  {
    try
    {
      // dismissDialog throws if dialog 0 was never shown, so the exception is ignored.
      this.activity.dismissDialog(0);
    }
    catch (Exception e)
    {
    }
    if (tags != null)
    {
      this.activity.tags = tags;
      if (this.activity.tags.size() == 0)
        this.activity.runOnUiThread(new NoContentToastRunnable(this));
      this.activity.showAdapter(this.activity.userAdapter);
    }
  }
}
