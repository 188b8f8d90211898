// Stand-in for the video cache library's settings com.media.cache.CacheConfig used by the video
// player SDK (com.draralio.sdk.player). Only the cache folder is used: by default a "video-cache"
// folder under java.io.tmpdir, which on Android is the app's own cache folder.
package com.media.cache;

import java.io.File;

public final class CacheConfig {
    public static String cacheDir = new File(System.getProperty("java.io.tmpdir"), "video-cache").getPath();

    private CacheConfig() {
    }
}
