/*
 * Stand-in for the action-bar widget (com.markupartist.android.widget.ActionBar), which is not
 * served under this name. Only the members the app calls.
 */
package com.markupartist.android.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.calvelia.android.instaG.R;

/**
 * Builds the bar in code with a fixed dark background: a home button hidden until setHomeAction
 * binds it, a logo, a right-aligned row that addAction fills with buttons, and a small progress
 * bar, initially invisible, placed left of that row and shown only through
 * setProgressBarVisibility.
 */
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

    private static void bind(ImageButton button, final AbstractAction action) {
        button.setImageResource(action.getDrawable());
        button.setOnClickListener(action::performAction);
    }

    public void setHomeLogo(int drawable) {
        logo.setImageResource(drawable);
    }

    /** Shows the home action at the left. */
    public void setHomeAction(AbstractAction action) {
        bind(home, action);
        home.setVisibility(View.VISIBLE);
    }

    /** Adds an action at the right. */
    public void addAction(AbstractAction action) {
        ImageButton button = actionButton(getContext());
        bind(button, action);
        actions.addView(button);
    }

    public void removeAllActions() {
        actions.removeAllViews();
    }

    public void setProgressBarVisibility(int visibility) {
        progress.setVisibility(visibility);
    }

    /** An action with a drawable; a click on it runs performAction. */
    public abstract static class AbstractAction {

        private final int drawable;

        public AbstractAction(int drawable) {
            this.drawable = drawable;
        }

        public int getDrawable() {
            return drawable;
        }

        public abstract void performAction(View view);
    }

    /**
     * An action whose click starts the intent. The only caller uses it for search, so it shows the
     * platform's search icon.
     */
    public static class IntentAction extends AbstractAction {

        private final Context context;
        private final Intent intent;

        public IntentAction(Context context, Intent intent) {
            super(android.R.drawable.ic_menu_search);
            this.context = context;
            this.intent = intent;
        }

        @Override
        public void performAction(View view) {
            context.startActivity(intent);
        }
    }
}
