/*
 * Tells MediaSaveListener whether a feed item's media is a video or an image.
 */
package com.calvelia.android.instaG.activity;

enum MediaType {
	VIDEO,
	IMAGE
}
