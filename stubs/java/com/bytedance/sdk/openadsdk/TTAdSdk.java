// Stand-in for the Pangle/CSJ (GroMore) ad SDK entry point com.bytedance.sdk.openadsdk.TTAdSdk.
// No ads are ever served: init only keeps the config, start() reports success on the main looper
// (or failure when init() was not called), and every load through getAdManager() answers "no ad".
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {

    /** Result of {@link #start(Callback)}, delivered on the main thread. */
    public interface Callback {
        void success();

        void fail(int code, String message);
    }

    private static TTAdConfig config;
    private static volatile boolean initSuccess;
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void start(final Callback callback) {
        final boolean ready = config != null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ready) {
                    initSuccess = true;
                    if (callback != null) {
                        callback.success();
                    }
                } else if (callback != null) {
                    callback.fail(4000, "init() was not called before start()");
                }
            }
        });
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static boolean isSdkReady() {
        return initSuccess;
    }
}
