package com.calvelia.android.instaG.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvelia.android.instaG.R;
import com.calvelia.android.instaG.data.LabeledCount;

/**
 * Shows tag labels with their counts from the activity's tags list, which may be null.
 */
final class TagListAdapter extends BaseAdapter
{
  final TagSearchActivity activity;

  TagListAdapter(TagSearchActivity paramTagSearchActivity)
  {
    this.activity = paramTagSearchActivity;
  }

  public final int getCount()
  {
    if (this.activity.tags == null)
      return 0;
    return this.activity.tags.size();
  }

  public final Object getItem(int paramInt)
  {
    if (this.activity.tags == null)
      return null;
    return this.activity.tags.get(paramInt);
  }

  /**
   * Positions double as ids.
   */
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    TagViewHolder localTagViewHolder;
    // Views are inflated once per row and reused through the holder tag.
    if (paramView == null)
    {
      localTagViewHolder = new TagViewHolder(this);
      paramView = this.activity.getLayoutInflater().inflate(R.layout.tagsearch_item, null);
      localTagViewHolder.tagNameView = ((TextView)paramView.findViewById(R.id.tvTagName));
      localTagViewHolder.tagCountView = ((TextView)paramView.findViewById(R.id.tvTagCount));
      paramView.setTag(localTagViewHolder);
    }
    else
    {
      localTagViewHolder = (TagViewHolder)paramView.getTag();
    }
    // Out-of-range positions keep whatever the recycled row showed.
    if ((this.activity.tags != null) && (this.activity.tags.size() > paramInt))
    {
      localTagViewHolder.tagNameView.setText(((LabeledCount)this.activity.tags.get(paramInt)).label);
      // The count is turned into a string, because setText with an int would treat it as a
      // resource id.
      localTagViewHolder.tagCountView.setText(""+((LabeledCount)this.activity.tags.get(paramInt)).count);
    }
    return paramView;
  }
}
