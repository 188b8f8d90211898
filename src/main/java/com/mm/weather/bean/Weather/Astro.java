package com.mm.weather.bean.Weather;

import java.io.Serializable;

/** Sunrise and sunset of one day. */
public class Astro implements Serializable {
    private String date;
    private Time sunrise;
    private Time sunset;

    public Time getSunrise() {
        return sunrise;
    }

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
