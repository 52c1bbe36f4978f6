/*
 * Runnable that MediaInfoTask posts to its main handler; it passes the task's parsed Feed, which
 * may be null, to itemCallback if one is set.
 */
package com.calvelia.android.instaG.api;

/**
 * returns the media through the callback
 */
final class MediaInfoCallback implements Runnable {
    final MediaInfoTask task;

    MediaInfoCallback(MediaInfoTask mediaInfoTask) {
        task=mediaInfoTask;
    }

    @Override
    public void run() {
        if( task.itemCallback != null )
            task.itemCallback.onMedia(task.info);
    }
}
