// Stand-in for the Pangle/CSJ feed ad com.bytedance.sdk.openadsdk.TTFeedAd. The stand-in SDK never
// fills a feed ad, so no instance is ever handed out; only the type exists.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;

public interface TTFeedAd {

    void setExpressRenderListener(MediationExpressRenderListener listener);

    void render();

    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);

    View getAdView();
}
