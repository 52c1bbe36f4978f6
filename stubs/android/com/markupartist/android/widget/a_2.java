/*
 * Stand-in for the action-bar widget's action type: a drawable and b(), which a click on the
 * action runs.
 */
package com.markupartist.android.widget;

public abstract class a_2 {

    private final int drawable;

    public a_2(int drawable) {
        this.drawable = drawable;
    }

    /** The action's drawable. */
    public int a() {
        return drawable;
    }

    /** Runs the action. */
    public abstract void b();
}
