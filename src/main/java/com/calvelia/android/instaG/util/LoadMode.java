/*
 * Selects where ImageLoadTask gets a bitmap and whether it saves it.
 */
package com.calvelia.android.instaG.util;

enum LoadMode
{
    LoadFromUrl, // 0
    LoadFromFile, // 1
    LoadFromUrlSaveFile; // 2
}
