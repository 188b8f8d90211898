// Stand-in for the MobTech AdPush logger com.mob.adpush.utils.b (name as the SDK ships it):
// a() is the single instance, d(Throwable) logs an error to logcat.
package com.mob.adpush.utils;

import android.util.Log;

public final class b {
    private static final b INSTANCE = new b();

    private b() {
    }

    public static b a() {
        return INSTANCE;
    }

    public void d(Throwable t) {
        Log.w("MobAdPush", t);
    }
}
