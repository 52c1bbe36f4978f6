/*
 * The three request verbs that sendRequest maps to method-name strings.
 */
package com.calvelia.android.instaG.a;

public enum HttpMethod {
	GET, DELETE, PUT
}
