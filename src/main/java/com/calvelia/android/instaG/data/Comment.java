package com.calvelia.android.instaG.data;

/**
 * Mutable holder for a comment's author, id and text.
 */
public final class Comment {

	public Author author;
	public String commentId;
	public String text;
	
	public Comment() {}
	
}
