package util;

import android.util.Log;

/**
 * Logs warnings and errors under one tag.
 */
public final class AdLog {
    private static final String TAG = "Ads";

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
