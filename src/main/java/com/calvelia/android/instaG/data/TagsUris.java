package com.calvelia.android.instaG.data;

import android.net.Uri;

/**
 * The provider matches this URI for the whole tags table, and "tags/#" for a numeric feed_id.
 */
public interface TagsUris {
	Uri tagsUri= Uri.parse("content://com.calvelia.android.instag.endpointprovider/tags");
}
