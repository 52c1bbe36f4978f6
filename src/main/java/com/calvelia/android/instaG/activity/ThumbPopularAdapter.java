package com.calvelia.android.instaG.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.calvelia.android.instaG.R;
import com.calvelia.android.instaG.data.Story;
import com.calvelia.android.instaG.util.ImageLoader;

/**
 * A grid of story thumbnails backed by the activity's items list.
 */
final class ThumbPopularAdapter extends BaseAdapter
{
  final ThumbBaseAbstractActivity activity;
  ImageLoader imageLoader = null;

  public ThumbPopularAdapter(ThumbBaseAbstractActivity paramThumbBaseAbstractActivity, Context context)
  {
    this.activity = paramThumbBaseAbstractActivity;
    this.imageLoader = new ImageLoader(context);
  }

  public final int getCount()
  {
    if (this.activity.items == null)
      return 0;
    return this.activity.items.size();
  }

  /**
   * Requires items to be non-null and the position to be in range.
   */
  public final Object getItem(int paramInt)
  {
    return this.activity.items.get(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ThumbPopularViewHolder localThumbPopularViewHolder;
    // Rows are inflated once, and the holder tag caches the image and progress views.
    if (paramView == null)
    {
      paramView = this.activity.getLayoutInflater().inflate(R.layout.thumbnailfeeds_item, null);
      localThumbPopularViewHolder = new ThumbPopularViewHolder(this);
      localThumbPopularViewHolder.imageView = ((ImageView)paramView.findViewById(R.id.ivPopular));
      localThumbPopularViewHolder.progressBar = ((ProgressBar)paramView.findViewById(R.id.pbPopular));
      paramView.setTag(localThumbPopularViewHolder);
    }
    else
    {
      localThumbPopularViewHolder = (ThumbPopularViewHolder)paramView.getTag();
    }
    // Out-of-range positions return the row unchanged.
    if ((this.activity.items != null) && (this.activity.items.size() > paramInt))
    {
      // The title must be non-null. The badge is set on every bind because recycled rows keep
      // their previous state. INVISIBLE keeps the layout space.
      if (((Story)this.activity.items.get(paramInt)).title.equals("video"))
        paramView.findViewById(R.id.ivVideologo).setVisibility(View.VISIBLE);
      else
        paramView.findViewById(R.id.ivVideologo).setVisibility(View.INVISIBLE);
      this.imageLoader.displayFromUrl(((Story)this.activity.items.get(paramInt)).image.url, localThumbPopularViewHolder.imageView, localThumbPopularViewHolder.progressBar, true);
    }
    return paramView;
  }
}
