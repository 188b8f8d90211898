package com.mm.weather.bean.Weather;

import java.io.Serializable;
import java.util.List;

/** The city air-quality ranking, best first. */
public class Cyairtop implements Serializable {
    public List<AqiCity> aqi;

    /** One ranked city: its name (e.g. "杭州市") and AQI (a whole-number string). */
    public static class AqiCity implements Serializable {
        private String area;
        private String aqi;

        public String getArea() {
            return area;
        }

        public String getAqi() {
            return aqi;
        }
    }
}
