package com.calvelia.android.instaG.activity;

import android.view.View;

import com.calvelia.android.instaG.util.AdBannerManager;

final class ThumbLoadRunnable
  implements Runnable
{
  final ThumbBaseAbstractActivity activity;

  ThumbLoadRunnable(ThumbBaseAbstractActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Both branches load the ad. The loader is hidden (GONE) when there is no next page, and
   * shown otherwise.
   */
  public final void run()
  {
    if (this.activity.nextUrl == null)
    {
      this.activity.loadMoreFooter.setVisibility(View.GONE);
      AdBannerManager.getInstance(this.activity).loadAd(this.activity.adView);
      return;
    }
    this.activity.loadMoreFooter.bindButton(this.activity);
    AdBannerManager.getInstance(this.activity).loadAd(this.activity.adView);
  }
}
