/*
 * Stores strings as files in one directory, one file per key, with an optional expiry header, and
 * deletes the least recently written or read files when a count or byte limit would be exceeded.
 * Instances are reused per directory path and process id through a static map. FileCache hands
 * file naming, bookkeeping and eviction to the inner CacheSizeLimiter, which keeps running totals
 * and a map from file to last-touch time. CacheValues builds the save-time and seconds header that
 * putWithExpiry prepends, and parses it when readString checks expiry and strips it. A write
 * removes the old file, writes the new one, then records it so limits are enforced.
 */
package app.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * cache to filesystem
 */
public class FileCache {

    /**
     * Owns file naming, the size and count totals, and eviction for this cache's directory.
     */
    public CacheSizeLimiter sizeLimiter;

    /**
     * Instances keyed by absolute directory path plus "_" and the process id, so repeated opens of
     * one directory in a process return the same object.
     */
    public static Map<String, FileCache> instances = new HashMap<>();


    public static FileCache getDefault(Context context) {
        return getInstance(context, "ACache");
    }

    /**
     * Places the cache under the app's cache directory with a 50,000,000-byte limit and a count
     * limit of Integer.MAX_VALUE.
     */
    public static FileCache getInstance(Context context, String name) {
        File f = new File(context.getCacheDir(), name);
        return open(f, CacheSizeLimiter.MAX_SIZE_LIMIT, Integer.MAX_VALUE);
    }

    public static FileCache open(File cacheDir, long maxSize, int maxCount) {
        // File's string form of the absolute file equals its absolute path, so this lookup matches
        // the key stored below.
        FileCache acache = instances.get(cacheDir.getAbsoluteFile() + getPidSuffix());
        if (acache == null) {
            acache = new FileCache(cacheDir, maxSize, maxCount);
            instances.put(cacheDir.getAbsolutePath() + getPidSuffix(), acache);
        }
        return acache;
    }

    public static String getPidSuffix() {
        final StringBuilder builder = new StringBuilder();
        builder.append("_");
        builder.append(android.os.Process.myPid());
        return builder.toString();
    }

    /**
     * Creates the directory if needed and throws RuntimeException when it cannot; the limiter then
     * starts a background scan of the files already there.
     */
    public FileCache(File cacheDir, long maxSize, int maxCount) {
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            throw new RuntimeException("can't make dirs in " + cacheDir.getAbsolutePath());
        }
        this.sizeLimiter = new CacheSizeLimiter(cacheDir, maxSize, maxCount);
    }

    public String readString(String key) {
        // The file's time is refreshed before expiry is checked, so even an entry about to be
        // dropped is first marked as recently used.
        File file = sizeLimiter.touchFile(key);
        if (!file.exists()) {
            return null;
        }
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new FileReader(file));
            char[] buffer = new char[1024];
            int read;
            StringBuilder builder = new StringBuilder();
            while ((read = bufferedReader.read(buffer)) != -1) {
                builder.append(buffer, 0, read);
            }
            // Only values written with a header can expire; plain putString values come back
            // unchanged until evicted or removed. A header with non-digit fields makes
            // Long.valueOf throw NumberFormatException, which is not an IOException and so leaves
            // this method.
            if (CacheValues.isExpired(builder.toString())) {
                remove(key);
                return null;
            }

            return CacheValues.stripHeader(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only after an IOException.
        return null;
    }

    public void putString(String key, String value) {
        // Removing first subtracts the old file's size and count, so recordFile below does not
        // count the same key twice.
        remove(key);
        File file = sizeLimiter.buildFile(key);
        BufferedWriter bufferedWriter = null;
        try {
            bufferedWriter = new BufferedWriter(new FileWriter(file), 1024);
            bufferedWriter.write(value);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bufferedWriter != null) {
                try {
                    bufferedWriter.flush();
                    bufferedWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Runs in finally, so the file is recorded and the limits are enforced even when
            // writing failed. The new file gets its time entry only at the end of recordFile, so
            // it cannot evict itself.
            sizeLimiter.recordFile(file);
        }
    }

    /**
     * expiredTime is in seconds; isExpired multiplies it by 1000 before comparing it with the
     * millisecond save time.
     */
    public void putWithExpiry(String key, String body, int expiredTime) {
        putString(key, CacheValues.newStringWithExpiry(expiredTime, body));
    }

    public boolean remove(String key) {
        return sizeLimiter.deleteKey(key);
    }

    public class CacheSizeLimiter {
        /**
         * 50,000,000 bytes, a decimal figure rather than a power of two.
         */
        private static final int MAX_SIZE_LIMIT = 50 * 1000 * 1000;
        public final AtomicLong currentSize;
        public final AtomicInteger currentCount;
        public final long maxSize;
        public final int maxCount;
        /**
         * Last-touch time per file, which sets eviction order; wrapped for locking because the
         * loader thread fills it while callers read and write.
         */
        public final Map<File, Long> fileTimes = Collections.synchronizedMap(new HashMap<File, Long>());
        public File cacheDir;

        public CacheSizeLimiter(File cacheDir, long maxSize, int maxCount) {
            this.cacheDir = cacheDir;
            this.maxSize = maxSize;
            this.maxCount = maxCount;
            currentSize = new AtomicLong();
            currentCount = new AtomicInteger();
            loadExistingFiles();
        }

        public final void loadExistingFiles() {
            // Scanning on a new thread keeps construction quick, but the totals read zero until
            // the scan finishes, and set() then replaces any counts added meanwhile.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    int size = 0;
                    int count = 0;
                    final File[] files = cacheDir.listFiles();
                    if (null != files) {
                        for (File file : files) {
                            count += 1;
                            size += fileLength(file);
                            fileTimes.put(file, file.lastModified());
                        }
                        currentSize.set(size);
                        currentCount.set(count);
                    }
                }
            }).start();
        }

        /**
         * Makes room first for one more file and then for this file's bytes, evicting the least
         * recently touched tracked file on each pass.
         */
        public final void recordFile(File file) {
            int count = currentCount.get();
            while (count + 1 > maxCount) {
                long releaseSize = evictOldest();
                currentSize.addAndGet(-releaseSize);
                count = currentCount.addAndGet(-1);
            }
            currentCount.addAndGet(1);

            long fileLength = fileLength(file);
            long size = currentSize.get();
            while (size + fileLength > maxSize) {
                long releaseSize = evictOldest();
                size = currentSize.addAndGet(-releaseSize);
            }
            size = currentSize.addAndGet(fileLength);


            // The file and the map get the same time, so eviction order matches the disk times the
            // loader reads when a new limiter scans the directory.
            Long fileModify = System.currentTimeMillis();
            file.setLastModified(fileModify);
            fileTimes.put(file, fileModify);
        }

        public final long fileLength(File file) {
            return file.length();
        }

        /**
         * Linear scan for the smallest stored time; returns 0 when nothing is tracked.
         */
        public final long evictOldest() {
            if (fileTimes.isEmpty()) {
                return 0;
            }
            Set<Map.Entry<File, Long>> entries = fileTimes.entrySet();
            File oldestFile = null;
            Long oldestTime = null;
            // Iterating a synchronizedMap view requires holding the map's own lock, or concurrent
            // puts could break the loop.
            synchronized (fileTimes) {
                for (Map.Entry<File, Long> entry : entries) {
                    if (null == oldestFile) {
                        oldestFile = entry.getKey();
                        oldestTime = entry.getValue();
                    } else {
                        Long lastModify = entry.getValue();
                        if (lastModify < oldestTime) {
                            oldestFile = entry.getKey();
                            oldestTime = lastModify;
                        }
                    }
                }
            }
            // The length is read before deleting because a deleted file reports 0. If the delete
            // fails, the entry stays tracked, yet its length is still returned and subtracted.
            long fileLength = fileLength(oldestFile);
            boolean deleted = oldestFile.delete();
            if (deleted) {
                fileTimes.remove(oldestFile);
            }
            return fileLength;
        }

        public final boolean deleteKey(String key) {
            File file = buildFile(key);
            // Measured before deleting for the same reason; the totals change only if the file was
            // tracked.
            long fileLength = fileLength(file);
            if (fileTimes.remove(file) != null) {
                currentSize.addAndGet(-fileLength);
                currentCount.addAndGet(-1);
            }
            return file.delete();
        }

        public final File buildFile(String key) {
            // The file name is the decimal hashCode of the key, so key "a" becomes file "97". Keys
            // with equal hashes share one file, and negative hashes give names that start with
            // '-'.
            File file = new File(cacheDir, "" + key.hashCode());
            return file;
        }

        /**
         * Refreshes the time of an existing entry so that reads count as use; a missing file is
         * returned unchanged for the caller to test.
         */
        public final File touchFile(String key) {
            File file = buildFile(key);
            if (file.exists()) {
                Long fileModify = System.currentTimeMillis();
                file.setLastModified(fileModify);
                fileTimes.put(file, fileModify);
            }
            return file;
        }
    }

    public static class CacheValues {

        /**
         * Drops everything up to and including the first space, so "<13 digits>-60 body" becomes
         * "body"; values without a valid header pass through unchanged.
         */
        public static String stripHeader(String value) {
            if (value != null) {
                byte[] bytes = value.getBytes();
                if (hasHeader(bytes)) {
                    value = value.substring(value.indexOf(' ') + 1, value.length());
                }
            }
            return value;
        }

        /**
         * Works like Arrays.copyOfRange: positions past the end of the source stay zero, and a
         * from greater than to throws IllegalArgumentException.
         */
        public static byte[] copyRange(byte[] original, int from, int to) {
            int newLength = to - from;
            if (newLength < 0) {
                throw new IllegalArgumentException(from + " > " + to);
            }
            byte[] copy = new byte[newLength];
            System.arraycopy(original, from, copy, 0, Math.min(original.length - from, newLength));
            return copy;
        }

        public static String newStringWithExpiry(int expiredTime, String body) {
            return createExpiryPrefix(expiredTime) + body;
        }

        // Header: 13-digit save time, '-', seconds to live, then a space.
        public static String createExpiryPrefix(int expiryDate) {
            String timeCurrent = System.currentTimeMillis() + "";
            while (timeCurrent.length() < 13) {
                timeCurrent = "" + timeCurrent;
            }
            return timeCurrent + "-" + expiryDate + " ";
        }

        /**
         * Returns the 13-character save time and the seconds text between index 14 and the first
         * space, or null when there is no header.
         */
        public static String[] getDateInfo(byte[] strBytes) {
            if (hasHeader(strBytes)) {
                String date = new String(copyRange(strBytes, 0, 13));
                String expiryDate = new String(copyRange(strBytes, 14, indexOf(strBytes, ' ')));
                return new String[]{date, expiryDate};
            }
            return null;
        }

        /**
         * Requires more than 15 bytes, '-' at index 13 and a first space after index 14, so at
         * least one seconds digit exists; a value whose first space comes earlier fails.
         */
        public static boolean hasHeader(byte[] strBytes) {
            int currentTimestampLength = 13;
            return strBytes != null && strBytes.length > currentTimestampLength + 1 + 1
                    && strBytes[13] == '-' && indexOf(strBytes, ' ') > currentTimestampLength + 1;
        }

        public static int indexOf(byte[] strBytes, char obj) {
            for (int i = 0; i < strBytes.length; i++) {
                if (strBytes[i] == obj) {
                    return i;
                }
            }
            return -1;
        }

        public static boolean isExpired(String input) {
            return isExpired(input.getBytes());
        }

        /**
         * With save time T ms and 60 seconds, the value counts as expired once the clock passes T
         * + 60000; values without a header are never expired.
         */
        public static boolean isExpired(byte[] strBytes) {
            String[] timeStampInfo = getDateInfo(strBytes);
            if (timeStampInfo != null && timeStampInfo.length == 2) {
                String saveTimeString = timeStampInfo[0];
                while (saveTimeString.startsWith("0")) {
                    saveTimeString = saveTimeString.substring(1, saveTimeString.length());
                }
                long saveTime = Long.valueOf(saveTimeString);
                long deleteAfter = Long.valueOf(timeStampInfo[1]);
                if (System.currentTimeMillis() > saveTime + deleteAfter * 1000) {
                    return true;
                }
            }
            return false;
        }

    }
}
