package calendar;

import com.nlf.calendar.Holiday;
import com.nlf.calendar.util.HolidayUtil;

/** Official public holidays (days off) from the lunar library's holiday table. */
public class HolidayUtils {

    /**
     * The holiday name of a day off, or "" for any other day. The key is the month padded to two digits
     * followed by the day, e.g. "051" for May 1st or "1012".
     */
    public static String getHoliday(int year, String monthDay) {
        int month = Integer.parseInt(monthDay.substring(0, 2));
        int day = Integer.parseInt(monthDay.substring(2));
        Holiday holiday = HolidayUtil.getHoliday(year, month, day);
        if (holiday == null || holiday.isWork()) {
            return "";
        }
        return holiday.getName();
    }
}
