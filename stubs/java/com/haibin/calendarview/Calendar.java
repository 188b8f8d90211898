// Stand-in for haibin CalendarView's Calendar (com.haibin.calendarview; the app used a modified
// copy of that library, which is not on Maven Central). One day: year, month (1-12), day, its
// scheme marks, and its festivals computed with the lunar library (cn.6tail:lunar):
// gregorianFestival, traditionFestival (lunar festivals), solarTerm (a solar term, or the first
// day of a 伏 or 九 period) and doubleHoliday (all of those that fall on the day).
package com.haibin.calendarview;

import com.nlf.calendar.Fu;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.ShuJiu;
import com.nlf.calendar.Solar;

import java.util.ArrayList;
import java.util.List;

public class Calendar {
    private int year;
    private int month;
    private int day;
    private int week;
    private String scheme;
    private int schemeColor;
    private final List<Scheme> schemes = new ArrayList<>();

    public static class Scheme {
        private int color;
        private String text;

        public Scheme() {
        }

        public Scheme(int color, String text) {
            this.color = color;
            this.text = text;
        }
    }

    public Calendar() {
    }

    public Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    /** The weekday as 星期日..星期六, from week (0 = Sunday). */
    public String getWeekStr3() {
        return "星期" + "日一二三四五六".charAt(((week % 7) + 7) % 7);
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public void addScheme(Scheme scheme) {
        schemes.add(scheme);
    }

    public void addScheme(int schemeColor, String scheme) {
        schemes.add(new Scheme(schemeColor, scheme));
    }

    private Lunar lunar() {
        return Solar.fromYmd(year, month, day).getLunar();
    }

    public String getGregorianFestival() {
        List<String> festivals = Solar.fromYmd(year, month, day).getFestivals();
        return festivals.isEmpty() ? "" : festivals.get(0);
    }

    public String getTraditionFestival() {
        List<String> festivals = lunar().getFestivals();
        return festivals.isEmpty() ? "" : festivals.get(0);
    }

    public String getSolarTerm() {
        Lunar lunar = lunar();
        String jieQi = lunar.getJieQi();
        if (jieQi != null && !jieQi.isEmpty()) {
            return jieQi;
        }
        Fu fu = lunar.getFu();
        if (fu != null && fu.getIndex() == 1) {
            return fu.getName();
        }
        ShuJiu shuJiu = lunar.getShuJiu();
        if (shuJiu != null && shuJiu.getIndex() == 1) {
            return shuJiu.getName();
        }
        return "";
    }

    /** Every festival and term of the day: gregorian, traditional, then the term. */
    public List<String> getDoubleHoliday() {
        List<String> list = new ArrayList<>();
        for (String name : new String[]{getGregorianFestival(), getTraditionFestival(), getSolarTerm()}) {
            if (!name.isEmpty()) {
                list.add(name);
            }
        }
        return list;
    }

    /** The short label shown under the day: festival, term, or the lunar day (初一 gives the month). */
    String getLunarText() {
        String text = getTraditionFestival();
        if (text.isEmpty()) {
            text = getGregorianFestival();
        }
        if (text.isEmpty()) {
            text = getSolarTerm();
        }
        if (text.isEmpty()) {
            Lunar lunar = lunar();
            text = lunar.getDay() == 1 ? lunar.getMonthInChinese() + "月" : lunar.getDayInChinese();
        }
        return text;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Calendar)) {
            return false;
        }
        Calendar other = (Calendar) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    /** yyyyMMdd, the key of the scheme map. */
    @Override
    public String toString() {
        return year + "" + (month < 10 ? "0" + month : month) + (day < 10 ? "0" + day : day);
    }
}
