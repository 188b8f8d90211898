// Stand-in for the Pangle/CSJ rewarded-video ad com.bytedance.sdk.openadsdk.TTRewardVideoAd.
// The stand-in SDK never fills a rewarded video, so no instance is ever handed out.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface TTRewardVideoAd {
    void showRewardVideoAd(Activity activity);
}
