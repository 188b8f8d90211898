// Stand-in for the GroMore splash mediation manager
// com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager (only destroy() is used).
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationSplashManager {
    void destroy();
}
