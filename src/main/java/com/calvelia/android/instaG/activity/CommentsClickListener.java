/*
 * On tap, opens CommentsActivity for the feed that the SingleFeedActivity currently shows, passing
 * that feed's id as the "feed_id" extra.
 */
package com.calvelia.android.instaG.activity;

import android.content.Intent;
import android.view.View;

final class CommentsClickListener
  implements View.OnClickListener
{
  final SingleFeedActivity activity;

  CommentsClickListener(SingleFeedActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    Intent intent = new Intent(this.activity, CommentsActivity.class);
    // The feed is read when the tap happens, so the activity's feed must be set before the view
    // can be tapped.
    intent.putExtra("feed_id", this.activity.feed.feedId);
    this.activity.startActivity(intent);
  }
}
