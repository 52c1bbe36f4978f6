/*
 * Receives the result of a follow or unfollow request and posts it to the UI thread as a
 * FollowStatusUpdateRunnable, so the view changes it makes happen there.
 */
package com.calvelia.android.instaG.activity;

import com.calvelia.android.instaG.api.StatusCallback;

final class FollowStatusCallback
  implements StatusCallback
{
  final ThumbUserInfoActivity activity;

  FollowStatusCallback(ThumbUserInfoActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onStatus(String id, boolean status)
  {
    // The status goes before the id here, matching the order of the runnable's constructor.
    this.activity.runOnUiThread(new FollowStatusUpdateRunnable(this, status, id));
  }
}
