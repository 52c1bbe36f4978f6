package com.calvelia.android.instaG.api;

/**
 * specifies the type of the search
 */
public enum SearchType {
    /**
     * Selects parseTagList and the TagListListener.
     */
    Tag,
    /**
     * Selects parseUserList and the paged list callback.
     */
    Name
}
