/*
 * Wraps the ActionBar view found in an Activity's layout and sets up its logo, home button, search
 * and refresh actions, click routing and progress indicator. The constructor looks up the bar and
 * places a small logo with a left margin, and later calls add actions or move that same logo view.
 * Most methods do nothing when no bar was found. The action objects and ClickDelegate get this
 * manager so they can reach the activity.
 */
package com.calvelia.android.instaG.actionbar;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.markupartist.android.widget.ActionBar;
import com.markupartist.android.widget.ActionBar.IntentAction;
import com.calvelia.android.instaG.R;
import com.calvelia.android.instaG.activity.TagSearchActivity;
import com.calvelia.android.instaG.util.MediaUtils;

/**
 * responsible for handling the action bar UI
 */
public final class ActionBarManager {
    /**
     * Null when the activity was null or its layout has no R.id.actionbar view; the guarded
     * methods then return with no effect.
     */
    private ActionBar actionBar;

    /**
     * Package-visible so HomeButtonAction can start a new activity from it and finish it.
     */
    Activity activity;

    public ActionBarManager(Activity act)   {
        activity=act;

        if( activity != null )  {
            actionBar=(ActionBar)activity.findViewById(R.id.actionbar);

            if( actionBar != null ) {
                actionBar.setHomeLogo(R.drawable.home_logo_small);
                // The logo view's params are cast to RelativeLayout.LayoutParams, so the bar's
                // layout must hold that view in a RelativeLayout.
                ImageView iv=(ImageView)actionBar.findViewById(R.id.actionbar_home_logo);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)iv.getLayoutParams();
                params.setMargins(MediaUtils.dpToPx(activity,10),0,0,0);
                iv.setLayoutParams(params);
            }
        }
    }

    public void showSearch()    {
        // Tapping the added action opens TagSearchActivity through an explicit Intent.
        if( actionBar != null )
            actionBar.addAction(new IntentAction(activity,new Intent(activity,TagSearchActivity.class)));
    }

    public void setRefreshListener(RefreshListener listener)    {
        if( actionBar != null ) {
            actionBar.addAction(new RefreshButtonAction(this, listener));
        }
    }

    public void setClickListener(ClickListener click)   {
        actionBar.setOnClickListener(new ClickDelegate(this, click));
    }

    public void showHome()  {
        if( actionBar != null ) {
            ImageView iv=(ImageView)actionBar.findViewById(R.id.actionbar_home_logo);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)iv.getLayoutParams();
            // Widens the logo's left margin from the 10dp set in the constructor to 50dp, then
            // installs the home action and makes the bar visible.
            params.setMargins(MediaUtils.dpToPx(activity,50),0,0,0);
            iv.setLayoutParams(params);
            actionBar.setHomeAction(new HomeButtonAction(this));

            actionBar.setVisibility(View.VISIBLE);
        }
    }

    public void showLogo()  {
        actionBar.setHomeLogo(R.drawable.logo_big);

        ImageView iv=(ImageView)actionBar.findViewById(R.id.actionbar_home_logo);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)iv.getLayoutParams();
        // Centers the logo in its parent; unlike the constructor and showHome, this changes no
        // margin and does not reapply the params.
        params.addRule(RelativeLayout.CENTER_IN_PARENT);

        actionBar.setVisibility(View.VISIBLE);
    }

    public void removeAllActions() {
        if( actionBar != null ) {
            actionBar.removeAllActions();
        }
    }

    public void showProgress() {
        if( actionBar != null )
            actionBar.setProgressBarVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        if( actionBar != null )
            actionBar.setProgressBarVisibility(View.INVISIBLE);
    }
}
