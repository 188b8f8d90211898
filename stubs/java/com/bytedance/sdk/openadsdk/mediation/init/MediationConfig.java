// Stand-in for the GroMore init settings com.bytedance.sdk.openadsdk.mediation.init.MediationConfig
// and its Builder (local waterfall config JSON and segment user info); it only carries them.
package com.bytedance.sdk.openadsdk.mediation.init;

import org.json.JSONObject;

public final class MediationConfig {
    private final JSONObject customLocalConfig;
    private final MediationConfigUserInfoForSegment userInfo;

    private MediationConfig(Builder b) {
        customLocalConfig = b.customLocalConfig;
        userInfo = b.userInfo;
    }

    public static final class Builder {
        private JSONObject customLocalConfig;
        private MediationConfigUserInfoForSegment userInfo;

        public Builder setCustomLocalConfig(JSONObject config) {
            this.customLocalConfig = config;
            return this;
        }

        public Builder setMediationConfigUserInfoForSegment(MediationConfigUserInfoForSegment info) {
            this.userInfo = info;
            return this;
        }

        public MediationConfig build() {
            return new MediationConfig(this);
        }
    }
}
