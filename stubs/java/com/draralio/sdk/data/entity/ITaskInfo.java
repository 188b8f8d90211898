// Stand-in for the video player SDK's playback task contract com.draralio.sdk.data.entity.ITaskInfo.
package com.draralio.sdk.data.entity;

public interface ITaskInfo {
    String getVideoID();

    String getUrl();

    String getTitle();

    boolean cacheEnable();

    float getStyle();

    int getCoverID();
}
