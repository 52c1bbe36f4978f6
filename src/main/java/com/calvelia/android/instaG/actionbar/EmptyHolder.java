package com.calvelia.android.instaG.actionbar;

/**
 * Just nothing...
 */
public final class EmptyHolder {
}
