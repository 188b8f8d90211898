package com.mm.weather.bean.Weather;

import java.io.Serializable;

/** Sunset of one day. */
public class Astro implements Serializable {
    private String date;
    private Time sunset;

    public Time getSunset() {
        return sunset;
    }

    /** A time of day as "HH:mm". */
    public static class Time implements Serializable {
        private String time;

        public String getTime() {
            return time;
        }
    }
}
