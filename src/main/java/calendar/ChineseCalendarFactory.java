package calendar;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

/** Turns a solar (Gregorian) date into its lunar date. */
public class ChineseCalendarFactory {

    public static CalendarFields convert(int year, int month, int day) {
        Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
        // the lunar library marks a leap month with a negative month number
        return new CalendarFields(lunar.getYear(), Math.abs(lunar.getMonth()), lunar.getDay(), lunar.getMonth() < 0);
    }
}
