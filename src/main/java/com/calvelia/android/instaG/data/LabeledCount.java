/*
 * Mutable pair of a text label and an integer count.
 */
package com.calvelia.android.instaG.data;

public final class LabeledCount {
	public String label;
	public int count;
	
	public LabeledCount(){}
}
