// Stand-in for the Pangle/CSJ reward video com.bytedance.sdk.openadsdk.TTRewardVideoAd. The stand-in
// SDK never fills a reward video, so no instance is ever handed out; only the type exists.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

public interface TTRewardVideoAd {

    /** Playback and reward events of a shown video. */
    interface RewardAdInteractionListener {
        void onAdClose();

        void onVideoError();

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);
    }

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    void showRewardVideoAd(Activity activity);
}
