// Stand-in for the GroMore express-ad render listener
// com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener. The stand-in SDK never
// fills an ad, so it is never called.
package com.bytedance.sdk.openadsdk.mediation.ad;

import android.view.View;

public interface MediationExpressRenderListener {
    void onAdClick();

    void onAdShow();

    void onRenderFail(View view, String msg, int code);

    void onRenderSuccess(View view, float width, float height, boolean isExpress);
}
