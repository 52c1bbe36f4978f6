/*
 * Grid adapter for the thumbnail screens. Each cell shows the image of one Story from the
 * activity's items list, loaded through ImageLoader with a progress bar. A video badge is added
 * when the story's title is "video". The list is read from the activity on every call, so a null
 * list shows no cells.
 */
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

final class ThumbPopularAdapter extends BaseAdapter
{
  final ThumbBaseAbstractActivity activity;
  ImageLoader imageLoader = null;

  public ThumbPopularAdapter(ThumbBaseAbstractActivity activity, Context context)
  {
    this.activity = activity;
    this.imageLoader = new ImageLoader(context);
  }

  public final int getCount()
  {
    if (this.activity.items == null)
      return 0;
    return this.activity.items.size();
  }

  public final Object getItem(int position)
  {
    return this.activity.items.get(position);
  }

  public final long getItemId(int position)
  {
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    ThumbPopularViewHolder holder;
    if (convertView == null)
    {
      // A view is inflated only when none is offered for reuse; its holder is stored as the tag
      // and read back on later binds.
      convertView = this.activity.getLayoutInflater().inflate(R.layout.thumbnailfeeds_item, null);
      holder = new ThumbPopularViewHolder(this);
      holder.imageView = ((ImageView)convertView.findViewById(R.id.ivPopular));
      holder.progressBar = ((ProgressBar)convertView.findViewById(R.id.pbPopular));
      convertView.setTag(holder);
    }
    else
    {
      holder = (ThumbPopularViewHolder)convertView.getTag();
    }
    if ((this.activity.items != null) && (this.activity.items.size() > position))
    {
      // The title must be non-null. The badge is set on every bind because recycled rows keep
      // their previous state. INVISIBLE keeps the layout space.
      if (((Story)this.activity.items.get(position)).title.equals("video"))
        convertView.findViewById(R.id.ivVideologo).setVisibility(View.VISIBLE);
      else
        convertView.findViewById(R.id.ivVideologo).setVisibility(View.INVISIBLE);
      // The image request is made on every bind, with the current position's URL and the cell's
      // own progress bar.
      this.imageLoader.displayFromUrl(((Story)this.activity.items.get(position)).image.url, holder.imageView, holder.progressBar, true);
    }
    return convertView;
  }
}
