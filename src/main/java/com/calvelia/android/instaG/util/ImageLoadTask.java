/*
 * Background task that gets a bitmap by download, by file load, or by download then save,
 * according to its LoadMode, and then shows it in an ImageView held by a weak reference.
 * doInBackground passes its String arguments to loadBitmap, which picks a branch through a lazily
 * built mode-to-case table. onPostExecute hides the progress bar and shows the bitmap or the
 * placeholder. When the loader's fromCache flag is set, it also stores a non-null bitmap in the
 * loader's memory cache under the task's url.
 */
package com.calvelia.android.instaG.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;

final class ImageLoadTask extends AsyncTask
{
    final ImageLoader loader;

    /**
     * Weak so the task does not keep a discarded view reachable; onPostExecute skips the view once
     * it has been collected.
     */
    WeakReference imageRef;
    String url;
    ProgressBar progressBar;
    String fileName;
    int placeholderRes;
    LoadMode mode;
    /**
     * Maps each LoadMode ordinal to the case number used in loadBitmap; it is filled on first use
     * by getModeOrdinals.
     */
    private static int[] loadModeOrdinals;

    public ImageLoadTask(ImageLoader imageLoader, String url, ImageView imageView, ProgressBar progressBar, int placeholderRes, LoadMode loadMode)
    {
        loader = imageLoader;
        imageRef = new WeakReference(imageView);
        this.url = url;
        this.progressBar = progressBar;
        this.placeholderRes = placeholderRes;
        mode = loadMode;
    }

    /**
     * Download-and-save constructor: fileName is where MediaUtils.saveBitmap writes the result,
     * and the mode is fixed to LoadFromUrlSaveFile.
     */
    public ImageLoadTask(ImageLoader imageLoader, String url, ImageView imageView, ProgressBar progressBar, int placeholderRes, String file)
    {
        this.loader = imageLoader;
        this.imageRef = new WeakReference(imageView);
        this.url = url;
        this.progressBar = progressBar;
        this.fileName = file;
        this.placeholderRes = placeholderRes;
        mode = LoadMode.LoadFromUrlSaveFile;
    }

    private Bitmap loadBitmap(String params[])
    {
        Bitmap bitmap = null;
        
        int[] theMode = getModeOrdinals();

        // Cases come from the table rather than from raw ordinals: LoadFromUrl (ordinal 0) maps to
        // 1, LoadFromFile to 2 and LoadFromUrlSaveFile to 3.
        switch (theMode[mode.ordinal()])
        {
        case 1:
            try
            {
                return ImageLoader.downloadBitmap(new URL(params[0]));
            }
            catch(MalformedURLException e)
            {
                e.printStackTrace();
            }
            // a malformed URL falls back to loading from file
            bitmap = MediaUtils.loadBitmap(this.loader.context, params[0]);
            break;
        case 2:
        	bitmap = MediaUtils.loadBitmap(this.loader.context, params[0]);
            break;
            
        case 3:
            try {
                bitmap = ImageLoader.downloadBitmap(new URL(params[0]));
            }
            catch(MalformedURLException e)
            {
                e.printStackTrace();
            }
            // When the URL is malformed, bitmap is still null at this point and is passed to
            // saveBitmap as null.
            MediaUtils.saveBitmap(this.loader.context, fileName, bitmap);
            break;
        }
        
        return bitmap;
    }

	private static int[] getModeOrdinals() {
		int[] ret = loadModeOrdinals;
        if(ret == null)
        {
            // Each slot is set inside its own try, so a missing enum constant leaves its slot 0;
            // that matches no case, and loadBitmap then returns null.
            ret = new int[LoadMode.values().length];
            try
            {
                ret[LoadMode.LoadFromFile.ordinal()] = 2;
            }
            catch(NoSuchFieldError e) { }
            try
            {
                ret[LoadMode.LoadFromUrl.ordinal()] = 1;
            }
            catch(NoSuchFieldError e) { }
            try
            {
                ret[LoadMode.LoadFromUrlSaveFile.ordinal()] = 3;
            }
            catch(NoSuchFieldError e) { }
            loadModeOrdinals = ret;
        }
		return ret;
	}

    @Override
    protected final Object doInBackground(Object args[]){
    	// The varargs array must really be a String[] for this cast to succeed; its first element
    	// is the source read by loadBitmap.
    	String[] params = (String[])args;
        return loadBitmap(params);
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        Bitmap bitmap = (Bitmap)result;
        if(progressBar != null)
            progressBar.setVisibility(View.INVISIBLE);
        if(imageRef != null)
        {
            ImageView imageView = (ImageView)imageRef.get();

            if(imageView!=null){
            	imageView.setBackgroundColor(Color.WHITE);

            	// A null bitmap with no placeholder (0) goes to setImageBitmap(null), which clears
            	// the image and leaves the white background showing.
            	if (bitmap == null && placeholderRes != 0) {
            		imageView.setImageResource(placeholderRes);
            	} else {
            		imageView.setImageBitmap(bitmap);
            	}

            	// Caching only happens while the view is still alive, fromCache is set and the
            	// bitmap is non-null, and the put is made while holding the memoryCache lock.
            	if(this.loader.fromCache)
            		synchronized(this.loader.memoryCache)
            		{
            			if(bitmap != null)
            				this.loader.memoryCache.put(url, bitmap);
            		}
            }
        }
    }

    @Override
    protected final void onProgressUpdate(Object args[])
    {
    }
}
