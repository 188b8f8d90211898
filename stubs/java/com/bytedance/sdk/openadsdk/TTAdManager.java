// Stand-in for the Pangle/CSJ ad manager com.bytedance.sdk.openadsdk.TTAdManager: hands out
// TTAdNative loaders, which answer every request with "no ad".
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
