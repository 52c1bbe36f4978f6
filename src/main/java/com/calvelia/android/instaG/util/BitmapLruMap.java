/*
 * Access-ordered strong bitmap cache for ImageLoader that keeps at most 20 entries; when a put
 * goes past 20, the least recently used bitmap moves into ImageLoader's shared soft-reference
 * cache and leaves this map.
 */
package com.calvelia.android.instaG.util;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

final class BitmapLruMap extends LinkedHashMap {
    final ImageLoader owner;

	BitmapLruMap(ImageLoader loader) {
        // The true flag orders entries by access, so each get refreshes an entry and the eldest is
        // the least recently used.
        super(20, 0.75F, true);
        owner = loader;
    }

    // Entries pushed out of the strong cache are kept in the soft cache
    @Override
    protected final boolean removeEldestEntry(Map.Entry entry) {
        boolean remove;
        if (size() > 20)
        {
            ImageLoader.softCache.put((String)entry.getKey(), new SoftReference((Bitmap)entry.getValue()));
            remove = true;
        } else
        {
            remove = false;
        }
        return remove;
    }
}
