/*
 * A final class with no members; it declares no constants.
 */
package com.calvelia.android.instaG.data;

public final class EndPointConstants {
}
