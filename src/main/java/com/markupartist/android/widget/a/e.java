/*
 * Holds a one-element int array constant and an int constant of zero.
 */
package com.markupartist.android.widget.a;

public final class e {
	public static final int[] a = new int[] {
		2130772000
	};
	public static final int b = 0;
}
