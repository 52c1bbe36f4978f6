/*
 * Mutable post record with counts, three image sizes, an optional location, a tag list, an author
 * and, for videos, two video URLs.
 */
package com.calvelia.android.instaG.data;

import java.util.ArrayList;

public final class Feed {

    public Location location;
    public int commentCount;
    public String link;
    public int likeCount;
    public String createdTime;
    public Image lowImage;
    public Image standardImage;
    public Image thumbnailImage;
    public String type;
    public String filter;
    public ArrayList tags;
    /**
     * Provider row id that MediaDataStore sets from the insert URI when a new row is written.
     */
    public int localId;
    public User user;
    public boolean userHasLiked;
    public String feedId;
    public String caption;
    public String lowVideoUrl;
    public String standardVideoUrl;

    public Feed() {

    }
}
