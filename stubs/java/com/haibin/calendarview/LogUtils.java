// Stand-in for haibin CalendarView's LogUtils (com.haibin.calendarview; the app used a modified
// copy with this logger). Writes to android.util.Log.
package com.haibin.calendarview;

import android.util.Log;

public final class LogUtils {
    private static final String TAG = "CalendarView";

    private LogUtils() {
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
