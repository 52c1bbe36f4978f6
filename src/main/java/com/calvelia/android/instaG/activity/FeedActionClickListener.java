/*
 * Starts a like request for one feed when tapped. It shows the action bar progress, then asks
 * ApiFacade to set the like state, passing the feed's id and its current liked flag. The
 * activity's feedCallback receives the result.
 */
package com.calvelia.android.instaG.activity;

import android.view.View;

import com.calvelia.android.instaG.api.ApiFacade;
import com.calvelia.android.instaG.data.Feed;

final class FeedActionClickListener
  implements View.OnClickListener
{
  final SingleFeedActivity activity;
  private final Feed feed;

  FeedActionClickListener(SingleFeedActivity activity, Feed feed)
  {
    this.activity = activity;
    this.feed = feed;
  }

  public final void onClick(View view)
  {
    this.activity.actionBarManager.showProgress();
    // getInstance is called with the activity before the static setLike call; its return value is
    // not kept.
    ApiFacade.getInstance(this.activity);
    ApiFacade.setLike(this.feed.feedId, this.feed.userHasLiked, this.activity.feedCallback);
  }
}
