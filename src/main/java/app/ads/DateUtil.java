/*
 * Date helpers built on SimpleDateFormat in the default time zone: "yyyy-MM-dd" strings for whole
 * days and "HH:mm" strings for times of day. getDayLabel relies on getDayOffset, which folds
 * relative days and weekdays into one int. Today, yesterday and tomorrow come back as -1, -2 and
 * -3. Any other day comes back as a Calendar weekday from 1 to 7, so the two ranges never collide.
 * Parse failures are printed and replaced by defaults, 0 or the current weekday, instead of being
 * thrown.
 */
package app.ads;

import android.annotation.SuppressLint;

import com.mm.weather.bean.Weather.Astro;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * Counts calendar days rather than 24-hour spans. For example, 23:00 one day to 01:00 the next
     * gives 1. The result is negative when end is before start, and a start of 0 returns 0.
     */
    public static int daysBetween(long start, long end) {
        if (start == 0) return 0;
        String endDate;
        // Formatting and then parsing back truncates both instants to local midnight.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        endDate = df.format(new Date(end));
        String startDate = df.format(new Date(start));
        try {
            long endTime = df.parse(endDate).getTime();
            long startTime = df.parse(startDate).getTime();
            long betweenTime = endTime - startTime;
            if (betweenTime == 0) return 0;
            // Rounding absorbs the 23- or 25-hour days at daylight-saving changes, where plain
            // integer division would come out one day short.
            return (int) Math.round(betweenTime / (1000.0 * 60 * 60 * 24));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static String getCurrentTime() {
        long start = System.currentTimeMillis();
        DateFormat df = new SimpleDateFormat("HH:mm");
        // Zero-padded 24-hour time such as "07:05"; isDaytime depends on this width.
        return df.format(start);
    }

    /**
     * Whether the current time lies from the day's sunrise up to its sunset; at sunset it is night.
     * A plain string comparison, correct because all three are zero-padded "HH:mm", e.g. "09:05"
     * before "18:40".
     */
    public static boolean isDaytime(Astro astro) {
        String now = getCurrentTime();
        return now.compareTo(astro.getSunrise().getTime()) >= 0 && now.compareTo(astro.getSunset().getTime()) < 0;
    }

    public static String getCurrentDate() {
        long start = System.currentTimeMillis();
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.format(start);
    }

    public static String getDayLabel(String date) {
        // The label is chosen from getDayOffset, so relative words take priority over weekday
        // names.
        int index = DateUtil.getDayOffset(date);
        String weekStr = "";
        switch (index) {
            case Calendar.SUNDAY:
                weekStr = "周日";
                break;
            case Calendar.MONDAY:
                weekStr = "周一";
                break;
            case Calendar.TUESDAY:
                weekStr = "周二";
                break;
            case Calendar.WEDNESDAY:
                weekStr = "周三";
                break;
            case Calendar.THURSDAY:
                weekStr = "周四";
                break;
            case Calendar.FRIDAY:
                weekStr = "周五";
                break;
            case Calendar.SATURDAY:
                weekStr = "周六";
                break;
            // Labels for yesterday, today and tomorrow. The three negative cases match
            // getDayOffset's sentinels. Any value outside the switch yields the empty label.
            case -2:
                weekStr = "昨天";
                break;
            case -1:
                weekStr = "今天";
                break;
            case -3:
                weekStr = "明天";
                break;
        }
        return weekStr;
    }

    @SuppressLint("SimpleDateFormat")
    public static int getWeekday(String day) {
        Calendar c = Calendar.getInstance();
        // An empty string means now. An unparseable string leaves the calendar at now too, so bad
        // input yields today's weekday.
        if (day.equals("")) {
            long start = System.currentTimeMillis();
            c.setTime(new Date(start));
        } else {
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date date = null;
            try {
                date = df.parse(day);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                c.setTime(new Date(date.getTime()));
            }
        }
        return c.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * Any failure, including a bad pattern or a null date, returns 0L, which cannot be told apart
     * from the epoch.
     */
    public static Long parseTimeMillis(String format, String date) {
        try {
            DateFormat df = new SimpleDateFormat(format);
            return df.parse(date).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
    }

    @SuppressLint("SimpleDateFormat")
    public static final String formatNow(final String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(System.currentTimeMillis()));
    }

    public static int getDayOffset(String day) {
        // Relative-day sentinels kept below 1 so they never overlap Calendar.SUNDAY (1) through
        // Calendar.SATURDAY (7).
        int dayOffset, todayOffset = -1, yesterdayOffset = -2, tomorrowOffset = -3;
        Calendar c = Calendar.getInstance();
        // Unlike a dated string for today, the empty string skips the relative check and returns
        // today's weekday, not -1.
        if (day.equals("")) {
            long start = System.currentTimeMillis();
            c.setTime(new Date(start));
        } else {
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date date = null;
            try {
                date = df.parse(day);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                c.setTime(new Date(date.getTime()));
            }
            DateFormat df2 = new SimpleDateFormat("yyyy-MM-dd");
            String dateString = df2.format(new Date(System.currentTimeMillis()));
            try {
                long startTime = df2.parse(dateString).getTime();
                long endTime = df2.parse(day).getTime();
                // Today's midnight minus the given day's midnight. For example, one day earlier
                // gives 86,400,000 ms, which rounds to 1 and returns -2. One day later rounds to
                // -1 and returns -3.
                long INTERVAL = startTime - endTime;
                if (INTERVAL == 0) {
                    return todayOffset;
                } else if (Math.round(INTERVAL / (1000.0 * 60 * 60 * 24)) == 1) {
                    return yesterdayOffset;
                } else if (Math.round(INTERVAL / (1000.0 * 60 * 60 * 24)) == -1) {
                    return tomorrowOffset;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Reached for dates two or more days away, or when parsing failed. In the failure case the
        // calendar still holds now.
        dayOffset = c.get(Calendar.DAY_OF_WEEK);
        return dayOffset;
    }
}
