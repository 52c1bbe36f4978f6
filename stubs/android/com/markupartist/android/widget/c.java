/*
 * Stand-in for the action-bar widget's intent action: a click starts the intent. The only caller
 * uses it for search, so it shows the platform's search icon.
 */
package com.markupartist.android.widget;

import android.content.Context;
import android.content.Intent;

public class c extends a_2 {

    private final Context context;
    private final Intent intent;

    public c(Context context, Intent intent) {
        super(android.R.drawable.ic_menu_search);
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void b() {
        context.startActivity(intent);
    }
}
