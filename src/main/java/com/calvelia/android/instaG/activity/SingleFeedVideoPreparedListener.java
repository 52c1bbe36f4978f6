/*
 * Called once the feed's video is ready to play. It hides the still image, the placeholder and the
 * progress bar, then starts the VideoView.
 */
package com.calvelia.android.instaG.activity;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

final class SingleFeedVideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final SingleFeedActivity activity;
    private final VideoView videoView;
    private final ImageView imageView;
    private final ProgressBar progressBar;
    private final ImageView placeholderView;

    SingleFeedVideoPreparedListener(final SingleFeedActivity myActivity, final ImageView image, final ImageView placeHolder, final ProgressBar progress,
            final VideoView video) {
        activity = myActivity;
        videoView = video;
        imageView = image;
        placeholderView = placeHolder;
        progressBar = progress;
    }

    @Override
    public final void onPrepared(final MediaPlayer mp) {
        // INVISIBLE rather than GONE keeps each view's layout space, so the surrounding layout
        // does not change size when they are hidden.
        imageView.setVisibility(View.INVISIBLE);
        placeholderView.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.INVISIBLE);

        videoView.start();
    }
}
