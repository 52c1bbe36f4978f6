package com.calvelia.android.instaG.api;

/**
 * Relationship actions sent as the "action" parameter.
 */
public enum RelationshipAction {

    /**
     * The lowercase names matter, since toString() supplies the "action" value.
     */
    follow,

    unfollow,

    block,

    unblock,

    approve,

    deny
}
