package app.ads;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * Rewarded video for the web pages' JS bridge: loads one video from the ad SDK, shows it, and tells
 * the listener whether one was loaded.
 */
public class RewardAdHelper {

    private static final String REWARD_AD_CODE_ID = "YOUR_REWARD_AD_CODE_ID";

    private final Activity activity;

    public RewardAdHelper(Activity activity) {
        this.activity = activity;
    }

    public interface RewardListener {
        void onState(boolean isLoad);
    }

    public void loadAd(final RewardListener listener) {
        AdSlot adSlot = new AdSlot.Builder().setCodeId(REWARD_AD_CODE_ID).setAdCount(1).build();
        TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                listener.onState(false);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                listener.onState(true);
                ad.showRewardVideoAd(activity);
            }
        });
    }
}
