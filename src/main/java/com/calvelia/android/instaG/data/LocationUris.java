/*
 * Content URI selecting the provider's whole location table, without id filter.
 */
package com.calvelia.android.instaG.data;

import android.net.Uri;

public interface LocationUris {
	Uri locationUri=Uri.parse("content://com.calvelia.android.instag.endpointprovider/location");
}
