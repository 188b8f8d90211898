package com.mm.weather.notification;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The current weather of one city handed to UpdateService (extra "mData"). The home page writes it
 * (constructor and setWind/setWeatherSummary/setPeriodSummary/...), WeatherUpdater reads it
 * (getWindDirection/getForecastText/getDetail/...): each pair names one field.
 */
public class NotificationWeatherBean implements Parcelable {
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

    public void setWind(String wind) { windDirection = wind; }
    public void setWindLevel(String windLevel) { this.windLevel = windLevel; }
    public void setWeatherSummary(String summary) { forecastText = summary; }
    public void setKeyPoint(String keyPoint) { keypoint = keyPoint; }
    public void setDaytime(String daytime) { this.daytime = daytime; }
    public void setPeriodSummary(String summary) { detail = summary; }
    public void setDressing(String dressing) { this.dressing = dressing; }

    public String getCity() { return city; }
    public String getWeatherContent() { return weatherContent; }
    public String getSkycon() { return skycon; }
    public String getAqiDescription() { return aqiDescription; }
    public String getTemperature() { return temperature; }
    public String getMaxTemperature() { return maxTemperature; }
    public String getMinTemperature() { return minTemperature; }
    public String getExtra() { return extra; }
    public String getAqi() { return aqi; }
    public String getWindDirection() { return windDirection; }
    public String getWindLevel() { return windLevel; }
    public String getForecastText() { return forecastText; }
    public String getKeypoint() { return keypoint; }
    public String getDaytime() { return daytime; }
    public String getDetail() { return detail; }
    public String getDressing() { return dressing; }

    private String[] values() {
        return new String[]{city, weatherContent, skycon, aqiDescription, temperature, maxTemperature,
                minTemperature, extra, aqi, windDirection, windLevel, forecastText, keypoint, daytime,
                detail, dressing};
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(values());
    }

    public static final Creator<NotificationWeatherBean> CREATOR = new Creator<NotificationWeatherBean>() {
        @Override
        public NotificationWeatherBean createFromParcel(Parcel in) {
            String[] v = in.createStringArray();
            NotificationWeatherBean b = new NotificationWeatherBean(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8]);
            b.windDirection = v[9];
            b.windLevel = v[10];
            b.forecastText = v[11];
            b.keypoint = v[12];
            b.daytime = v[13];
            b.detail = v[14];
            b.dressing = v[15];
            return b;
        }

        @Override
        public NotificationWeatherBean[] newArray(int size) {
            return new NotificationWeatherBean[size];
        }
    };
}
