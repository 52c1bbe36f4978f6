/*
 * When video playback finishes, shows the image view again and hides the video view. INVISIBLE
 * rather than GONE keeps the video's layout space, so the surrounding views do not shift.
 */
package com.calvelia.android.instaG.activity;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

final class VideoCompletionListener
  implements MediaPlayer.OnCompletionListener
{
  final SingleFeedActivity activity;
  private final ImageView imageView;
  private final VideoView videoView;

  VideoCompletionListener(SingleFeedActivity activity, ImageView imageView, VideoView videoView)
  {
    this.activity = activity;
    this.imageView = imageView;
    this.videoView = videoView;
  }

  public final void onCompletion(MediaPlayer mediaPlayer)
  {
    this.imageView.setVisibility(View.VISIBLE);
    this.videoView.setVisibility(View.INVISIBLE);
  }
}
