/*
 * Holds one public integer constant.
 */
package com.markupartist.android.widget.a;

public final class d {
	public static final int a = 2131034148;
}
