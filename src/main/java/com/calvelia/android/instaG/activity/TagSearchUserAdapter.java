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

/**
 * Lists the activity's users. The shared list is read on every call, so changes show after
 * notifyDataSetChanged.
 */
final class TagSearchUserAdapter extends BaseAdapter
{
  final TagSearchActivity activity;
  ImageLoader imageLoader = null;

  public TagSearchUserAdapter(TagSearchActivity paramTagSearchActivity, Context context)
  {
    this.activity = paramTagSearchActivity;
    this.imageLoader = new ImageLoader(context);
  }

  public final int getCount()
  {
    // A null list counts as empty.
    if (this.activity.users == null)
      return 0;
    return this.activity.users.size();
  }

  public final Object getItem(int paramInt)
  {
    if (this.activity.users == null)
      return null;
    return this.activity.users.get(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    // Ids are positions, so they are not stable when the list changes.
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    UserViewHolder localUserViewHolder;
    // Rows are inflated once and their child views cached in the tag holder. Recycled rows reuse
    // that holder.
    if (paramView == null)
    {
      localUserViewHolder = new UserViewHolder(this);
      paramView = this.activity.getLayoutInflater().inflate(R.layout.namesearch_item, null);
      localUserViewHolder.imageView = ((ImageView)paramView.findViewById(R.id.ivProfile));
      localUserViewHolder.userNameView = ((TextView)paramView.findViewById(R.id.tvUsername));
      localUserViewHolder.fullNameView = ((TextView)paramView.findViewById(R.id.tvFullname));
      localUserViewHolder.progressBar = ((ProgressBar)paramView.findViewById(R.id.pbProfile));
      paramView.setTag(localUserViewHolder);
    }
    else
    {
      localUserViewHolder = (UserViewHolder)paramView.getTag();
    }
    // Positions beyond the list leave the recycled row's old content untouched.
    if ((this.activity.users != null) && (this.activity.users.size() > paramInt))
    {
      this.imageLoader.displayFromUrl(((Author)this.activity.users.get(paramInt)).picture.url, localUserViewHolder.imageView, localUserViewHolder.progressBar, true);
      localUserViewHolder.fullNameView.setText(((Author)this.activity.users.get(paramInt)).profileUrl);
      localUserViewHolder.userNameView.setText(((Author)this.activity.users.get(paramInt)).userId);
      // A new listener on each bind ties the click to this row's current position.
      localUserViewHolder.userNameView.setOnClickListener(new UserNameClickListener(this, paramInt));
    }
    return paramView;
  }
}
