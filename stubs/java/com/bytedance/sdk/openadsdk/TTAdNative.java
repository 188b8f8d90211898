// Stand-in for the Pangle/CSJ ad loader com.bytedance.sdk.openadsdk.TTAdNative.
// Every load is answered on the main looper with the no-fill error 20001 "no ad"; no ad is ever
// filled.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public final class TTAdNative {

    static final int NO_AD_CODE = 20001;
    static final String NO_AD_MESSAGE = "no ad";

    /** Feed (native / express) ad results. */
    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    /** Splash ad results. */
    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    /** Rewarded-video ad results. */
    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    TTAdNative() {
    }

    public void loadFeedAd(AdSlot adSlot, final FeedAdListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(NO_AD_CODE, NO_AD_MESSAGE);
                }
            }
        });
    }

    public void loadSplashAd(AdSlot adSlot, final CSJSplashAdListener listener, int timeoutMillis) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onSplashLoadFail(new CSJAdError(NO_AD_CODE, NO_AD_MESSAGE));
                }
            }
        });
    }

    public void loadRewardVideoAd(AdSlot adSlot, final RewardVideoAdListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(NO_AD_CODE, NO_AD_MESSAGE);
                }
            }
        });
    }
}
