package calendar;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.util.List;

/** Festival names of a day ("" when there is none). */
public class FestivalUtils {

    /** The solar festival of the date, such as 元旦 or 国庆节. */
    public static String getSolarFestival(int year, int month, int day) {
        return first(Solar.fromYmd(year, month, day).getFestivals());
    }

    /**
     * The lunar festival of the day given as its lunar date; next is the lunar date of the following day
     * (the last day of the lunar year, whose length varies, is 除夕).
     */
    public static String getLunarFestival(CalendarFields lunar, CalendarFields next) {
        if (!lunar.leap && next.month == 1 && next.day == 1 && !next.leap) {
            return "除夕";
        }
        if (lunar.leap) {
            return "";
        }
        return first(Lunar.fromYmd(lunar.year, lunar.month, lunar.day).getFestivals());
    }

    static String first(List<String> names) {
        return names == null || names.isEmpty() ? "" : names.get(0);
    }
}
