/*
 * Stand-in for the action-bar widget (com.markupartist.android.widget.ActionBar), which is not
 * served under this name. Only the members the app calls: a(int) sets the home logo, a(a_2) shows
 * the home action, b(a_2) adds an action, a() removes all actions, b(int) sets the progress
 * indicator's visibility.
 */
package com.markupartist.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.calvelia.android.instaG.R;

public class ActionBar extends RelativeLayout {

    private final ImageButton home;
    private final ImageView logo;
    private final LinearLayout actions;
    private final ProgressBar progress;

    public ActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF111111);

        home = actionButton(context);
        home.setVisibility(View.GONE);
        addView(home, params(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE));

        logo = new ImageView(context);
        logo.setId(R.id.actionbar_home_logo);
        addView(logo, params(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE));

        actions = new LinearLayout(context);
        actions.setId(View.generateViewId());
        addView(actions, params(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE));

        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progress.setVisibility(View.INVISIBLE);
        addView(progress, params(RelativeLayout.LEFT_OF, actions.getId()));
    }

    private static LayoutParams params(int verb, int anchor) {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(verb, anchor);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        return params;
    }

    private static ImageButton actionButton(Context context) {
        ImageButton button = new ImageButton(context);
        button.setBackground(null);
        return button;
    }

    private static void bind(ImageButton button, final a_2 action) {
        button.setImageResource(action.a());
        button.setOnClickListener(v -> action.b());
    }

    /** Sets the home logo. */
    public void a(int drawable) {
        logo.setImageResource(drawable);
    }

    /** Shows the home action at the left. */
    public void a(a_2 action) {
        bind(home, action);
        home.setVisibility(View.VISIBLE);
    }

    /** Adds an action at the right. */
    public void b(a_2 action) {
        ImageButton button = actionButton(getContext());
        bind(button, action);
        actions.addView(button);
    }

    /** Removes all actions. */
    public void a() {
        actions.removeAllViews();
    }

    /** Shows or hides the progress indicator. */
    public void b(int visibility) {
        progress.setVisibility(visibility);
    }
}
