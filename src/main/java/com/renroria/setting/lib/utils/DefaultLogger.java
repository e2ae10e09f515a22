/*
 * Writes warnings to the Android log under the library's own tag.
 */
package com.renroria.setting.lib.utils;

import android.util.Log;

public class DefaultLogger {

    private static final String TAG = "HHTSettingLib";

    public static void warning(String msg) {
        Log.w(TAG, msg);
    }
}
