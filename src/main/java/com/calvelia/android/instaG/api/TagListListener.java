package com.calvelia.android.instaG.api;

import java.util.ArrayList;

/**
 * responsible for communication to the component that wishes to get the tags
 */
public interface TagListListener    {
    /**
     * Receives the parsed tag list, which may be null.
     */
    void onResult(ArrayList tags);
}
