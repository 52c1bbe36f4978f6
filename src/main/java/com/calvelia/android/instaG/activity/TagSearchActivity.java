/*
 * Lists either tags or users, chosen by the intent action. For the likepeople, followingpeople and
 * followedbypeople actions it hides the search bar, switches to user mode and loads likers or a
 * follow list straight away. Any other action sets up a spinner, a text field and a search button,
 * so the user can search tags or users by text. Results go to tagsCallback or usersCallback.
 * onItemClick then opens either a tag result screen or a user profile, depending on mode.
 */
package com.calvelia.android.instaG.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import com.calvelia.android.instaG.R;
import com.calvelia.android.instaG.actionbar.ActionBarManager;
import com.calvelia.android.instaG.api.ApiFacade;
import com.calvelia.android.instaG.api.PagedListCallback;
import com.calvelia.android.instaG.api.TagListListener;
import com.calvelia.android.instaG.data.Author;
import com.calvelia.android.instaG.data.LabeledCount;
import com.calvelia.android.instaG.util.MediaUtils;

import java.util.ArrayList;

public class TagSearchActivity extends Activity implements AdapterView.OnItemClickListener {
	/**
	 * Both lists are raw ArrayLists; onItemClick casts users entries to Author and tags entries to
	 * LabeledCount, so whatever fills them must store those types.
	 */
	ArrayList users;
	ArrayList tags;
	String action;
	BaseAdapter userAdapter, tagAdapter;
	TagListListener tagsCallback = new TagSearchLoadCallback(this);
	PagedListCallback usersCallback = new TagSearchResultCallback(this);
	ListView listView;
	Button moreButton;
	// 0: items open tag results, 1: items open user info
	int mode = 0;
	private ActionBarManager actionBarManager;

	@Override
	protected void onCreate(Bundle savedInstances) {
		super.onCreate(savedInstances);
		setContentView(R.layout.tagsearch_layout);
		this.listView =  (ListView)this.findViewById(R.id.lvItems);
		this.users = new ArrayList();
		
		this.actionBarManager = new ActionBarManager(this);
				
		this.action = this.getIntent().getAction();
		
		if ("com.calvelia.android.instaG.action.likepeople".equals(action)) {
			String feedId = this.getIntent().getStringExtra("feed_id");
			startSearch();
			ApiFacade.getInstance(this).loadLikes(feedId, usersCallback);
		}
		else if ("com.calvelia.android.instaG.action.followingpeople".equals(action)) {
			String userId = this.getIntent().getStringExtra("user_id");
			searchUsers(userId, true, false);
		}
		else if ("com.calvelia.android.instaG.action.followedbypeople".equals(action)) {
			String userId = this.getIntent().getStringExtra("user_id");
			searchUsers(userId, false, false);
		}
		else {
			
			Spinner spinner = (Spinner) findViewById(R.id.snMode);
			ArrayAdapter<CharSequence> spinnerAdapter = ArrayAdapter.createFromResource(this,
	    		R.array.select_search_method, R.layout.spinner_item);
			spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner.setAdapter(spinnerAdapter);
	
			spinner.setOnItemSelectedListener(new SpinnerSelectionListener(this));
			
			// userAdapter holds a TagListAdapter and is attached for tag searches, while
			// tagAdapter holds a TagSearchUserAdapter attached for user searches, as search()
			// shows.
			this.userAdapter = new TagListAdapter(this);
			this.tagAdapter = new TagSearchUserAdapter(this, this);
			// This local shadows the listView field but looks up the same lvItems view.
			ListView listView =  (ListView)this.findViewById(R.id.lvItems);
			listView.setOnItemClickListener(this);
			
			ImageButton searchButton = (ImageButton)this.findViewById(R.id.btnSearch);
			
			EditText editText = (EditText)this.findViewById(R.id.etText);
			editText.setOnEditorActionListener(new SearchEditorActionListener(this, editText, spinner));
	
		    searchButton.setOnClickListener(new SearchClickListener(this, editText, spinner));
		}
	}
	
	/**
	 * Shared by the three user-list actions: mode 1 makes item clicks open user profiles, the
	 * search bar is hidden, and progress dialog 0 is shown.
	 */
	private void startSearch() {
		this.mode = 1;
		LinearLayout searchLayout = (LinearLayout)this.findViewById(R.id.layoutSearch);
	    searchLayout.setVisibility(View.GONE);
	    listView.setOnItemClickListener(this);
		this.showDialog(0);
	}
	
	/**
	 * paged is passed unchanged to loadFollowList; onCreate passes false for the first load and
	 * loadMoreUsers passes true.
	 */
	final void searchUsers(String userId, boolean following, boolean paged) {
		startSearch();
		ApiFacade.getInstance(this).loadFollowList(userId, usersCallback, following, paged);
	}
	
	/**
	 * Posting to the UI thread lets this be called from any thread.
	 */
	final void showAdapter(BaseAdapter adapter) {
		runOnUiThread(new NotifyDataSetChangedRunnable(this, adapter));
	}
	
	// runs the search typed into the text field; spinner position 0 searches tags
	static void search(TagSearchActivity activity, EditText editText, int position) {
		String query = editText.getText().toString();
		MediaUtils.logDebug("spinner id : " + position);
		// An empty query shows a toast and starts no request; the keyboard is hidden in both
		// cases.
		if (query.length() > 0) {
			activity.showDialog(0);
			// Spinner position 0 selects tag search; any other position selects user search.
			if (position == 0) {
				activity.listView.setAdapter(activity.userAdapter);
				activity.showAdapter(activity.userAdapter);
				ApiFacade.getInstance(activity).searchTags(query, activity.tagsCallback);
			}
			else {
				activity.listView.setAdapter(activity.tagAdapter);
				activity.showAdapter(activity.tagAdapter);
				ApiFacade.getInstance(activity).searchUsers(query, activity.usersCallback);
			}
		}
		else {
			Toast.makeText(activity, "Please input text", Toast.LENGTH_SHORT).show();
		}
		((InputMethodManager) activity.getSystemService("input_method"))
				.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}
	
	static void loadMoreUsers(TagSearchActivity activity, String userId, boolean following) {
		activity.searchUsers(userId, following, true);
	}
	
	/**
	 * Each call creates a new button and adds it as a further footer view below the list items.
	 */
	static void addMoreButton(TagSearchActivity activity) {
		activity.moreButton = new Button(activity);
		activity.moreButton.setBackgroundResource(R.drawable.button_blue);
		activity.moreButton.setText(activity.getString(R.string.more_content));
		activity.listView.addFooterView(activity.moreButton);
		activity.moreButton.setOnClickListener(new TagSearchFollowClickListener(activity));
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		ProgressDialog progressDialog = new ProgressDialog(this);
		if (id == 0) {
			progressDialog.setTitle(getString(R.string.loading));
			progressDialog.setMessage(getString(R.string.waiting));
			progressDialog.setIndeterminate(true);
		 	progressDialog.setCancelable(true);
		}
		return progressDialog;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		Intent intent = null;
		// The position indexes tags in mode 0 and users in mode 1; the user's username is what is
		// passed as the user_id extra.
		if (mode == 0) {
			intent = new Intent("com.calvelia.android.instaG.action.tagsearchresult");
			intent.putExtra("tag_name", ((LabeledCount)this.tags.get(position)).label);
		}
		else {
			intent = new Intent("com.calvelia.android.instaG.action.userinfo");
			intent.putExtra("user_id", ((Author)this.users.get(position)).username);
		}
		startActivity(intent);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		actionBarManager.removeAllActions();
	}
	@Override
	protected void onResume() {
		super.onResume();
		actionBarManager.showHome();
	}
}
