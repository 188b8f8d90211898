package com.mm.weather.bean.Weather;

/**
 * Date labels shared by the daily beans. Dates arrive as "yyyy-MM-dd", optionally followed by a
 * time ("2024-05-06T00:00+08:00").
 */
final class DateText {
    private DateText() {
    }

    /** "yyyy-MM-dd", or the text as it is when it is shorter. */
    static String ymd(String date) {
        if (date == null) {
            return "";
        }
        return date.length() > 10 ? date.substring(0, 10) : date;
    }

    /** "MM/dd", e.g. "2024-05-06" gives "05/06"; other text is returned as it is. */
    static String monthDay(String date) {
        String ymd = ymd(date);
        String[] parts = ymd.split("-");
        if (parts.length != 3) {
            return ymd;
        }
        return parts[1] + "/" + parts[2];
    }

    /** Rounds a number string to a whole-number string ("25.6" gives "26"); other text as it is. */
    static String rounded(String value) {
        if (value == null) {
            return "";
        }
        try {
            return String.valueOf(Math.round(Double.parseDouble(value.trim())));
        } catch (NumberFormatException e) {
            return value;
        }
    }
}
