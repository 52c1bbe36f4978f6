/*
 * Shows a user's profile header above a thumbnail grid of that user's recent media. loadFeed picks
 * tab mode, where the user is "self" and the parent tab container is used, or standalone mode,
 * where the user comes from the user_id extra and the activity has its own action bar. It inserts
 * the profile header, then starts two requests: a requestUserInfo endpoint service call whose
 * result arrives in onIntent, and a media URL load for the grid. onIntent fills the header from
 * the content provider row for that user, so the header views must exist by the time the service
 * answers. tabMode decides where the progress and action-bar hooks go.
 */
package com.calvelia.android.instaG.activity;

import android.content.Intent;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calvelia.android.instaG.R;
import com.calvelia.android.instaG.actionbar.ActionBarCallbacks;
import com.calvelia.android.instaG.actionbar.ActionBarManager;
import com.calvelia.android.instaG.actionbar.ActionBarMode;
import com.calvelia.android.instaG.api.ApiFacade;
import com.calvelia.android.instaG.api.RequestDispatcher;
import com.calvelia.android.instaG.api.StatusCallback;
import com.calvelia.android.instaG.data.UserUris;
import com.calvelia.android.instaG.service.EndpointHandlerService;
import com.calvelia.android.instaG.service.IntentBuilder;
import com.calvelia.android.instaG.service.IntentListener;
import com.calvelia.android.instaG.util.ImageLoader;
import com.calvelia.android.instaG.util.MediaUtils;

import java.net.URL;

public class ThumbUserInfoActivity extends ThumbBaseAbstractActivity implements IntentListener {

    /**
     * Raw type extra; onBackPressed checks this string again instead of tabMode.
     */
    private String type;
    /**
     * Set true only on the tab path of loadFeed and not reset to false anywhere in this class.
     */
    private boolean tabMode = false;
    private ActionBarCallbacks tabContainer;
    private ActionBarManager actionBarManager;

    StatusCallback userInfoCallback = new FollowStatusCallback(this);

    // Opens the list of people the user follows or is followed by.
    static void showPeopleList(final ThumbUserInfoActivity activity, final String userId, final boolean following) {
        final Intent intent = new Intent(activity, TagSearchActivity.class);
        // The two lists differ only in the action string; the user id travels in the user_id extra
        // either way.
        if (following) {
            intent.setAction("com.calvelia.android.instaG.action.followingpeople");
        } else {
            intent.setAction("com.calvelia.android.instaG.action.followedbypeople");
        }
        intent.putExtra("user_id", userId);
        activity.startActivity(intent);
    }

    @Override
    protected final void loadFeed(final Intent intent) {
        final URL url;
        final String userId;
        type = intent.getStringExtra("type");
        // Old grid items are dropped, so a reload starts from an empty list.
        items.clear();
        if (type != null && type.equals("tabtype")) {
            tabMode = true;
            // The parent is cast to ActionBarCallbacks, so in tab mode the hosting activity must
            // implement that interface.
            tabContainer = (ActionBarCallbacks) this.getParent();
            tabContainer.setClickListener(this);
            // In tab mode the user is always the literal "self", which addProfileView and onIntent
            // check to hide the follow controls.
            userId = "self";
            // The header is inserted only while pendingRefresh is false, so a load with a refresh
            // pending does not add another header.
            if (!pendingRefresh) {
                addProfileView(userId);
                pendingRefresh = false;
            }

            // The request carries the feeddownloadcomplete action and the user id; its result
            // reaches onIntent through this activity, which is passed as the IntentListener.
            final Intent activeIntent = IntentBuilder.buildRequestIntent(this, "requestUserInfo", ThumbUserInfoActivity.class,
                    "com.calvelia.android.instaG.action.feeddownloadcomplete");
            activeIntent.putExtra("user_id", userId);
            ApiFacade.getInstance(this);
            ApiFacade.startEndpointService(activeIntent, this);
            // For user "self" the path becomes /users/self/media/recent/?, and for user 123 it
            // becomes /users/123/media/recent/?.
            url = RequestDispatcher.getInstance().buildAuthenticatedUrl(this, String.format("/users/%s/media/recent/?", userId));
        } else {
            actionBarManager = new ActionBarManager(this);
            actionBarManager.showHome();
            actionBarManager.setClickListener(this);

            // Standalone, the user_id extra is the id used for the header, the service request and
            // the media URL alike.
            userId = intent.getStringExtra("user_id");
            if (!pendingRefresh) {
                addProfileView(userId);
                pendingRefresh = false;
            }

            final Intent activeIntent = IntentBuilder.buildRequestIntent(this, "requestUserInfo", ThumbUserInfoActivity.class,
                    "com.calvelia.android.instaG.action.feeddownloadcomplete");
            activeIntent.putExtra("user_id", userId);
            ApiFacade.getInstance(this);
            ApiFacade.startEndpointService(activeIntent, this);
            url = RequestDispatcher.getInstance().buildAuthenticatedUrl(this, String.format("/users/%s/media/recent/?", userId));
        }

        // Dialog 0 is shown only after both requests have been started.
        showDialog(0);
        ApiFacade.getInstance(this);
        ApiFacade.loadUrlMedia(url, this);
    }

    @Override
    protected final void showActionBarProgress() {
        if (tabMode) {
            tabContainer.showProgress();
        } else {
            actionBarManager.showProgress();
        }
    }

    @Override
    protected final void hideActionBarProgress() {
        if (tabMode) {
            tabContainer.hideProgress();
        } else {
            actionBarManager.hideProgress();
        }
    }

    @Override
    protected final void onPauseTask() {
        if (tabMode) {
            tabContainer.removeAllActions();
        } else {
            actionBarManager.removeAllActions();
        }
    }

    @Override
    protected final void onResumeTask() {
        if (tabMode) {
            tabContainer.setMode(ActionBarMode.REFRESH, this);
            tabContainer.setMode(ActionBarMode.SEARCH, null);
        } else {
            actionBarManager.setRefreshListener(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EndpointHandlerService.unregister(this);
    }

    /**
     * Inflates userinfo_item and inserts it at index 1 of rootView, below its first child; the
     * follower and following buttons get listeners for userId, and the follow toggle is wired only
     * for users other than "self".
     */
    private void addProfileView(final String userId) {
        int infoHeight = 100;
        final LinearLayout rootView = (LinearLayout) findViewById(R.id.rootView);
        final LayoutInflater inflater = getLayoutInflater();
        final View infoView = inflater.inflate(R.layout.userinfo_item, null);
        final Button followBtn = (Button) infoView.findViewById(R.id.btnFollow);
        final Button followerBtn = (Button) infoView.findViewById(R.id.btnFollower);
        final Button followingBtn = (Button) infoView.findViewById(R.id.btnFollowing);
        final TextView tvFullname = (TextView) infoView.findViewById(R.id.tvFullname);

        followerBtn.setOnClickListener(new ThumbUnfollowClickListener(this, userId));
        followingBtn.setOnClickListener(new ThumbFollowClickListener(this, userId));
        if ("self".equals(userId)) {
            // The follow button becomes INVISIBLE and keeps its space, while the full name becomes
            // GONE and gives up its space; this header is 100 dp, against 150 dp for other users.
            followBtn.setVisibility(View.INVISIBLE);
            tvFullname.setVisibility(View.GONE);
            infoHeight = 100;
        } else {
            followBtn.setOnClickListener(new ThumbFollowToggleClickListener(this, userId));
            infoHeight = 150;
        }

        // MediaUtils.dpToPx converts the chosen 100 or 150 dp into the height for the layout
        // params.
        final LinearLayout.LayoutParams infoLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                MediaUtils.dpToPx(this, infoHeight));
        rootView.addView(infoView, 1, infoLP);
    }

    @Override
    public void onBackPressed() {
        // In tab mode back goes to the superclass handling; standalone it simply finishes this
        // activity.
        if (type != null && type.equals("tabtype")) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

    @Override
    public final void onIntent(final Intent intent) {
        // Loading UI is ended first, whether the request succeeded or not.
        finishLoading();
        // A missing result extra counts as failure and leaves the header as it was.
        if (intent.getBooleanExtra("result", false)) {
            final String userId = intent.getStringExtra("user_id");

            final ImageView ivProfile = (ImageView) findViewById(R.id.ivProfile);
            final Button btnFeed = (Button) findViewById(R.id.btnFeed);
            final Button btnFollower = (Button) findViewById(R.id.btnFollower);
            final Button btnFollowing = (Button) findViewById(R.id.btnFollowing);
            final Button btnFollow = (Button) findViewById(R.id.btnFollow);
            final TextView tvUsername = (TextView) findViewById(R.id.tvUsername);
            final TextView tvFullname = (TextView) findViewById(R.id.tvFullname);
            final TextView tvFollow = (TextView) findViewById(R.id.tvFollow);
            final ProgressBar pbProfile = (ProgressBar) findViewById(R.id.pbProfile);
            // Header data is read from the stored user row for this id, not from the intent;
            // columns are read by position, so these indexes must match that table's column order.
            final Cursor cursor = getContentResolver().query(UserUris.userUri, null, "user_id=?", new String[] { userId }, null);
            // A null cursor or one with no rows skips the update; only the first row is used.
            if (cursor != null && cursor.getCount() != 0) {
                cursor.moveToFirst();
                final ImageLoader imageLoader = new ImageLoader(this);
                // A stored profile image file named after the user id is preferred; otherwise the
                // string in column 6 is handed to display together with userId.
                if (MediaUtils.fileExists(this, userId)) {
                    imageLoader.displayFromFile(userId, ivProfile, pbProfile, false, R.drawable.profile_bg_small);
                } else {
                    imageLoader.display(cursor.getString(6), ivProfile, pbProfile, false, R.drawable.profile_bg_small, userId);
                }
                // Columns 8, 10 and 9 feed the media, follower and following buttons in that
                // order, so follower is column 10 and following is column 9.
                btnFeed.setText("" + cursor.getInt(8));
                btnFollower.setText("" + cursor.getInt(10));
                btnFollowing.setText("" + cursor.getInt(9));
                if ("self".equals(userId)) {
                    btnFollow.setVisibility(View.GONE);
                    tvFollow.setVisibility(View.GONE);
                } else if (cursor.getInt(11) == 1) {
                    btnFollow.setBackgroundResource(R.drawable.button_follwing_selected);
                    tvFollow.setText(getString(R.string.wantunfollow));
                } else {
                    btnFollow.setBackgroundResource(R.drawable.button_follwing);
                    tvFollow.setText(getString(R.string.wantfollow));
                }
                // Columns 2 and 3 fill the username and full name.
                tvUsername.setText(cursor.getString(2));
                tvFullname.setText(cursor.getString(3));
            }
            // The cursor is closed whenever one was returned, including an empty one.
            if (cursor != null) {
                cursor.close();
            }
            MediaUtils.logDebug("OnServiceHandleCompleted on thumbnailfeed");
        }
    }
}
