package com.mm.weather.bean.Weather;

import java.io.Serializable;

/** AQI of one day: its average. */
public class Aqi implements Serializable {
    private String date;
    private Value avg;

    public Value getAvg() {
        return avg;
    }

    /** The day as "MM/dd", for the chart labels. */
    public String getDateFormat() {
        return DateText.monthDay(date);
    }

    /** An AQI reading on the Chinese scale (chn, a whole-number string) or an AQI description. */
    public static class Value implements Serializable {
        private String chn;

        public String getChn() {
            return chn;
        }
    }
}
