package calendar;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import org.joda.time.LocalDate;

import lunar.LunarInfo;

/** The lunar-calendar labels of a solar date. */
public class LunarCalendar {

    public static LunarInfo toLunar(LocalDate date) {
        Solar solar = Solar.fromYmd(date.getYear(), date.getMonthOfYear(), date.getDayOfMonth());
        Lunar lunar = solar.getLunar();
        LunarInfo info = new LunarInfo();
        // the main lunar festivals (春节, 中秋节 ...) and the solar ones come first
        info.festival = FestivalUtils.first(lunar.getFestivals());
        if (info.festival.isEmpty()) {
            info.festival = FestivalUtils.first(solar.getFestivals());
        }
        info.solarTerm = lunar.getJieQi();
        info.lunarFestival = FestivalUtils.first(lunar.getOtherFestivals());
        return info;
    }
}
