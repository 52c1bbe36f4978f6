/*
 * List adapter for user search results. Each row shows one Author from the activity's users list:
 * the picture, loaded through ImageLoader with a progress bar, goes in the image view; the
 * profileUrl goes in the full-name view; and the userId goes in the username view. A click
 * listener on the username opens that user's info. The list is read from the activity on each
 * call, so a null list gives zero rows.
 */
package com.calvelia.android.instaG.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calvelia.android.instaG.R;
import com.calvelia.android.instaG.data.Author;
import com.calvelia.android.instaG.util.ImageLoader;

final class TagSearchUserAdapter extends BaseAdapter
{
  final TagSearchActivity activity;
  /**
   * There is one loader per adapter, built from the context passed to the constructor.
   */
  ImageLoader imageLoader = null;

  public TagSearchUserAdapter(TagSearchActivity activity, Context context)
  {
    this.activity = activity;
    this.imageLoader = new ImageLoader(context);
  }

  public final int getCount()
  {
    if (this.activity.users == null)
      return 0;
    return this.activity.users.size();
  }

  public final Object getItem(int position)
  {
    if (this.activity.users == null)
      return null;
    return this.activity.users.get(position);
  }

  public final long getItemId(int position)
  {
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    UserViewHolder holder;
    // A row is inflated only when no recycled view is offered; its holder is stored as the tag and
    // read back on later binds.
    if (convertView == null)
    {
      holder = new UserViewHolder(this);
      convertView = this.activity.getLayoutInflater().inflate(R.layout.namesearch_item, null);
      holder.imageView = ((ImageView)convertView.findViewById(R.id.ivProfile));
      holder.userNameView = ((TextView)convertView.findViewById(R.id.tvUsername));
      holder.fullNameView = ((TextView)convertView.findViewById(R.id.tvFullname));
      holder.progressBar = ((ProgressBar)convertView.findViewById(R.id.pbProfile));
      convertView.setTag(holder);
    }
    else
    {
      holder = (UserViewHolder)convertView.getTag();
    }
    if ((this.activity.users != null) && (this.activity.users.size() > position))
    {
      this.imageLoader.displayFromUrl(((Author)this.activity.users.get(position)).picture.url, holder.imageView, holder.progressBar, true);
      holder.fullNameView.setText(((Author)this.activity.users.get(position)).profileUrl);
      holder.userNameView.setText(((Author)this.activity.users.get(position)).userId);
      // A new listener holding the current position is set on every bind, replacing the one left
      // by the row's previous position.
      holder.userNameView.setOnClickListener(new UserNameClickListener(this, position));
    }
    return convertView;
  }
}
