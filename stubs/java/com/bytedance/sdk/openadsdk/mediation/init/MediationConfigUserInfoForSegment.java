// Stand-in for the GroMore segmentation user info
// com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment (only the channel is set).
package com.bytedance.sdk.openadsdk.mediation.init;

public class MediationConfigUserInfoForSegment {
    private String channel;

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
