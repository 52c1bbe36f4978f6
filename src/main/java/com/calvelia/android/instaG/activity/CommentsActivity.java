/*
 * Shows the comments of one feed item, named by the "feed_id" extra, and lets the user post one.
 * onCreate binds the adapter and send button, then asks ApiFacade for the comments. The API
 * answers through onComments and onStatus, and each posts its work with runOnUiThread. A true
 * status runs FinishActivityRunnable.
 */
package com.calvelia.android.instaG.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.calvelia.android.instaG.R;
import com.calvelia.android.instaG.actionbar.ActionBarManager;
import com.calvelia.android.instaG.api.ApiFacade;
import com.calvelia.android.instaG.api.CommentListCallback;
import com.calvelia.android.instaG.api.StatusCallback;

import java.util.ArrayList;

public class CommentsActivity extends Activity implements StatusCallback,
		CommentListCallback {
	ActionBarManager actionBarManager;
	/**
	 * Replaced by each onComments call before the refresh runnable is posted.
	 */
	ArrayList comments;
	CommentsAdapter adapter;

	@Override
	public final void onStatus(String feedId, boolean result) {
		if (result) {
			runOnUiThread(new FinishActivityRunnable(this));
		}
	}

	@Override
	public final void onComments(ArrayList couples) {
		comments = couples;
		runOnUiThread(new RefreshCommentsRunnable(this));
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.comments_layout);
		Intent intent = getIntent();
		adapter = new CommentsAdapter(this, this);
		ListView listView = (ListView) findViewById(R.id.lvComments);
		// Always-scroll transcript mode keeps the list at its newest entries when comments change.
		listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
		listView.setAdapter(adapter);
		actionBarManager = new ActionBarManager(this);
		String feedId = intent.getStringExtra("feed_id");
		EditText editText = (EditText) findViewById(R.id.etComments);
		ImageButton sendButton = (ImageButton) findViewById(R.id.ibComments);
		sendButton
				.setOnClickListener(new CommentSendListener(this, editText,
						feedId, this));

		// getInstance runs before the static loadComments call, and its result is discarded.
		ApiFacade.getInstance(this);
		ApiFacade.loadComments(intent.getStringExtra("feed_id"), this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		actionBarManager.removeAllActions();
		super.onPause();
	}

	@Override
	protected void onResume() {
		actionBarManager.showHome();
		super.onResume();
	}

}
