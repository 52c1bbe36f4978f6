/*
 * Shows a short "no content" toast over the owner's TagSearchActivity; TagSearchLoadCallback posts
 * it to the UI thread when a tag load returns an empty list.
 */
package com.calvelia.android.instaG.activity;

import android.widget.Toast;

import com.calvelia.android.instaG.R;

final class NoContentToastRunnable
  implements Runnable
{
  final TagSearchLoadCallback owner;

  NoContentToastRunnable(TagSearchLoadCallback owner)
  {
    this.owner = owner;
  }

  public final void run()
  {
    Toast.makeText(this.owner.activity, this.owner.activity.getString(R.string.nocontent), Toast.LENGTH_SHORT).show();
  }
}
