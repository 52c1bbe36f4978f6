/*
 * Shows the comment list held by CommentsActivity in a list view. Counts and items are read
 * straight from activity.comments, so after that list changes, a notifyDataSetChanged call is what
 * makes the rows redraw. Each row's child views are found once and kept in a CommentViewHolder
 * stored as the view's tag. Binding fills in the avatar, author, text and age, and makes the
 * author name open that user.
 */
package com.calvelia.android.instaG.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calvelia.android.instaG.R;
import com.calvelia.android.instaG.data.Comment;
import com.calvelia.android.instaG.util.ImageLoader;
import com.calvelia.android.instaG.util.MediaUtils;

final class CommentsAdapter extends BaseAdapter {
	final CommentsActivity activity;

	ImageLoader imageLoader = null;

	public CommentsAdapter(CommentsActivity activity, Context context) {
		this.activity = activity;
		imageLoader = new ImageLoader(context);
	}
	
	@Override
	public int getCount() {
		// A null list reads as empty, so the list shows no rows.
		return activity.comments == null ? 0 : activity.comments.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.comments != null ? activity.comments.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommentViewHolder commentViewHolder = null;
		// A new row inflates the layout and caches its child views; a recycled row reuses the
		// holder kept in its tag.
		if (convertView == null) {
			commentViewHolder = new CommentViewHolder(this);
			convertView = activity.getLayoutInflater().inflate(
					R.layout.comment_item, null);
			commentViewHolder.avatar = (ImageView) convertView.findViewById(R.id.ivProfile);
		    commentViewHolder.username = (TextView) convertView.findViewById(R.id.tvId);
		    commentViewHolder.captionText = (TextView) convertView.findViewById(R.id.tvCaption);
		    commentViewHolder.timeText = (TextView) convertView.findViewById(R.id.tvTime);
		    commentViewHolder.avatarProgress = (ProgressBar) convertView.findViewById(R.id.pbProfile);
			convertView.setTag(commentViewHolder);
		} else {
			commentViewHolder = (CommentViewHolder) convertView.getTag();
		}
		

		// Guards against a position beyond the current list size; such a row is returned without
		// being filled.
		if (activity.comments != null && activity.comments.size() > position) {
			imageLoader.displayFromUrl(((Comment) activity.comments.get(position)).author.picture.url, commentViewHolder.avatar, commentViewHolder.avatarProgress, true);
			
			commentViewHolder.username.setText(((Comment) activity.comments.get(position)).author.userId);
			commentViewHolder.captionText.setText(((Comment) activity.comments.get(position)).text);
			// createdTime must be a decimal number string of seconds since the epoch.
			commentViewHolder.timeText.setText(MediaUtils.formatTimeAgo(Long.valueOf(((Comment) activity.comments.get(position)).createdTime)));
			// A new listener is set on every bind, so a recycled row opens the user at its new
			// position.
			commentViewHolder.username.setOnClickListener(new OpenCommentUserListener(this, position));
		}
		
		return convertView;
	}

}
