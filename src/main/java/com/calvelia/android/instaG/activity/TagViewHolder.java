/*
 * Holds a tag row's name and count views so TagListAdapter looks them up once.
 */
package com.calvelia.android.instaG.activity;

import android.widget.TextView;

final class TagViewHolder
{
  TextView tagNameView;
  TextView tagCountView;
  final TagListAdapter owner;

  TagViewHolder(TagListAdapter owner)
  {
    this.owner = owner;
  }
}
