// Stand-in for the GroMore splash fallback description
// com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo (network name, slot id,
// app id, app key). The app subclasses it anonymously.
package com.bytedance.sdk.openadsdk.mediation.ad;

public abstract class MediationSplashRequestInfo {
    private final String adnName;
    private final String adnSlotId;
    private final String appId;
    private final String appKey;

    public MediationSplashRequestInfo(String adnName, String adnSlotId, String appId, String appKey) {
        this.adnName = adnName;
        this.adnSlotId = adnSlotId;
        this.appId = appId;
        this.appKey = appKey;
    }
}
