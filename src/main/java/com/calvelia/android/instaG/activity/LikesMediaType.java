/*
 * Tells MediaSaveClickListener whether the row shows a video or an image, and so which save dialog
 * to open.
 */
package com.calvelia.android.instaG.activity;

enum LikesMediaType {
	VIDEO,
	IMAGE
}
