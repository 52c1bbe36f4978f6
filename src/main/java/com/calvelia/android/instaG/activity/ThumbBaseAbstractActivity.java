/*
 * Base for grid feeds of thumbnails that load page by page. onCreate sets up the grid and a
 * LoadMoreFooter, then calls the subclass's loadFeed with the launch intent. Results come back
 * through onList, which appends the page to items, records the next page URL and posts runnables
 * that update the grid. onRefresh reloads through loadFeed with the intent's flags set to
 * resetFlags. The footer fetches nextUrl through ApiFacade, passing this activity as the
 * ListCallback. Subclasses supply the loading, the action bar progress and the pause and resume
 * hooks.
 */
package com.calvelia.android.instaG.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.calvelia.android.instaG.R;
import com.calvelia.android.instaG.actionbar.ClickListener;
import com.calvelia.android.instaG.actionbar.FooterClickListener;
import com.calvelia.android.instaG.actionbar.LoadMoreFooter;
import com.calvelia.android.instaG.actionbar.RefreshListener;
import com.calvelia.android.instaG.api.ApiFacade;
import com.calvelia.android.instaG.api.ListCallback;
import com.calvelia.android.instaG.data.Story;
import com.calvelia.android.instaG.util.MediaUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public abstract class ThumbBaseAbstractActivity extends AbstractCommonTabActivity
	implements AdapterView.OnItemClickListener, ListCallback,
	RefreshListener, ClickListener, FooterClickListener {
	protected boolean pendingRefresh;
	protected LoadMoreFooter loadMoreFooter;
	
	private GridView gridView;
	
	String nextUrl;
	/**
	 * onItemClick uses the grid position as an index into this list.
	 */
	protected ArrayList items = new ArrayList();
	protected final int defaultFlags = 0;
	protected int initialFlags = 0;
	protected int resetFlags = 1;

	BaseAdapter gridAdapter;
	private Intent intent;
	protected boolean inTab = false;

	View adView;

	@Override
	public final void onClick() {
		if (this.gridView != null) {
			this.gridView.setSelection(0);
		}
	}
	
	private DialogInterface.OnDismissListener dismissListener = new ThumbDismissListener(this);
	
	@Override
	public final void onList(ArrayList output, String more) {
		// Runs first, so the progress indicators are cleared whether the load succeeded or failed.
		this.finishLoading();
		
		// A null result counts as a failed load. The intro screen opens unless inTab is
		// set.
		if (output == null) {
			if (!this.inTab) {
				startActivity(new Intent("com.calvelia.android.instaG.action.intro"));
				finish();
			}
		}
		else {
			// Pages are appended, so items accumulates across footer loads. more becomes nextUrl,
			// and a null more leaves onFooterViewClick with nothing to fetch.
			this.items.addAll(output);
			nextUrl = more;
			MediaUtils.logDebug("next url : " + nextUrl);
			runOnUiThread(new ThumbLoadRunnable(this));
			runOnUiThread(new ThumbAdapterRefreshRunnable(this));
		}
	}
	@Override
	public final void onRefresh() {
		pendingRefresh = true;
		showActionBarProgress();
		// The same intent carries initialFlags (0) from onCreate and resetFlags (1) on each
		// refresh, so loadFeed receives the value for the kind of load.
		intent.setFlags(resetFlags);
		loadFeed(intent);
	}
	
	protected abstract void loadFeed(Intent intent);
	protected abstract void showActionBarProgress();
	protected abstract void hideActionBarProgress();
	
	protected abstract void onPauseTask();
	protected abstract void onResumeTask() ;
	
	protected final void hideProgress() {
		runOnUiThread(new HideActionBarProgressRunnable(this));
	}
	
	protected final void finishLoading() {
		this.hideProgress();
		
		try {
			// dismissDialog throws if dialog 0 has not been shown, as on a refresh, which uses
			// only the action bar progress; the exception is ignored.
			this.dismissDialog(0); 
		}
		catch(Exception e) {
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
        setContentView(R.layout.thumbnailfeeds_layout);

        adView = findViewById(R.id.adview);
        gridAdapter = new ThumbPopularAdapter(this, this);
		gridView = (GridView)this.findViewById(R.id.picturegrid);
        gridView.setAdapter(gridAdapter);
        
        intent = this.getIntent();
		intent.setFlags(initialFlags);
        
        loadMoreFooter = new LoadMoreFooter();
        loadMoreFooter.setListener(this);

		gridView.setOnItemClickListener(this);
		gridView.setOnScrollListener(new ThumbScrollListener(this));
		
		loadFeed(intent);
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		ProgressDialog progressDialog = new ProgressDialog(this);
		if (id == 0) {
			progressDialog.setTitle(getString(R.string.loading));
			progressDialog.setMessage(getString(R.string.waiting));
			progressDialog.setIndeterminate(true);
		 	progressDialog.setCancelable(true);
		 	progressDialog.setOnDismissListener(dismissListener);
		 	// Android calls onCreateDialog only the first time an id is shown, so this action bar
		 	// progress post happens on the first showDialog(0), not on later ones.
		 	runOnUiThread(new ShowActionBarProgressRunnable(this));
		}
		return progressDialog;
	}

	@Override
    public void onFooterViewClick(View view) {
		// With no next page URL the footer click does nothing.
		if (nextUrl != null) {
			try {
				MediaUtils.logDebug("onClick footer");
				showDialog(0);
				ApiFacade.getInstance(this).loadUrlMedia(new URL(this.nextUrl), this);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		Intent intent = new Intent(this, SingleFeedActivity.class);
		// The clicked Story's subtitle is passed as the feed_id for SingleFeedActivity.
		intent.putExtra("feed_id", ((Story)this.items.get(position)).subtitle);
		startActivity(intent);
	}
	
	@Override
	protected void onPause() {
		// The subclass hooks run before the framework's own pause and resume steps.
		onPauseTask();
		super.onPause();
	}
	@Override
	protected void onResume() {
		onResumeTask();
		super.onResume();
	}
}
