/*
 * Keeps player values in the preference table named by TABLE_NAME through PreferenceUtil; at
 * present only the last played video id, which is written with putAsy and read back with an
 * empty-string default.
 */
package com.draralio.sdk.player.utils;

import com.draralio.sdk.common.util.PreferenceUtil;

/**
 * 播放器SP 管理
 */
public class PlayerPreference {
    public static final String TABLE_NAME = "yl_sdk_Player";

    /**
     * 记录最后一次播放的视频id
     */
    public static void saveLastMedia(String videoId) {
        putPreference("little_last_media", videoId);
    }

    public static String getLastMedia() {
        return get("little_last_media", "");

    }


    private static void putPreference(String key, Object value) {
        PreferenceUtil.putAsy(TABLE_NAME, key, value);
    }

    /**
     * The type of the result follows the type of defaultValue.
     */
    public static <V> V get(String key, V defaultValue) {
        return PreferenceUtil.get(TABLE_NAME, key, defaultValue);
    }

}
