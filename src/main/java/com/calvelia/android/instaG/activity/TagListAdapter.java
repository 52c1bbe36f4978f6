/*
 * List adapter that shows each LabeledCount in the activity's tags list as a row with its label
 * and count. It reads the list from the activity on every call, so replacing that list and
 * notifying the adapter is enough to redraw. A null list shows no rows.
 */
package com.calvelia.android.instaG.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvelia.android.instaG.R;
import com.calvelia.android.instaG.data.LabeledCount;

final class TagListAdapter extends BaseAdapter
{
  final TagSearchActivity activity;

  TagListAdapter(TagSearchActivity activity)
  {
    this.activity = activity;
  }

  public final int getCount()
  {
    if (this.activity.tags == null)
      return 0;
    return this.activity.tags.size();
  }

  public final Object getItem(int position)
  {
    if (this.activity.tags == null)
      return null;
    return this.activity.tags.get(position);
  }

  public final long getItemId(int position)
  {
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    TagViewHolder holder;
    // A row is inflated only when no recycled view is offered; the holder stored as its tag saves
    // findViewById calls on later binds.
    if (convertView == null)
    {
      holder = new TagViewHolder(this);
      convertView = this.activity.getLayoutInflater().inflate(R.layout.tagsearch_item, null);
      holder.tagNameView = ((TextView)convertView.findViewById(R.id.tvTagName));
      holder.tagCountView = ((TextView)convertView.findViewById(R.id.tvTagCount));
      convertView.setTag(holder);
    }
    else
    {
      holder = (TagViewHolder)convertView.getTag();
    }
    if ((this.activity.tags != null) && (this.activity.tags.size() > position))
    {
      holder.tagNameView.setText(((LabeledCount)this.activity.tags.get(position)).label);
      // The count is turned into a String first, because setText with an int would look the value
      // up as a string resource id.
      holder.tagCountView.setText(""+((LabeledCount)this.activity.tags.get(position)).count);
    }
    return convertView;
  }
}
