package app.ads;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期时间工具类
 *
 */
public class DateUtils {

    /**
     * 获取当前时间时间戳，精确到毫秒
     */
    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * 格式化时间
     *
     * @param timeMillis 初始时间
     * @param pattern    日期格式
     */
    public static final String formatTime(long timeMillis, String pattern) {
        // A new formatter on each call, since SimpleDateFormat holds mutable state; uses the
        // default locale and time zone.
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        // An invalid pattern throws IllegalArgumentException from the constructor.
        return formatter.format(new Date(timeMillis));
    }

    /**
     * 格式化当前时间
     *
     * @param pattern 日期格式
     */
    public static final String formatNow(String pattern) {
        return formatTime(currentTimeMillis(), pattern);
    }
}
