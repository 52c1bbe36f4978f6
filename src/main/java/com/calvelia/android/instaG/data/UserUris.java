/*
 * Content URI selecting the provider's whole user table, without id filter.
 */
package com.calvelia.android.instaG.data;

import android.net.Uri;

public interface UserUris {
	Uri userUri=Uri.parse("content://com.calvelia.android.instag.endpointprovider/user");
}
