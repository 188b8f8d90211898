package com.mm.weather.bean.Weather;

import java.io.Serializable;

/**
 * The "weather" part of a weather answer (CaiYWeatherBean.Data): realtime, minutely, hourly and
 * daily forecasts, alerts and the forecast key point. Field names are the JSON keys.
 */
public class Weather implements Serializable {
    private Realtime realtime;
    private Minutely minutely;
    private Hourly hourly;
    private Daily daily;
    private Alert alert;
    private String forecast_keypoint;

    public Realtime getRealtime() {
        return realtime;
    }

    public Minutely getMinutely() {
        return minutely;
    }

    public Hourly getHourly() {
        return hourly;
    }

    public Daily getDaily() {
        return daily;
    }

    public Alert getAlert() {
        return alert;
    }

    public String getForecast_keypoint() {
        return forecast_keypoint;
    }
}
