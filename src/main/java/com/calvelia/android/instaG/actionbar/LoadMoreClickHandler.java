package com.calvelia.android.instaG.actionbar;

import android.view.View;

/**
 * responsible for handling the click on load more button
 */
final class LoadMoreClickHandler implements View.OnClickListener {
    final LoadMoreFooter loadMore;

    LoadMoreClickHandler(LoadMoreFooter loadMoreFooter) {
        this.loadMore = loadMoreFooter;
    }

    @Override
    public void onClick(View v) {
        // This fails with NullPointerException when no listener has been set.
        loadMore.listener.onFooterViewClick(v);
    }
}
