/*
 * Tab screen listing liked posts from a content provider. requestFeed shows a progress dialog and
 * starts the endpoint service with a request intent. onIntent receives the completion, sets the
 * row limit from the reported count and requeries likeUri up to that many rows. It then swaps the
 * cursor into the adapter and adds or removes the load-more footer depending on whether a next URL
 * came back. The footer asks for the earlier page, and refresh asks without that flag.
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
import com.calvelia.android.instaG.util.MediaUtils;

public class LikesActivity extends AbstractCommonTabActivity implements RefreshListener,ClickListener, FooterClickListener, IntentListener {

	private ListView listView;

	private ActionBarCallbacks tabContainer;
	CursorAdapter adapter;

	/**
	 * Rows shown so far; used as the query limit.
	 */
	private int totalCount = 0;
	boolean feedLoaded;
	private boolean initialLoad;

	private View adView;
	private LoadMoreFooter footerHelper;
	private DialogInterface.OnDismissListener dismissListener = new LikesDismissListener(this);
	StatusCallback feedListener = new LikeResultListener(this);

	private void requestFeed(boolean earlier) {
		feedLoaded = false;
		showDialog(0);
		Intent intent = IntentBuilder.buildRequestIntent(this, "requestLikeFeed", LikesActivity.class, "com.calvelia.android.instaG.action.feeddownloadcomplete");
		// True when called from the footer, false from refresh and the first load.
		intent.putExtra("reqEalier",earlier);
		ApiFacade.getInstance(this);
		ApiFacade.startEndpointService(intent, this);
	}

	// Called by the listeners to update the list on the UI thread
	void runUiUpdate() {
		runOnUiThread(new RefreshLikesRunnable(this));
	}

	final void refreshChildren() {
		if (tabContainer != null) {
			tabContainer.hideProgress();
		}
	}

	@Override
	public final void onClick() {
		if (listView != null) {
			listView.setSelection(0);
		}
	}

	@Override
	public final void onIntent(Intent intent) {
		MediaUtils.logDebug("OnServiceHandleCompleted like");
		refreshChildren();
		// The dialog may already be gone, for example dismissed by the user, so a failing dismiss
		// is ignored.
		try {
			dismissDialog(0);
		} catch (Exception e) {
		}
		// On a failed result only the spinner and dialog are cleared, and the list keeps its data.
		if (intent.getBooleanExtra("result", false)) {
			int count = intent.getIntExtra("count", -1);
			String nextUrl = intent.getStringExtra("next_url");
			// With count 20 and totalCount 40 the limit becomes 60; a count of 0 or a missing
			// count (-1) replaces the total instead.
			if ((count > 0) && (!initialLoad)) {
				totalCount = count + totalCount;
			} else {
				totalCount = count;
			}
			int limit = totalCount;
			// Rows come in ascending _id order; the limit rides on the sort string because this
			// query call has no limit argument.
			Cursor cursor = getContentResolver().query(FeedUris.likeUri, null, null, null, "_id asc limit " + limit);
			// On the first successful result the footer is added before setAdapter, which older
			// ListView versions need for footers to show.
			if (adapter == null) {
				footerHelper.addFooter(this, listView);
				adapter = new LikesAdapter(this,this,cursor);
				listView.setAdapter(adapter);
			} else {
				this.adapter.changeCursor(cursor);
			}
			// No next URL means there is no earlier page, so the load-more footer goes; otherwise
			// it is put back if missing.
			if (nextUrl == null) {
				footerHelper.removeFooter(listView);
			} else if (listView.getFooterViewsCount() <= 0) {
				footerHelper.addFooter(this, listView);
			}
			adapter.notifyDataSetChanged();
			feedLoaded = true;
			AdBannerManager.getInstance(this).loadAd(adView);
		}
	}

	@Override
	public final void onRefresh() {
		requestFeed(false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.picturefeed_layout);
		listView = (ListView) findViewById(R.id.pictureList);
		adView = findViewById(R.id.adview);
		// A parent that does not implement ActionBarCallbacks makes this cast throw.
		tabContainer = (ActionBarCallbacks) getParent();
		footerHelper = new LoadMoreFooter();
		footerHelper.setListener(this);
		requestFeed(false);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		ProgressDialog dialog = new ProgressDialog(this);
		if (id == 0) {
			dialog.setTitle(getString(R.string.loading));
			dialog.setMessage(getString(R.string.waiting));
			dialog.setIndeterminate(true);
			dialog.setCancelable(true);
			dialog.setOnDismissListener(dismissListener);
			if (tabContainer != null) {
				tabContainer.showProgress();
			}
		}
		return dialog;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EndpointHandlerService.unregister(this);
		// changeCursor closes the cursor that the list holds.
		if (adapter != null) {
			adapter.changeCursor(null);
		}
	}

	@Override
	public void onFooterViewClick(View footerView) {
		requestFeed(true);
	}

	@Override
	protected void onPause() {
		tabContainer.removeAllActions();
		super.onPause();
	}

	@Override
	protected void onResume() {
		// Each resume re-adds the refresh and search actions that onPause removes.
		tabContainer.setMode(ActionBarMode.REFRESH, this);
		tabContainer.setMode(ActionBarMode.SEARCH, null );
		super.onResume();
	}
}
