package com.mm.weather.bean.Weather;

import java.io.Serializable;
import java.util.List;

/** Wind of one day: its average. */
public class Wind implements Serializable {
    private String date;
    private Value avg;

    public Value getAvg() {
        return avg;
    }

    /**
     * One wind reading (also the realtime wind and each hourly wind). speed_direction is the
     * direction in Chinese without "风" (e.g. "东南"); speed_level holds the Beaufort level at 0
     * (e.g. "3") and its name at 1 (e.g. "微风").
     */
    public static class Value implements Serializable {
        private String speed_direction;
        private List<String> speed_level;

        public String getSpeed_direction() {
            return speed_direction;
        }

        public List<String> getSpeed_level() {
            return speed_level;
        }
    }
}
