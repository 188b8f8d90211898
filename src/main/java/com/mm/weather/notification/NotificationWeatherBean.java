package com.mm.weather.notification;

import java.io.Serializable;

/**
 * The weather the home page hands to the notification update (WeatherPresenter.showWeatherNotification
 * writes it, UpdateService carries it as the "mData" extra, WeatherUpdater reads it). The writer's
 * names (wind, weatherSummary, keyPoint, periodSummary) are the reader's windDirection, forecastText,
 * keypoint and detail.
 */
public class NotificationWeatherBean implements Serializable {
    private String city;
    private String weatherContent;
    private String skycon;
    private String aqiDescription;
    private String temperature;
    private String maxTemperature;
    private String minTemperature;
    private String extra;
    private String aqi;
    private String windDirection;
    private String windLevel;
    private String forecastText;
    private String keypoint;
    private String daytime;
    private String detail;
    private String dressing;

    public NotificationWeatherBean(String city, String weatherContent, String skycon, String aqiDescription,
                                   String temperature, String maxTemperature, String minTemperature,
                                   String extra, String aqi) {
        this.city = city;
        this.weatherContent = weatherContent;
        this.skycon = skycon;
        this.aqiDescription = aqiDescription;
        this.temperature = temperature;
        this.maxTemperature = maxTemperature;
        this.minTemperature = minTemperature;
        this.extra = extra;
        this.aqi = aqi;
    }

    public String getCity() {
        return city;
    }

    public String getWeatherContent() {
        return weatherContent;
    }

    public String getSkycon() {
        return skycon;
    }

    public String getAqiDescription() {
        return aqiDescription;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getMaxTemperature() {
        return maxTemperature;
    }

    public String getMinTemperature() {
        return minTemperature;
    }

    public String getExtra() {
        return extra;
    }

    public String getAqi() {
        return aqi;
    }

    public String getWindDirection() {
        return windDirection;
    }

    public void setWind(String wind) {
        this.windDirection = wind;
    }

    public String getWindLevel() {
        return windLevel;
    }

    public void setWindLevel(String windLevel) {
        this.windLevel = windLevel;
    }

    public String getForecastText() {
        return forecastText;
    }

    public void setWeatherSummary(String weatherSummary) {
        this.forecastText = weatherSummary;
    }

    public String getKeypoint() {
        return keypoint;
    }

    public void setKeyPoint(String keyPoint) {
        this.keypoint = keyPoint;
    }

    public String getDaytime() {
        return daytime;
    }

    public void setDaytime(String daytime) {
        this.daytime = daytime;
    }

    public String getDetail() {
        return detail;
    }

    public void setPeriodSummary(String periodSummary) {
        this.detail = periodSummary;
    }

    public String getDressing() {
        return dressing;
    }

    public void setDressing(String dressing) {
        this.dressing = dressing;
    }
}
