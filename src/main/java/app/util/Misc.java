package app.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import util.ActivityChecker;

/** Device facts for the ad request: hashed IMEI, total memory and disk size (bytes, as text). */
public class Misc {

    /** Lower-case hex MD5 of the text. */
    public static String md5(String text) {
        return ActivityChecker.sign(text);
    }

    public static String getImei(Context context) {
        return ActivityChecker.getImei(context);
    }

    /** Total RAM in bytes. */
    public static String getTotalMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return "0";
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return String.valueOf(info.totalMem);
    }

    /** Size of the data partition in bytes. */
    public static String getDiskSize() {
        try {
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            return String.valueOf(stat.getTotalBytes());
        } catch (Exception e) {
            return "0";
        }
    }
}
