package com.mm.weather.bean.Weather;

import java.io.Serializable;
import java.util.List;

/**
 * Hour-by-hour forecast. The lists are parallel, one entry per hour; datetime is an ISO time such
 * as "2024-05-06T14:00+08:00".
 */
public class Hourly implements Serializable {
    private List<Temperature> temperature;
    private List<Skycon> skycon;
    private List<Wind> wind;
    private Air_quality air_quality;

    public List<Temperature> getTemperature() {
        return temperature;
    }

    public List<Skycon> getSkycon() {
        return skycon;
    }

    public List<Wind> getWind() {
        return wind;
    }

    public Air_quality getAir_quality() {
        return air_quality;
    }

    /** Temperature of one hour; value is a whole-number string. */
    public static class Temperature implements Serializable {
        private String datetime;
        private String value;

        public String getDatetime() {
            return datetime;
        }

        /** The hourly chart relabels the current hour (e.g. "现在"). */
        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public String getValue() {
            return value;
        }
    }

    /** Sky code of one hour. */
    public static class Skycon implements Serializable {
        private String value;

        public String getValue() {
            return value;
        }
    }

    /** Wind of one hour. */
    public static class Wind extends com.mm.weather.bean.Weather.Wind.Value {
    }

    public static class Air_quality implements Serializable {
        private List<Aqi> aqi;

        public List<Aqi> getAqi() {
            return aqi;
        }

        /** AQI of one hour. */
        public static class Aqi implements Serializable {
            private String datetime;
            private com.mm.weather.bean.Weather.Aqi.Value value;

            public String getDatetime() {
                return datetime;
            }

            public com.mm.weather.bean.Weather.Aqi.Value getValue() {
                return value;
            }

            /** The hour as "HH:mm", e.g. "2024-05-06T14:00+08:00" gives "14:00"; "" without a time. */
            public String getHHmmTime() {
                if (datetime == null) {
                    return "";
                }
                int t = datetime.indexOf('T');
                String time = t >= 0 ? datetime.substring(t + 1) : datetime;
                return time.length() >= 5 && time.charAt(2) == ':' ? time.substring(0, 5) : "";
            }
        }
    }
}
