/*
 * Only the first call installs the handler; later calls and the context are ignored.
 */
package com.muzhiwan.embed.utils;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Muzhiwan embed SDK's crash handler: logs an uncaught exception, then hands it
 * on to the handler that was there before.
 */
public class SDKUtils {
    static boolean sInstalled;

    public static synchronized void setUnCaughtHandler(Context context) {
        if (sInstalled) {
            return;
        }
        sInstalled = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            Log.e("SDKUtils", "Uncaught exception in " + thread.getName(), e);
            if (previous != null) {
                previous.uncaughtException(thread, e);
            }
        });
    }
}
