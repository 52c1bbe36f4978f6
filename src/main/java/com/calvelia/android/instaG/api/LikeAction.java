package com.calvelia.android.instaG.api;

/**
 * Get/add/delete actions for likes and comments.
 */
public enum LikeAction {
    /**
     * Get lists, Add sends a POST, Delete sends an HTTP DELETE.
     */
    Get,

    Add,

    Delete
}
