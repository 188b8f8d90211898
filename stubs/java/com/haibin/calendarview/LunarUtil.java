// Stand-in for haibin CalendarView's LunarUtil (com.haibin.calendarview; the app used a modified
// copy in which this is public). Converts with the lunar library (cn.6tail:lunar).
package com.haibin.calendarview;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

public final class LunarUtil {
    private LunarUtil() {
    }

    /** {lunar year, lunar month 1-12, lunar day, 1 if the month is a leap month else 0}. */
    public static int[] solarToLunar(int year, int month, int day) {
        Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
        int lunarMonth = lunar.getMonth();
        return new int[]{lunar.getYear(), Math.abs(lunarMonth), lunar.getDay(), lunarMonth < 0 ? 1 : 0};
    }
}
