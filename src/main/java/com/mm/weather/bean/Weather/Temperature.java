package com.mm.weather.bean.Weather;

import java.io.Serializable;

/** Temperature of one day; max and min are whole-number strings such as "25". */
public class Temperature implements Serializable {
    private String date;
    private String max;
    private String min;

    /** The day as "MM/dd", for date labels. */
    public String getDate() {
        return DateText.monthDay(date);
    }

    /** The day as "yyyy-MM-dd". */
    public String getDateYMD() {
        return DateText.ymd(date);
    }

    public String getMax() {
        return max;
    }

    public String getMin() {
        return min;
    }
}
