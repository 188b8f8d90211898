package com.mm.weather.bean;

import com.mm.weather.bean.Weather.Airstations;
import com.mm.weather.bean.Weather.Cyairtop;
import com.mm.weather.bean.Weather.D40;
import com.mm.weather.bean.Weather.Weather;

import java.util.List;

/**
 * The server's weather answer: {"error": 0, "message": "...", "data": {...}}. Data is also written
 * as the per-city cache file (Gson) and read back from it.
 */
public class CaiYWeatherBean<T> {
    public int error;
    public String message;
    public T data;

    public static class Data {
        private Weather weather;
        private LifeIndex lifeindex;
        private D40 d40;
        public Cyairtop cyairtop;
        public Airstations cyairstations;
        /** The place asked for: longitude at 0, latitude at 1 (number strings). */
        public List<String> location;
        /** "lng,lat" of the city page the data was fetched for; set by the app, not the server. */
        private String coordinate;

        public Weather getWeather() {
            return weather;
        }

        public LifeIndex getLifeindex() {
            return lifeindex;
        }

        public D40 getD40() {
            return d40;
        }

        public String getCoordinate() {
            return coordinate;
        }

        public void setCoordinate(String coordinate) {
            this.coordinate = coordinate;
        }
    }
}
