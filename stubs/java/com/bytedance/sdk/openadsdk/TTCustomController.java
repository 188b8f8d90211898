// Stand-in for the Pangle/CSJ privacy controller com.bytedance.sdk.openadsdk.TTCustomController.
// The app subclasses it to say which device data the ad SDK may read; the defaults allow
// everything and supply no values of their own (null).
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;

public abstract class TTCustomController {

    public boolean alist() {
        return true;
    }

    public boolean isCanUseWifiState() {
        return true;
    }

    public String getMacAddress() {
        return null;
    }

    public boolean isCanUsePermissionRecordAudio() {
        return true;
    }

    public String getDevOaid() {
        return null;
    }

    public boolean isCanUseWriteExternal() {
        return true;
    }

    public String getAndroidId() {
        return null;
    }

    public MediationPrivacyConfig getMediationPrivacyConfig() {
        return null;
    }

    public boolean isCanUseAndroidId() {
        return true;
    }
}
