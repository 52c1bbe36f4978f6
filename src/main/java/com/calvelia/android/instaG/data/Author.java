/*
 * Mutable holder for a post author's ids, name, profile link and picture.
 */
package com.calvelia.android.instaG.data;

public final class Author {

    public Image picture;
    public String profileUrl;
    public String username;
    public String userId;

    public Author() {}

}
