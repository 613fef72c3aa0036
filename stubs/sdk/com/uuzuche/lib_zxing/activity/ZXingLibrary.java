/*
 * Stand-in for lib_zxing's ZXingLibrary (com.uuzuche.lib_zxing), which is not served. The app scans with a
 * hardware scanner and calls only initDisplayOpinion, which sizes the library's own camera scan screen;
 * that screen is not part of this app, so it keeps nothing.
 */
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {
    public static void initDisplayOpinion(Context context) {
    }
}
