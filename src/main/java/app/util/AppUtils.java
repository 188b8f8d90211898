package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.mm.weather.AppContext;

/**
 * The application's meta-data values (the channel, under {@link AppConfig#channelKey}) and its
 * version, read from the PackageManager.
 */
public class AppUtils {

    /**
     * The manifest meta-data value under {@code key}, or "" when there is none. A value written as
     * a number (a channel such as 1001) is stored as a number, so it is turned into text here.
     */
    public static String getMetaData(String key) {
        try {
            Context context = AppContext.getContext();
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (Exception e) {
            return "";
        }
    }

    public static String getValue(String key) {
        return getMetaData(key);
    }

    public static String getConfigValue(String key) {
        return getMetaData(key);
    }

    public static String getMetaValue(String key) {
        return getMetaData(key);
    }

    public static String getChannelValue(String key) {
        return getMetaData(key);
    }

    /** The version code of the given package info, as text. */
    public static String getAppVersonCode(PackageInfo packageInfo) {
        if (packageInfo == null) {
            return "";
        }
        long code = Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode() : packageInfo.versionCode;
        return String.valueOf(code);
    }

    /** This app's version code, 0 when it cannot be read. */
    public static int getVersionCode(Context context) {
        try {
            Context ctx = context != null ? context : AppContext.getContext();
            PackageInfo info = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            return Build.VERSION.SDK_INT >= 28 ? (int) info.getLongVersionCode() : info.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    /** This app's version name, "" when it cannot be read. */
    public static String getVersionName(Context context) {
        try {
            Context ctx = context != null ? context : AppContext.getContext();
            PackageInfo info = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** The version tag that page names carry after the channel: the version name. */
    public static String getAppTag(Context context) {
        return getVersionName(context);
    }

    /** Two digits: 7 gives "07", 12 stays "12". */
    public static String formatTwoDigits(int number) {
        return String.format("%02d", number);
    }

    public static String padZero(int number) {
        return formatTwoDigits(number);
    }

    public static String formatMonth(int month) {
        return formatTwoDigits(month);
    }
}
