/*
 * Caches the picture, username, full-name and progress views of one search-result row so
 * TagSearchUserAdapter looks them up once per inflated row.
 */
package com.calvelia.android.instaG.activity;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

final class UserViewHolder
{
  ImageView imageView;
  TextView userNameView;
  TextView fullNameView;
  ProgressBar progressBar;
  final TagSearchUserAdapter owner;

  UserViewHolder(TagSearchUserAdapter owner)
  {
    this.owner = owner;
  }
}
