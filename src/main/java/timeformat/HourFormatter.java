package timeformat;

import app.ads.ChineseCalendarUtils;

/**
 * The double-hour (shichen) of a clock time: "HH:mm" gives its earthly branch, such as "午" for
 * 11:00-12:59 and "子" for 23:00-00:59, to which the callers add "时". The hours follow
 * ChineseCalendarUtils.shichenRanges. Text that is not a time gives "".
 */
public class HourFormatter {

    public static String format(String hourMinute) {
        try {
            int hour = Integer.parseInt(hourMinute.trim().split(":")[0].trim());
            if (hour < 0 || hour > 23) {
                return "";
            }
            String name = ChineseCalendarUtils.shichenNames[((hour + 1) / 2) % 12];
            return name.substring(0, 1);
        } catch (Exception e) {
            return "";
        }
    }

    public static String formatHour(String hourMinute) {
        return format(hourMinute);
    }
}
