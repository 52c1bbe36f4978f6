package com.calvelia.android.instaG.data;

import android.net.Uri;

/**
 * The provider matches only "tags/#", so this URI needs a numeric id appended.
 */
public interface TagsUris {
	Uri tagsUri= Uri.parse("content://com.calvelia.android.instag.endpointprovider/tags");
}
