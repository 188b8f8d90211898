package com.mm.weather.bean.Weather;

import java.io.Serializable;

/**
 * Current conditions. temperature is a whole-number string such as "23"; skycon is a sky code such
 * as "CLEAR_DAY" or "LIGHT_RAIN".
 */
public class Realtime implements Serializable {
    private String temperature;
    private String skycon;
    private Wind.Value wind;
    private Air_quality air_quality;

    public String getTemperature() {
        return temperature;
    }

    public String getSkycon() {
        return skycon;
    }

    public Wind.Value getWind() {
        return wind;
    }

    public Air_quality getAir_quality() {
        return air_quality;
    }

    /**
     * Current air: pollutant concentrations as number strings (e.g. "35.0"), the Chinese AQI and
     * its description ("优", "良", ...).
     */
    public static class Air_quality implements Serializable {
        private String pm25;
        private String pm10;
        private String o3;
        private String so2;
        private String no2;
        private String co;
        private Aqi.Value aqi;
        private Aqi.Value description;

        public String getPm25() {
            return pm25;
        }

        public String getPm10() {
            return pm10;
        }

        public String getO3() {
            return o3;
        }

        public String getSo2() {
            return so2;
        }

        public String getNo2() {
            return no2;
        }

        public String getCo() {
            return co;
        }

        public Aqi.Value getAqi() {
            return aqi;
        }

        public Aqi.Value getDescription() {
            return description;
        }
    }
}
