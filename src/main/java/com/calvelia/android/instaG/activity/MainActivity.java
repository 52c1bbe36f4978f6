/*
 * Hosts the app's five tab activities in a TabHost and acts as the action bar controller that
 * those child activities reach through getParent(). onCreate trims the media cache and creates the
 * ActionBarManager. onResume then checks for a stored token: with one it builds the tabs once, and
 * without one it opens the popular feed and finishes. Child activities drive the shared action bar
 * through setMode, setClickListener, removeAllActions and the progress methods, which forward to
 * the same ActionBarManager.
 */
package com.calvelia.android.instaG.activity;

import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TabHost;

import com.calvelia.android.instaG.R;
import com.calvelia.android.instaG.actionbar.ActionBarCallbacks;
import com.calvelia.android.instaG.actionbar.ActionBarManager;
import com.calvelia.android.instaG.actionbar.ActionBarMode;
import com.calvelia.android.instaG.actionbar.ClickListener;
import com.calvelia.android.instaG.actionbar.RefreshListener;
import com.calvelia.android.instaG.auth.InstagramProvider;
import com.calvelia.android.instaG.data.MediaDataStore;
import com.calvelia.android.instaG.util.MediaUtils;

public class MainActivity extends ActivityGroup implements ActionBarCallbacks {
	private TabHost tabHost;
	ActionBarManager actionBarManager;
	private boolean tabsInitialized = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MediaUtils.logDebug("mainactivity oncreate");
		MediaDataStore.getInstance(this).trimCache();
		
        setContentView(R.layout.main_layout);
        this.actionBarManager = new ActionBarManager(this);
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		String s = getString(R.string.checkout);
		// menu.add with only a title gives the item id 0, which is the id onOptionsItemSelected
		// matches to start the checkout screen.
		menu.add(s);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected (MenuItem item) {
		boolean result = false;
		
		switch(item.getItemId())
		{
		
		case 0:
			startActivity(new Intent(this, CheckInActivity.class).putExtra("type", "checkout"));
			result = true;
			break;
		}
		
		return result;
	}

	@Override
	public final void setMode(ActionBarMode barMode, RefreshListener clickListener) {
		// Only REFRESH uses the listener argument; the other modes just change what the action bar
		// shows, so callers may pass null for them.
		switch(barMode) {
		case HOME:
			this.actionBarManager.showHome();
			break;
		case HOME_CHECKIN:
			this.actionBarManager.showLogo();
			break;
		case SEARCH:
			this.actionBarManager.showSearch();
			break;
		case REFRESH:
			this.actionBarManager.setRefreshListener(clickListener);
			break;
		}
	}
	
	@Override
	public final void setClickListener(ClickListener clickListener) {
		// Skips the call when the manager has not been created yet, that is before onCreate has
		// run.
		if (this.actionBarManager != null) {
			this.actionBarManager.setClickListener(clickListener);
		}
	}
	
	@Override
	public final void showProgress() {
		// showProgress and hideProgress post to the UI thread, so callers on other threads can use them.
		runOnUiThread(new ShowProgressRunnable(this));
	}
	
	@Override
	public final void removeAllActions() {
		actionBarManager.removeAllActions();
	}
	
	@Override
	public final void hideProgress() {
		runOnUiThread(new HideProgressRunnable(this));
	}
	
	private void setupTabs() {
		tabHost = (TabHost) findViewById(R.id.tabhost);
        LocalActivityManager mlam = getLocalActivityManager();
        // setup must receive the LocalActivityManager because each tab's content is an Intent that
        // starts an activity inside this group.
        tabHost.setup(mlam);
        TabHost.TabSpec timelineSpec = tabHost.newTabSpec("timeline").setIndicator(null,
        		getResources().getDrawable(R.drawable.button_home_selector)).setContent(new Intent("com.calvelia.android.instaG.action.timeline"));
        tabHost.addTab(timelineSpec);
        TabHost.TabSpec popularSpec = tabHost.newTabSpec("popular").setIndicator(null,
        		getResources().getDrawable(R.drawable.button_home_popular_selector)).setContent(new Intent("com.calvelia.android.instaG.action.popularfeed").putExtra("type", "tabtype"));
        tabHost.addTab(popularSpec);
        TabHost.TabSpec likeSpec = tabHost.newTabSpec("Likes").setIndicator(null,
        		getResources().getDrawable(R.drawable.button_home_like_selector)).setContent(new Intent("com.calvelia.android.instaG.action.likefeed"));
        tabHost.addTab(likeSpec);
        TabHost.TabSpec SelfSpec = tabHost.newTabSpec("Self").setIndicator(null,
        		getResources().getDrawable(R.drawable.button_home_mypic_selector)).setContent(new Intent("com.calvelia.android.instaG.action.userinfo").putExtra("type", "tabtype"));
        tabHost.addTab(SelfSpec);
        TabHost.TabSpec LocationSpec = tabHost.newTabSpec("Location").setIndicator(null,
        		getResources().getDrawable(R.drawable.button_home_place_selector)).setContent(new Intent("com.calvelia.android.instaG.action.location"));
        tabHost.addTab(LocationSpec);
        
        // same dark background behind every tab
        for (int i = 0; i < 5; ++i) {
            tabHost.getTabWidget().getChildAt(i).setBackgroundResource(R.drawable.black_title_bar);
        }
	}

	
	@Override
	protected void onResume() {
		MediaUtils.logDebug("mainactivity onResume");
		MediaUtils.initScreenWidth(this);
		boolean hasToken = new InstagramProvider().hasToken(this);
		// Without a token the tabs flag is cleared and the popular feed is opened in place of this
		// activity, which finishes.
		if (!hasToken) {
			tabsInitialized = false;
			startActivity(new Intent("com.calvelia.android.instaG.action.popularfeed"));
			finish();
		}
		else if (!tabsInitialized) {
			setupTabs();
			tabsInitialized = true;
		}
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		MediaUtils.logDebug("mainactivity onPause");
		super.onPause();
	}
	
	@Override
	protected void onDestroy() {
		MediaUtils.logDebug("mainactivity oncreate");
		super.onDestroy();
	}
}
