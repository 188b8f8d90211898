package com.mm.weather.bean.Weather;

import java.io.Serializable;

/** Visibility of one day in km; avg is a number string such as "24.13". */
public class Visibility implements Serializable {
    private String date;
    private String avg;

    /**
     * The average in km with at most one decimal, e.g. "24.13" gives "24.1" and "10.0" gives "10".
     * Text that is not a number is returned as it is ("" for null).
     */
    public String getAvgFormat() {
        if (avg == null) {
            return "";
        }
        try {
            double tenths = Math.round(Double.parseDouble(avg.trim()) * 10);
            return tenths % 10 == 0 ? String.valueOf((long) (tenths / 10)) : String.valueOf(tenths / 10);
        } catch (NumberFormatException e) {
            return avg;
        }
    }
}
