/*
 * Declares an empty final class with no fields or methods.
 */
package com.calvelia.android.instaG.data;

public final class DataPlaceholder {}
