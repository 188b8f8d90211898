package stubserver;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

/**
 * Chinese calendar worked out astronomically: new moons (mean new moon with the main periodic terms)
 * and the sun's longitude (low-precision formula), in Beijing time; month 11 holds the winter solstice,
 * and in a 13-month year the first month without a principal term is the leap month. Also the
 * sexagenary year/month/day, zodiac, the twelve day officers (建除), day gods (值神) and lunar mansions.
 */
final class Almanac {

    static final String[] GAN = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    static final String[] ZHI = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    static final String[] ANIMAL = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
    static final String[] MONTH = {"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月"};
    static final String[] OFFICER = {"建", "除", "满", "平", "定", "执", "破", "危", "成", "收", "开", "闭"};
    static final String[] GOD = {"青龙", "明堂", "天刑", "朱雀", "金匮", "天德", "白虎", "玉堂", "天牢", "玄武", "司命", "勾陈"};
    static final String[] MANSION = {"角", "亢", "氐", "房", "心", "尾", "箕", "斗", "牛", "女", "虚", "危", "室", "壁",
            "奎", "娄", "胃", "昴", "毕", "觜", "参", "井", "鬼", "柳", "星", "张", "翼", "轸"};

    /** A lunar date: year (of the lunar new year), month 1..12, leap flag, day 1..30. */
    static final class Lunar {
        int year;
        int month;
        boolean leap;
        int day;

        String monthName() {
            return (leap ? "闰" : "") + MONTH[month - 1];
        }

        String dayName() {
            return dayName(day);
        }

        static String dayName(int d) {
            String[] n = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
            if (d == 10) return "初十";
            if (d == 20) return "二十";
            if (d == 30) return "三十";
            String head = d < 10 ? "初" : d < 20 ? "十" : "廿";
            return head + n[(d - 1) % 10];
        }
    }

    private Almanac() {
    }

    // ---- astronomy (JD in TT ~ UT; Beijing day number = floor(jd + 0.5 + 8/24))

    static long dayNumber(LocalDate d) {
        return d.toEpochDay() + 2440588; // JDN at noon
    }

    static long bjDay(double jd) {
        return (long) Math.floor(jd + 0.5 + 8.0 / 24.0);
    }

    static double newMoonJd(long k) {
        double t = k / 1236.85;
        double jde = 2451550.09766 + 29.530588861 * k + 0.00015437 * t * t;
        double e = 1 - 0.002516 * t;
        double m = Math.toRadians(2.5534 + 29.10535670 * k);
        double mp = Math.toRadians(201.5643 + 385.81693528 * k);
        double f = Math.toRadians(160.7108 + 390.67050284 * k);
        double om = Math.toRadians(124.7746 - 1.56375588 * k);
        jde += -0.40720 * Math.sin(mp) + 0.17241 * e * Math.sin(m) + 0.01608 * Math.sin(2 * mp) + 0.01039 * Math.sin(2 * f)
                + 0.00739 * e * Math.sin(mp - m) - 0.00514 * e * Math.sin(mp + m) + 0.00208 * e * e * Math.sin(2 * m)
                - 0.00111 * Math.sin(mp - 2 * f) - 0.00057 * Math.sin(mp + 2 * f) + 0.00056 * e * Math.sin(2 * mp + m)
                - 0.00042 * Math.sin(3 * mp) + 0.00042 * e * Math.sin(m + 2 * f) + 0.00038 * e * Math.sin(m - 2 * f)
                - 0.00024 * e * Math.sin(2 * mp - m) - 0.00017 * Math.sin(om);
        return jde - 69.0 / 86400.0;
    }

    static long newMoonDay(long k) {
        return bjDay(newMoonJd(k));
    }

    /** k of the new moon starting the lunar month that contains Beijing day number day. */
    static long monthK(long day) {
        long k = (long) Math.floor((day - 2451550.1) / 29.530588861);
        while (newMoonDay(k + 1) <= day) k++;
        while (newMoonDay(k) > day) k--;
        return k;
    }

    static double sunLongitude(double jd) {
        double t = (jd - 2451545.0) / 36525.0;
        double l0 = 280.46646 + 36000.76983 * t + 0.0003032 * t * t;
        double m = Math.toRadians(357.52911 + 35999.05029 * t);
        double c = (1.914602 - 0.004817 * t) * Math.sin(m) + (0.019993 - 0.000101 * t) * Math.sin(2 * m) + 0.000289 * Math.sin(3 * m);
        double om = Math.toRadians(125.04 - 1934.136 * t);
        double lambda = l0 + c - 0.00569 - 0.00478 * Math.sin(om);
        lambda %= 360;
        return lambda < 0 ? lambda + 360 : lambda;
    }

    /** Sun longitude at the start (00:00 Beijing) of a day number. */
    static double sunAtDay(long day) {
        return sunLongitude(day - 0.5 - 8.0 / 24.0);
    }

    /** Day number on which the sun reaches longitude target, searching near day near. */
    static long termDay(double target, double nearJd) {
        double jd = nearJd;
        for (int i = 0; i < 8; i++) {
            double diff = target - sunLongitude(jd);
            diff = ((diff % 360) + 540) % 360 - 180;
            jd += diff * 365.2422 / 360.0;
        }
        return bjDay(jd);
    }

    static long winterSolsticeDay(int year) {
        return termDay(270, dayNumber(LocalDate.of(year, 12, 21)));
    }

    static boolean hasPrincipalTerm(long startDay, long endDay) {
        int a = (int) Math.floor(sunAtDay(startDay) / 30);
        int b = (int) Math.floor(sunAtDay(endDay) / 30);
        return a != b;
    }

    private static final Map<Long, Lunar> CACHE = new HashMap<>();

    static synchronized Lunar lunar(LocalDate date) {
        Lunar cached = CACHE.get(date.toEpochDay());
        if (cached != null) return cached;
        long day = dayNumber(date);
        int y = date.getYear();
        long ws = winterSolsticeDay(y);
        if (day >= newMoonDayOnOrBefore(ws)) {
            y += 1;
        }
        long m11a = monthK(winterSolsticeDay(y - 1));
        long m11b = monthK(winterSolsticeDay(y));
        boolean leapYear = m11b - m11a == 13;
        long target = monthK(day);
        int month = 11;
        boolean leap = false;
        boolean leapFound = false;
        for (long k = m11a; k < target; k++) {
            boolean nextIsLeap = leapYear && !leapFound && !hasPrincipalTerm(newMoonDay(k + 1), newMoonDay(k + 2));
            if (nextIsLeap) {
                leapFound = true;
                leap = true;
            } else {
                leap = false;
                month = month % 12 + 1;
            }
        }
        Lunar l = new Lunar();
        l.month = month;
        l.leap = leap;
        l.day = (int) (day - newMoonDay(target)) + 1;
        l.year = month > date.getMonthValue() + 1 ? date.getYear() - 1 : date.getYear();
        CACHE.put(date.toEpochDay(), l);
        return l;
    }

    private static long newMoonDayOnOrBefore(long day) {
        return newMoonDay(monthK(day));
    }

    /** The solar date of a lunar date (non-leap month) in the lunar year that starts in solar year year. */
    static LocalDate solarOf(int year, int month, int day) {
        LocalDate d = LocalDate.of(year, 1, 1);
        LocalDate end = LocalDate.of(year + 1, 3, 1);
        for (; d.isBefore(end); d = d.plusDays(1)) {
            Lunar l = lunar(d);
            if (l.year == year && l.month == month && !l.leap && l.day == day) {
                return d;
            }
        }
        return null;
    }

    // ---- sexagenary cycle

    static int dayCycle(LocalDate d) {
        return (int) Math.floorMod(dayNumber(d) + 49, 60);
    }

    static String cycleName(int i) {
        return GAN[i % 10] + ZHI[i % 12];
    }

    /** Month branch by the solar terms: 寅 from 立春 (315°). */
    static int monthBranch(LocalDate d) {
        double lambda = sunAtDay(dayNumber(d) + 1);
        int idx = (int) Math.floor(((lambda - 315 + 360) % 360) / 30); // 0 = 寅
        return (idx + 2) % 12;
    }

    /** Year (by 立春) for the year pillar. */
    static int pillarYear(LocalDate d) {
        long lichun = termDay(315, dayNumber(LocalDate.of(d.getYear(), 2, 4)));
        return dayNumber(d) >= lichun ? d.getYear() : d.getYear() - 1;
    }

    static String yearGz(LocalDate d) {
        return cycleName(Math.floorMod(pillarYear(d) - 4, 60));
    }

    static String monthGz(LocalDate d) {
        int yStem = Math.floorMod(pillarYear(d) - 4, 10);
        int branch = monthBranch(d);
        int fromYin = Math.floorMod(branch - 2, 12);
        int stem = ((yStem % 5) * 2 + 2 + fromYin) % 10;
        return GAN[stem] + ZHI[branch];
    }

    static String dayGz(LocalDate d) {
        return cycleName(dayCycle(d));
    }

    static String animal(LocalDate d) {
        return ANIMAL[Math.floorMod(lunar(d).year - 4, 12)];
    }

    static int officerIndex(LocalDate d) {
        return Math.floorMod(dayCycle(d) % 12 - monthBranch(d), 12);
    }

    static String officer(LocalDate d) {
        return OFFICER[officerIndex(d)];
    }

    static String god(LocalDate d) {
        int start = (Math.floorMod(monthBranch(d) - 2, 6) * 2) % 12;
        return GOD[Math.floorMod(dayCycle(d) % 12 - start, 12)];
    }

    static boolean isYellowPath(String god) {
        return "青龙".equals(god) || "明堂".equals(god) || "金匮".equals(god) || "天德".equals(god)
                || "玉堂".equals(god) || "司命".equals(god);
    }

    static String mansion(LocalDate d) {
        return MANSION[(int) Math.floorMod(dayNumber(d) + 11, 28)];
    }
}
