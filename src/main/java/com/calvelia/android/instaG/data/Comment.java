package com.calvelia.android.instaG.data;

/**
 * Mutable holder for a comment's author, creation time and text.
 */
public final class Comment {

	public Author author;
	public String createdTime;
	public String text;
	
	public Comment() {}
	
}
