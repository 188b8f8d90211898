package app.ads;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import app.util.ToastUtil;

/**
 * 激励视频广告: loadAd only reports whether a reward video could be loaded (onState);
 * showRewardAd loads one and plays it, and reports the unlock (onUnlockResult) once the video was
 * watched to its reward; with no video to watch the user is told so and nothing is unlocked.
 */
public class RewardAdHelper {

    public interface RewardListener {
        default void onState(boolean isLoad) {
        }

        default void onUnlockResult(boolean success) {
        }
    }

    private final Activity activity;

    public RewardAdHelper(Activity activity) {
        this.activity = activity;
    }

    public void loadAd(RewardListener listener) {
        load(listener, false);
    }

    public void showRewardAd(RewardListener listener) {
        load(listener, true);
    }

    private void load(final RewardListener listener, final boolean show) {
        AdSlot adSlot = new AdSlot.Builder().setCodeId("YOUR_REWARD_CODE_ID").build();
        TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                listener.onState(false);
                if (show) {
                    ToastUtil.show("暂无可观看的视频，请稍后再试");
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                listener.onState(true);
                if (show && !activity.isFinishing()) {
                    play(ad, listener);
                }
            }
        });
    }

    private void play(TTRewardVideoAd ad, final RewardListener listener) {
        final boolean[] rewarded = new boolean[1];
        ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdClose() {
                if (rewarded[0]) {
                    listener.onUnlockResult(true);
                }
            }

            @Override
            public void onVideoError() {
                ToastUtil.show("暂无可观看的视频，请稍后再试");
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                rewarded[0] = isRewardValid;
            }
        });
        ad.showRewardVideoAd(activity);
    }
}
