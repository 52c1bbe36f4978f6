/*
 * Tab screen that lists the timeline feed from the local feed content provider and fetches new
 * data through the endpoint service. requestFeed starts a requestFeed service call and shows the
 * loading dialog. onIntent stops the tab progress, dismisses the dialog, requeries the provider
 * for the newest itemCount rows and swaps them into the list adapter. Refresh and the load-more
 * footer both go through requestFeed and differ in the reqEalier extra and the loadingEarlier
 * flag, which decides how itemCount changes. onCreate casts the parent activity to
 * ActionBarCallbacks, so this screen must be hosted by a parent that implements it.
 */
package com.calvelia.android.instaG.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.CursorAdapter;
import android.widget.ListView;
import android.widget.VideoView;

import com.calvelia.android.instaG.R;
import com.calvelia.android.instaG.actionbar.ActionBarCallbacks;
import com.calvelia.android.instaG.actionbar.ActionBarMode;
import com.calvelia.android.instaG.actionbar.ClickListener;
import com.calvelia.android.instaG.actionbar.FooterClickListener;
import com.calvelia.android.instaG.actionbar.LoadMoreFooter;
import com.calvelia.android.instaG.actionbar.RefreshListener;
import com.calvelia.android.instaG.api.ApiFacade;
import com.calvelia.android.instaG.api.StatusCallback;
import com.calvelia.android.instaG.data.FeedUris;
import com.calvelia.android.instaG.service.EndpointHandlerService;
import com.calvelia.android.instaG.service.IntentBuilder;
import com.calvelia.android.instaG.service.IntentListener;
import com.calvelia.android.instaG.util.AdBannerManager;
import com.calvelia.android.instaG.util.ImageLoader;
import com.calvelia.android.instaG.util.MediaUtils;

public class TimelineActivity extends AbstractCommonTabActivity implements RefreshListener, ClickListener, FooterClickListener, IntentListener {

    /**
     * False while a request is running, true once onIntent has shown a successful result.
     */
    boolean feedLoaded;

    private ListView listView;
    private ActionBarCallbacks tabContainer;
    private LoadMoreFooter listHelper;
    CursorAdapter feedAdapter;

    /**
     * Number of rows the list query asks for; onIntent either adds to it or replaces it.
     */
    private int itemCount = 0;
    /**
     * True for a refresh and false for a load-more; onIntent reads it to update itemCount.
     */
    private boolean loadingEarlier;

    private VideoView videoView;
    private View adView;
    ImageLoader imageLoader = null;

    StatusCallback feedCallback = new LikeStatusCallback(this);

    private DialogInterface.OnDismissListener dismissListener = new TimelineDismissListener(this);

    private void requestFeed(final boolean loadMore) {
        feedLoaded = false;

        showDialog(0);

        final Intent intent = IntentBuilder.buildRequestIntent(this, "requestFeed", TimelineActivity.class,
                "com.calvelia.android.instaG.action.feeddownloadcomplete");

        // true asks for earlier items, false for a fresh load.
        intent.putExtra("reqEalier", loadMore);
        ApiFacade.getInstance(this);
        ApiFacade.startEndpointService(intent, this);
    }

    /**
     * Runs TimelineCursorRefreshRunnable on the UI thread, so this can be called from any thread.
     */
    static void postUiUpdate(final TimelineActivity activity) {
        activity.runOnUiThread(new TimelineCursorRefreshRunnable(activity));
    }

    final void onFeedStart() {
        // tabContainer is null until onCreate assigns it.
        if (tabContainer != null) {
            tabContainer.showProgress();
        }
    }

    final void onFeedStop() {
        if (tabContainer != null) {
            tabContainer.hideProgress();
        }
    }

    @Override
    public final void onClick() {
        // Tapping the action bar scrolls the list back to its first row.
        if (listView != null) {
            listView.setSelection(0);
        }
    }

    @Override
    public final void onIntent(final Intent intent) {
        MediaUtils.logDebug("OnServiceHandleCompleted");

        onFeedStop();
        // dismissDialog throws if dialog 0 was never shown; the exception is swallowed so the
        // result is still handled.
        try {
            dismissDialog(0);
        } catch (final Exception e) {
            // Ignored.
        }

        if (intent.getBooleanExtra("result", false)) {
            final int tmp = intent.getIntExtra("count", -1);
            final String nextUrl = intent.getStringExtra("next_url");

            // A load-more adds the new count to the total, e.g. 20 shown plus 20 earlier gives 40;
            // a refresh, or a count of 0 or less, replaces the total with that count.
            if (tmp > 0 && !loadingEarlier) {
                itemCount = itemCount + tmp;
            } else {
                itemCount = tmp;
            }

            final int count = itemCount;
            // The limit is appended to the sort order, so the query returns the newest count rows
            // by created_time.
            final Cursor cursor = getContentResolver().query(FeedUris.feedUri, null, null, null, "created_time desc limit " + count);

            // The first successful result adds the footer before setAdapter and creates the
            // adapter; later results only swap the cursor, and changeCursor closes the old one.
            if (feedAdapter == null) {
                listHelper.addFooter(this, listView);
                feedAdapter = new PictureFeedAdapter(this, this, cursor);
                listView.setAdapter(feedAdapter);
            } else {
                feedAdapter.changeCursor(cursor);
            }

            // No next_url means nothing earlier is left to load, so the footer goes away. Otherwise
            // it is put back if a refresh follows its removal.
            if (nextUrl == null) {
                // A refresh after the footer was removed adds it back, because the footer count is
                // checked here.
                listHelper.removeFooter(listView);
            } else if (listView.getFooterViewsCount() <= 0) {
                listHelper.addFooter(this, listView);
            }

            feedAdapter.notifyDataSetChanged();
            feedLoaded = true;

            // Load ad after finish refresh feed
            try {
                AdBannerManager.getInstance(this).loadAd(adView);
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onRefresh() {
        // A refresh reloads from the top, so onIntent replaces itemCount instead of adding to it.
        loadingEarlier = true;
        requestFeed(false);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the findViewById calls below can find the list and ad
        // views.
        setContentView(R.layout.picturefeed_layout);
        imageLoader = new ImageLoader(this);
        listView = (ListView) findViewById(R.id.pictureList);
        adView = findViewById(R.id.adview);

        // Setup action bar callbacks.
        tabContainer = (ActionBarCallbacks) this.getParent();
        tabContainer.setClickListener(this);

        listHelper = new LoadMoreFooter();
        listHelper.setListener(this);

        // Request first load of the media.
        requestFeed(false);
    }

    @Override
    protected Dialog onCreateDialog(final int id) {
        final ProgressDialog dialog = new ProgressDialog(this);
        // Only id 0 gets a title, a message and the dismiss listener; any other id returns a bare
        // ProgressDialog.
        if (id == 0) {
            dialog.setTitle(getString(R.string.loading));
            dialog.setMessage(getString(R.string.waiting));
            dialog.setIndeterminate(true);
            // Cancelable, so the user can close it; the dismissal then reaches
            // TimelineDismissListener.
            dialog.setCancelable(true);
            dialog.setOnDismissListener(dismissListener);
            // Tab progress starts when the dialog is built in onCreateDialog, which Android calls
            // once per id, not each time the dialog is shown.
            onFeedStart();
        }
        return dialog;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EndpointHandlerService.unregister(this);
        // changeCursor closes the cursor that the list holds.
        if (feedAdapter != null) {
            feedAdapter.changeCursor(null);
        }
    }

    @Override
    public void onFooterViewClick(final View view) {
        // A load-more sets loadingEarlier false, so onIntent adds the new count to itemCount.
        loadingEarlier = false;
        requestFeed(true);
    }

    @Override
    protected void onPause() {
        // Actions are removed and any playing video is stopped before the pause is passed on.
        tabContainer.removeAllActions();

        if (videoView != null && videoView.isPlaying()) {
            videoView.stopPlayback();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Refresh is bound to this activity and search to no listener, before the superclass
        // resume runs.
        tabContainer.setMode(ActionBarMode.REFRESH, this);
        tabContainer.setMode(ActionBarMode.SEARCH, null);

        super.onResume();
    }
}
