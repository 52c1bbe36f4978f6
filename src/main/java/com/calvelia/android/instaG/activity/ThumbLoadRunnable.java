package com.calvelia.android.instaG.activity;

import android.app.Activity;

import com.calvelia.android.instaG.util.AdBannerManager;

final class ThumbLoadRunnable
  implements Runnable
{
  final ThumbBaseAbstractActivity activity;

  ThumbLoadRunnable(ThumbBaseAbstractActivity paramThumbBaseAbstractActivity)
  {
    this.activity = paramThumbBaseAbstractActivity;
  }

  /**
   * Both branches load the ad. The loader is hidden (8 is GONE) when there is no next page, and
   * shown otherwise.
   */
  public final void run()
  {
    if (((ThumbBaseAbstractActivity)this.activity).nextUrl == null)
    {
      this.activity.feedLoader.setVisibility(8);
      AdBannerManager.getInstance(this.activity).loadAd(((ThumbBaseAbstractActivity)this.activity).adView);
      return;
    }
    this.activity.feedLoader.bindButton((Activity)this.activity);
    AdBannerManager.getInstance(this.activity).loadAd(((ThumbBaseAbstractActivity)this.activity).adView);
  }
}
