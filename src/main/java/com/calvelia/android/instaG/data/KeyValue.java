/*
 * Mutable pair of a string key and a string value.
 */
package com.calvelia.android.instaG.data;

public final class KeyValue {
	
	public String key;
	public String value;
	public KeyValue() {}	
}
