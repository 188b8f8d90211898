package app.util;

import android.util.Log;

/**
 * The app's log: every line goes to android.util.Log, under the caller's tag or the app's one.
 * Nothing is logged while {@link #debugEnabled} is off; the ad SDKs are given the same switch.
 */
public class Logger {

    private static final String TAG = "weather";

    public static boolean debugEnabled = true;

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void log(String tag, String msg) {
        if (debugEnabled) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void logTag(String tag, String msg) {
        log(tag, msg);
    }

    public static void d(String msg) {
        log(TAG, msg);
    }

    public static void d(String tag, String msg) {
        log(tag, msg);
    }

    public static void debug(String msg) {
        log(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        log(tag, msg);
    }

    public static void print(String msg) {
        log(TAG, msg);
    }

    public static void printWithTag(String tag, String msg) {
        log(tag, msg);
    }

    public static void info(String msg) {
        if (debugEnabled) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void error(String msg) {
        if (debugEnabled) {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
