/*
 * Manages a load-more Button for list screens: bindButton finds it in the layout, or addFooter
 * creates it and appends it to a ListView. Both attach a delegate that reads the listener field
 * only when a tap happens. So setListener may come before or after binding, but it must come
 * before the first tap.
 */
package com.calvelia.android.instaG.actionbar;

import android.app.Activity;
import android.widget.Button;
import android.widget.ListView;

import com.calvelia.android.instaG.R;

/**
 * responsible for all the things with the load more footer in the list view
 */
public final class LoadMoreFooter {
    private Button button;

    FooterClickListener listener;

    public void setVisibility(int V)   {
        if( button != null )
            button.setVisibility(V);
    }

    public void bindButton(Activity act) {
        button=(Button)act.findViewById(R.id.btnMore);
        button.setOnClickListener(new FooterClickDelegate(this));
    }

    public void addFooter(Activity act, ListView lst) {
        button=new Button(act);
        button.setBackgroundResource(R.drawable.button_blue);
        button.setText(act.getString(R.string.more_content));
        if( lst != null ) {
            lst.addFooterView(button);
        }
        button.setOnClickListener(new LoadMoreClickHandler(this));
    }

    public void removeFooter(ListView lst) {
        if( button != null )
            lst.removeFooterView(button);
    }

    public void setListener(FooterClickListener l)  {
        listener=l;
    }
}
