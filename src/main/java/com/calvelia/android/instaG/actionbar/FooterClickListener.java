package com.calvelia.android.instaG.actionbar;

import android.view.View;

/**
 * the interface responsible for handling the click event in the footer
 */
public interface FooterClickListener {
    /**
     * Receives the clicked footer button from either click handler.
     */
    void onFooterViewClick(View v);
}
