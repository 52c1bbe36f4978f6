package com.calvelia.android.instaG.actionbar;

import android.view.View;

/**
 * responsible for delegating the click event from the footer to the listener
 */
final class FooterClickDelegate implements View.OnClickListener {
    final LoadMoreFooter loadMore;

    FooterClickDelegate(LoadMoreFooter loadMoreFooter) {
        loadMore = loadMoreFooter;
    }

    @Override
    public void onClick(View v) {
        // This throws NullPointerException if setListener was never called.
        loadMore.listener.onFooterViewClick(v);
    }
}
