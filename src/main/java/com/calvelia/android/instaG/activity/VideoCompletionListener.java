package com.calvelia.android.instaG.activity;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

/**
 * Swaps back to the still image when playback ends. INVISIBLE hides the video but keeps its layout
 * space, unlike GONE.
 */
final class VideoCompletionListener
  implements MediaPlayer.OnCompletionListener
{
  final SingleFeedActivity activity;
  private final ImageView imageView;
  private final VideoView videoView;

  VideoCompletionListener(SingleFeedActivity paramSingleFeedActivity, ImageView paramImageView, VideoView paramVideoView)
  {
    this.activity = paramSingleFeedActivity;
    this.imageView = paramImageView;
    this.videoView = paramVideoView;
  }

  public final void onCompletion(MediaPlayer paramMediaPlayer)
  {
    this.imageView.setVisibility(View.VISIBLE);
    this.videoView.setVisibility(View.INVISIBLE);
  }
}
