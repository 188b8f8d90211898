// Stand-in for the Umeng analytics API com.umeng.analytics.MobclickAgent. Events and page
// timings are accepted and dropped: nothing is kept or sent.
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {
    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }
}
