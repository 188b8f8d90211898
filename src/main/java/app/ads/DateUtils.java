package app.ads;

import java.text.ParseException;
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

    // The same helpers under the names that other callers use.

    public static String getTimeString(long timeMillis, String pattern) {
        return formatTime(timeMillis, pattern);
    }

    public static String getTimeString(String pattern) {
        return formatNow(pattern);
    }

    /** The current time of day, "HH:mm:ss". */
    public static String now() {
        return formatNow("HH:mm:ss");
    }

    /** Parses the text with the pattern; throws ParseException when it does not match. */
    public static Date parse(String text, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern).parse(text);
    }
}
