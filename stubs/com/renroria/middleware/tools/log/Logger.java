// Stand-in for the panel's middleware SDK (not served by any registry): its logger, handing on to android.util.Log.
package com.renroria.middleware.tools.log;

import android.util.Log;

public class Logger {

    private static final String TAG = "HHTMiddleware";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(Exception e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
}
