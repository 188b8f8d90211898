// Stand-in for the GroMore mediation request part com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
// and its Builder; it only carries the splash fallback request info.
package com.bytedance.sdk.openadsdk.mediation.ad;

public final class MediationAdSlot {
    private final MediationSplashRequestInfo splashRequestInfo;

    private MediationAdSlot(MediationSplashRequestInfo splashRequestInfo) {
        this.splashRequestInfo = splashRequestInfo;
    }

    public static final class Builder {
        private MediationSplashRequestInfo splashRequestInfo;

        public Builder setMediationSplashRequestInfo(MediationSplashRequestInfo info) {
            this.splashRequestInfo = info;
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot(splashRequestInfo);
        }
    }
}
