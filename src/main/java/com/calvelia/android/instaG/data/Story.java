/*
 * Mutable holder for a titled item with its time, subtitle, link and image.
 */
package com.calvelia.android.instaG.data;

public final class Story {
		public String title;
		public String time;
		public String subtitle;
		public String linkUrl;
		public Image image;
		public Story() {}
}
