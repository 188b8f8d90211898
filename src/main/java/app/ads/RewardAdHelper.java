package app.ads;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import app.util.ToastUtil;

/**
 * Rewarded video: loads one video from the ad SDK and shows it. loadAd (web pages' JS bridge) tells
 * the listener whether one was loaded; showRewardAd (compass unlock) reports the unlock once a video
 * was shown, and when none can be had it says so and reports nothing, so nothing is unlocked.
 */
public class RewardAdHelper {

    private static final String REWARD_AD_CODE_ID = "YOUR_REWARD_AD_CODE_ID";

    private final Activity activity;

    public RewardAdHelper(Activity activity) {
        this.activity = activity;
    }

    public interface RewardListener {
        default void onState(boolean isLoad) {
        }

        default void onUnlockResult(boolean success) {
        }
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

    public void showRewardAd(final RewardListener listener) {
        AdSlot adSlot = new AdSlot.Builder().setCodeId(REWARD_AD_CODE_ID).setAdCount(1).build();
        TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                ToastUtil.show("暂无可观看的视频，请稍后再试");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                ad.showRewardVideoAd(activity);
                listener.onUnlockResult(true);
            }
        });
    }
}
