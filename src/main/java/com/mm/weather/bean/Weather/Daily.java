package com.mm.weather.bean.Weather;

import java.io.Serializable;
import java.util.List;

/**
 * Day-by-day forecast. The lists are parallel, one entry per day; entry 0 is yesterday and entry 1
 * today (callers rely on this).
 */
public class Daily implements Serializable {
    private List<Astro> astro;
    private List<Temperature> temperature;
    private List<Wind> wind;
    private List<Humidity> humidity;
    private List<Cloudrate> cloudrate;
    private List<Pressure> pressure;
    private List<Visibility> visibility;
    private Air_quality air_quality;
    private List<Skycon> skycon;
    private List<Skycon_08h_20h> skycon_08h_20h;
    private List<Skycon_20h_32h> skycon_20h_32h;
    private Life_index life_index;

    public List<Astro> getAstro() {
        return astro;
    }

    public List<Temperature> getTemperature() {
        return temperature;
    }

    public List<Wind> getWind() {
        return wind;
    }

    public List<Humidity> getHumidity() {
        return humidity;
    }

    public List<Cloudrate> getCloudrate() {
        return cloudrate;
    }

    public List<Pressure> getPressure() {
        return pressure;
    }

    public List<Visibility> getVisibility() {
        return visibility;
    }

    public Air_quality getAir_quality() {
        return air_quality;
    }

    public List<Skycon> getSkycon() {
        return skycon;
    }

    public List<Skycon_08h_20h> getSkycon_08h_20h() {
        return skycon_08h_20h;
    }

    public List<Skycon_20h_32h> getSkycon_20h_32h() {
        return skycon_20h_32h;
    }

    public Life_index getLife_index() {
        return life_index;
    }

    public static class Air_quality implements Serializable {
        private List<Aqi> aqi;

        public List<Aqi> getAqi() {
            return aqi;
        }
    }

    public static class Life_index implements Serializable {
        private List<Ultraviolet> ultraviolet;

        public List<Ultraviolet> getUltraviolet() {
            return ultraviolet;
        }
    }
}
