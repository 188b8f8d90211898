// Stand-in for the GroMore privacy switches com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig.
// The app subclasses it; the defaults are: personalised ads not limited, programmatic
// recommendation on.
package com.bytedance.sdk.openadsdk.mediation.init;

public abstract class MediationPrivacyConfig {

    public boolean isLimitPersonalAds() {
        return false;
    }

    public boolean isProgrammaticRecommend() {
        return true;
    }
}
