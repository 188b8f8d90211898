/*
 * Clears the media cache directory on the background dispatcher by deleting it depth-first, but
 * spares any directory whose name contains one of the excluded video IDs. addID and removeID edit
 * that list while holding a lock on the list itself. The deletion holds the same lock while it
 * checks names.
 */
package com.draralio.sdk.player.utils;

import com.media.cache.CacheConfig;
import com.draralio.sdk.common.Result;
import com.draralio.sdk.common.executor.Dispatcher;
import com.draralio.sdk.common.executor.handler.YLCoroutineScope;

import java.io.File;
import java.util.ArrayList;

public class PlayerUtil {

    /**
     * Duplicates are allowed, so an ID added twice needs two removeID calls before it stops
     * protecting a directory.
     */
    private static ArrayList<String> excludedIDs = new ArrayList<>();

    public static void removeID(String videoID) {
        synchronized (excludedIDs) {
            excludedIDs.remove(videoID);
        }
    }

    public static void addID(String videoID) {
        synchronized (excludedIDs) {
            excludedIDs.add(videoID);
        }
    }

    public static void clearCache(final Result<Boolean> callback) {

        YLCoroutineScope.instance.execute(Dispatcher.BACKGROUND, new Runnable() {
            @Override
            public void run() {
                deleteRecursively(new File(CacheConfig.cacheDir));
                // The callback gets true whatever the individual deletes returned.
                callback.callBack(true);
            }
        });

    }

    private static void deleteRecursively(File file) {
        if (file == null || !file.exists()) {
            return;
        }

        if (file.isDirectory()) {
            // Only directory names are matched, so a plain file whose name contains an ID is still
            // deleted. An excluded directory keeps its content, so its parents stay non-empty and
            // deleting them fails.
            synchronized (excludedIDs) {
                for (String str : excludedIDs) {
                    if (str != null && file.getName().contains(str)) {
                        return;
                    }
                }
            }
            File[] files = file.listFiles();
            if (files != null) {
                for (int index = 0; index < files.length; index++) {
                    deleteRecursively(files[index]);
                }
            }
        }
        file.delete();
    }

}
