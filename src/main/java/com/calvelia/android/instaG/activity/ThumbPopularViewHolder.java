/*
 * Caches a thumbnail cell's image and progress views so ThumbPopularAdapter looks them up once per
 * inflated cell.
 */
package com.calvelia.android.instaG.activity;

import android.widget.ImageView;
import android.widget.ProgressBar;

final class ThumbPopularViewHolder
{
  public ImageView imageView;
  public ProgressBar progressBar;
  final ThumbPopularAdapter owner;

  ThumbPopularViewHolder(ThumbPopularAdapter owner)
  {
    this.owner = owner;
  }
}
