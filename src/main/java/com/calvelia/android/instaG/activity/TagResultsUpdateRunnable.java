/*
 * Applies one page of user search results on the UI thread. A non-empty page replaces the
 * activity's users list, creates and attaches the user adapter on first use, and shows it. An
 * empty page only shows a "no content" toast.
 */
package com.calvelia.android.instaG.activity;

import android.widget.Toast;

import com.calvelia.android.instaG.R;

import java.util.ArrayList;

final class TagResultsUpdateRunnable
  implements Runnable
{
  final TagSearchResultCallback owner;
  private final ArrayList tags;
  private final String query;

  TagResultsUpdateRunnable(TagSearchResultCallback owner, ArrayList tags, String query)
  {
    this.owner = owner;
    this.tags = tags;
    this.query = query;
  }

  public final void run()
  {
    if (this.tags.size() > 0)
    {
      // clear followed by addAll keeps the same list object that the adapter reads from.
      this.owner.activity.users.clear();
      this.owner.activity.users.addAll(this.tags);
      if (this.owner.activity.tagAdapter == null)
      {
        // Created only once; later pages reuse this adapter and the list it reads.
        this.owner.activity.tagAdapter = new TagSearchUserAdapter(this.owner.activity, this.owner.activity);
        TagSearchActivity.addMoreButton(this.owner.activity);
        this.owner.activity.listView.setAdapter(this.owner.activity.tagAdapter);
      }
      // No next page: the "more" footer is not needed
      if (this.query == null)
        this.owner.activity.listView.removeFooterView(this.owner.activity.moreButton);
      this.owner.activity.showAdapter(this.owner.activity.tagAdapter);
      return;
    }
    Toast.makeText(this.owner.activity, this.owner.activity.getString(R.string.nocontent), Toast.LENGTH_SHORT).show();
  }
}
