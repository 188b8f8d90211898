package com.mm.weather.views;

import com.nlf.calendar.Lunar;

/**
 * A lunar date (given as lunar year, month (negative for a leap month), day when the first argument
 * is true) with its Chinese
 * names: getChinese(CHINESE_MONTH) "六月" / "闰六月", getChinese(CHINESE_DATE) "初八". Lunar
 * library: com.nlf.calendar.
 */
public class ChineseCalendar {
    public static final int CHINESE_MONTH = 802;
    public static final int CHINESE_DATE = 803;

    private final Lunar lunar;

    public ChineseCalendar(boolean isChinese, int year, int month, int day) {
        lunar = isChinese ? Lunar.fromYmd(year, month, day) : com.nlf.calendar.Solar.fromYmd(year, month, day).getLunar();
    }

    public String getChinese(int field) {
        switch (field) {
            case CHINESE_MONTH:
                return lunar.getMonthInChinese() + "月";
            case CHINESE_DATE:
                return lunar.getDayInChinese();
            default:
                return "";
        }
    }
}
