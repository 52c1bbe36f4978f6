/*
 * Sends the text typed in a comment box as a comment on one feed item when clicked, and reports
 * the outcome to the given callback.
 */
package com.calvelia.android.instaG.activity;

import android.view.View;
import android.widget.EditText;

import com.calvelia.android.instaG.api.ApiFacade;
import com.calvelia.android.instaG.api.StatusCallback;

final class CommentSendListener implements View.OnClickListener {
	final CommentsActivity activity;

	private final EditText commentInput;
	private final String feedId;
	private final StatusCallback callback;
	
	CommentSendListener(CommentsActivity activity, EditText commentInput,
			String feedId, StatusCallback callback) {
		this.activity = activity;
		this.commentInput = commentInput;
		this.feedId = feedId;
		this.callback = callback;
	}

	@Override
	public void onClick(View view) {
		String message = commentInput.getText().toString();
		
		// An empty box sends nothing, but text made only of spaces still counts as non-empty.
		if (message.length() > 0) {
			// getInstance is called with the activity before the static post call.
			ApiFacade.getInstance(activity);
			ApiFacade.postComment(feedId, message, callback);
		}
	}

}
