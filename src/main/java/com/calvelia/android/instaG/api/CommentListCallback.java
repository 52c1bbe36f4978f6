/*
 * Receives the parsed comment list when a comment fetch succeeds.
 */
package com.calvelia.android.instaG.api;

import java.util.ArrayList;

public interface CommentListCallback {
    void onComments(ArrayList comments);
}
