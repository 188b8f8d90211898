// Stand-in for haibin CalendarView's CalendarUtil (com.haibin.calendarview; the app used a
// modified copy with extra members). Date arithmetic over java.util.Calendar.
package com.haibin.calendarview;

import android.content.Context;
import android.text.TextUtils;

public final class CalendarUtil {
    private static final String WEEK_NAMES = "日一二三四五六";

    private CalendarUtil() {
    }

    private static java.util.Calendar toJava(int year, int month, int day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c;
    }

    private static Calendar fromJava(java.util.Calendar c) {
        Calendar calendar = new Calendar(c.get(java.util.Calendar.YEAR),
                c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
        calendar.setWeek(c.get(java.util.Calendar.DAY_OF_WEEK) - 1);
        return calendar;
    }

    /** 0 = Sunday ... 6 = Saturday. */
    public static int getWeekFormCalendar(Calendar calendar) {
        return toJava(calendar.getYear(), calendar.getMonth(), calendar.getDay())
                .get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    /** The weekday name, e.g. 星期六. */
    public static String getWeekFormYMD(int year, int month, int day) {
        int week = toJava(year, month, day).get(java.util.Calendar.DAY_OF_WEEK) - 1;
        return "星期" + WEEK_NAMES.charAt(week);
    }

    public static boolean isWeekend(int year, int month, int day) {
        int week = toJava(year, month, day).get(java.util.Calendar.DAY_OF_WEEK);
        return week == java.util.Calendar.SATURDAY || week == java.util.Calendar.SUNDAY;
    }

    /** The day count days after the given one. */
    public static Calendar getNextCountDay(int year, int month, int day, int count) {
        java.util.Calendar c = toJava(year, month, day);
        c.add(java.util.Calendar.DAY_OF_MONTH, count);
        return fromJava(c);
    }

    public static Calendar getPreCalendar(Calendar calendar) {
        return getNextCountDay(calendar.getYear(), calendar.getMonth(), calendar.getDay(), -1);
    }

    public static Calendar getNextCalendar(Calendar calendar) {
        return getNextCountDay(calendar.getYear(), calendar.getMonth(), calendar.getDay(), 1);
    }

    /** The festival or term name as shown in the tip; null when there is none. */
    public static String convertJie(Context context, String name) {
        return TextUtils.isEmpty(name) ? null : name;
    }
}
