/*
 * Content URIs for the provider's feed and like tables, codes 1 and 8.
 */
package com.calvelia.android.instaG.data;

import android.net.Uri;

public interface FeedUris {
	Uri feedUri=Uri.parse("content://com.calvelia.android.instag.endpointprovider/feed");
	Uri likeUri=Uri.parse("content://com.calvelia.android.instag.endpointprovider/like");
}
