// Stand-in for the Tencent GDT ad SDK's global settings com.qq.e.comm.managers.setting.GlobalSetting.
// It keeps the privacy choices it is given; the stand-in SDK serves no ads.
package com.qq.e.comm.managers.setting;

import java.util.HashMap;
import java.util.Map;

public final class GlobalSetting {
    private static final Map<String, Boolean> agreeReadPrivacyInfo = new HashMap<>();

    private GlobalSetting() {
    }

    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> info) {
        synchronized (agreeReadPrivacyInfo) {
            if (info != null) {
                agreeReadPrivacyInfo.putAll(info);
            }
        }
    }
}
