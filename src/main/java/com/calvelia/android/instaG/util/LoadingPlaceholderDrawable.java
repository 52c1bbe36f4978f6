/*
 * Solid drawable in the photo background colour that holds a weak link to an ImageLoadTask, so the
 * task can be found from the drawable.
 */
package com.calvelia.android.instaG.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import com.calvelia.android.instaG.R;

import java.lang.ref.WeakReference;

final class LoadingPlaceholderDrawable extends ColorDrawable
{

    private final WeakReference taskRef;

    public LoadingPlaceholderDrawable(Context context, ImageLoadTask task)
    {
        super(context.getResources().getColor(R.color.photo_background));
        taskRef = new WeakReference(task);
    }

    public final ImageLoadTask getTask()
    {
        ImageLoadTask task; 
        try {
        	// Returns null once the task has been collected; any exception from get or the cast is
        	// printed and also gives null.
        	task = (ImageLoadTask)taskRef.get();
        }catch(Exception e){
        	task = null;
        	e.printStackTrace();
        }
        return task;
    }
}
