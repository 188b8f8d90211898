/*
 * Immutable description of one playback task, handed on as ITaskInfo and created through the
 * nested Builder because the constructor is package-private. Its getters replace null strings with
 * an empty string and a missing style with 0.
 */
package com.draralio.sdk.player.ylplayer;

import androidx.annotation.IdRes;

import com.draralio.sdk.data.entity.ITaskInfo;

import java.io.Serializable;

public class TaskInfo implements ITaskInfo , Serializable {
    private final String videoID;
    private final String url;
    /**
     * Stays 0 when setCoverID is never called on the Builder.
     */
    private final @IdRes int coverID;
    private final boolean cacheEnable;
    private final PlayerStyle style;
    private final String title;

    TaskInfo(String videoID, String url, @IdRes int coverID, PlayerStyle style, boolean cacheEnable, String title){
        this.videoID = videoID;
        this.url = url;
        this.coverID = coverID;
        this.style = style;
        this.cacheEnable = cacheEnable;
        this.title = title;
    }

    @Override
    public String getVideoID() {
        return this.videoID == null ? "" : videoID;
    }

    @Override
    public String getUrl() {
        return this.url == null ? "" : url;
    }

    @Override
    public String getTitle() {
        return title == null ? "" : title;
    }

    @Override
    public boolean cacheEnable() {
        return this.cacheEnable;
    }

    @Override
    public float getStyle() {
        return style == null ? 0 : style.value;
    }

    @Override
    public int getCoverID() {
        return this.coverID;
    }

    public static class Builder {
        private String videoID;
        private String url;
        private @IdRes int coverID;
        private PlayerStyle style;
        /**
         * No Builder method changes this, so every built TaskInfo reports cacheEnable as true.
         */
        private boolean cacheEnable = true;
        /**
         * No Builder setter assigns title, so a built instance always holds a null title.
         */
        private String title;

        /**
         * Each setter returns this so calls can be chained before build; values are not checked,
         * so null or 0 pass straight through.
         */
        public Builder setVideoID(String videoID) {
            this.videoID = videoID;
            return this;
        }
        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }
        public Builder setCoverID(@IdRes int coverID) {
            this.coverID = coverID;
            return  this;
        }
        public Builder setStyle(PlayerStyle style) {
            this.style = style;
            return this;
        }

        /**
         * Unset fields pass through as null or 0; getVideoID, getUrl and getTitle turn null into
         * an empty string, and getStyle a missing style into 0.
         */
        public TaskInfo build() {
            return new TaskInfo(videoID, url, coverID, style, cacheEnable, title);
        }

    }
}
