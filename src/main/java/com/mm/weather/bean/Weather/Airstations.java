package com.mm.weather.bean.Weather;

import java.io.Serializable;
import java.util.List;

/** The air monitoring stations near the place asked for. */
public class Airstations implements Serializable {
    public List<Sub> sub;

    /** One station: name, AQI (a whole-number string) and position (number strings). */
    public static class Sub implements Serializable {
        private String station;
        private String aqi;
        private String latitude;
        private String longitude;

        public String getStation() {
            return station;
        }

        public String getAqi() {
            return aqi;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
