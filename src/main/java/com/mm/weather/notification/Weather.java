package com.mm.weather.notification;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * What the ongoing weather notification shows: today's calendar line (set in the constructor) and
 * the current weather of the saved city. Two refresh paths fill it (app.weather.notifier.WeatherUpdater
 * and app.ads.WeatherRefreshManager) under their own setter names; each alias below writes the same
 * field.
 */
public class Weather implements Parcelable {
    private final String year;
    private final String month;
    private final String day;
    private final String lunarDate;
    private final String ganzhi;
    private final String zodiac;
    private final String yi;
    private final String ji;
    private final String hour;
    private final String week;

    private String extra;
    private String city;
    private String weatherContent;
    private String temperature;
    private String aqiDescription;
    private String maxTemperature;
    private String minTemperature;
    private String aqi;
    private int weatherIcon;
    private String windDirection;
    private String windLevel;
    private String forecastText;
    private String keypoint;
    private String detail;
    private String dressing;
    private String daytime;

    public Weather(String year, String month, String day, String lunarDate, String ganzhi, String zodiac,
                   String yi, String ji, String hour, String week) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.lunarDate = lunarDate;
        this.ganzhi = ganzhi;
        this.zodiac = zodiac;
        this.yi = yi;
        this.ji = ji;
        this.hour = hour;
        this.week = week;
    }

    /** The detail notification's title, empty until the weather is known. */
    public String getTitle() {
        if (TextUtils.isEmpty(city) || TextUtils.isEmpty(weatherContent)) {
            return "";
        }
        return city + " " + weatherContent + " " + minTemperature + "°～" + maxTemperature + "°";
    }

    /** The detail notification's text: the day's forecast. */
    public String getContent() {
        return detail;
    }

    public String getYear() { return year; }
    public String getMonth() { return month; }
    public String getDay() { return day; }
    public String getLunarDate() { return lunarDate; }
    public String getGanzhi() { return ganzhi; }
    public String getZodiac() { return zodiac; }
    public String getYi() { return yi; }
    public String getJi() { return ji; }
    public String getHour() { return hour; }
    public String getWeek() { return week; }

    public String getExtra() { return extra; }
    public void setExtra(String extra) { this.extra = extra; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getWeatherContent() { return weatherContent; }
    public void setWeatherContent(String weatherContent) { this.weatherContent = weatherContent; }
    public String getTemperature() { return temperature; }
    public void setTemperature(String temperature) { this.temperature = temperature; }
    public String getAqiDescription() { return aqiDescription; }
    public void setAqiDescription(String aqiDescription) { this.aqiDescription = aqiDescription; }
    public String getMaxTemperature() { return maxTemperature; }
    public void setMaxTemperature(String maxTemperature) { this.maxTemperature = maxTemperature; }
    public String getMinTemperature() { return minTemperature; }
    public void setMinTemperature(String minTemperature) { this.minTemperature = minTemperature; }
    public String getAqi() { return aqi; }
    public void setAqi(String aqi) { this.aqi = aqi; }
    public int getWeatherIcon() { return weatherIcon; }
    public void setWeatherIcon(int weatherIcon) { this.weatherIcon = weatherIcon; }
    public String getWindDirection() { return windDirection; }
    public void setWindDirection(String windDirection) { this.windDirection = windDirection; }
    public String getWindLevel() { return windLevel; }
    public void setWindLevel(String windLevel) { this.windLevel = windLevel; }
    public String getForecastText() { return forecastText; }
    public void setForecastText(String forecastText) { this.forecastText = forecastText; }
    public String getKeypoint() { return keypoint; }
    public void setKeypoint(String keypoint) { this.keypoint = keypoint; }
    public String getDetail() { return detail; }
    public void setDetail(String detail) { this.detail = detail; }
    public String getDressing() { return dressing; }
    public void setDressing(String dressing) { this.dressing = dressing; }
    public String getDaytime() { return daytime; }
    public void setDaytime(String daytime) { this.daytime = daytime; }

    // The names app.ads.WeatherRefreshManager and its location callbacks use.
    public String getLocation() { return city; }
    public void setDistrict(String district) { city = district; }
    public void setWeather(String weather) { weatherContent = weather; }
    public void setTempMax(String tempMax) { maxTemperature = tempMax; }
    public void setTempMin(String tempMin) { minTemperature = tempMin; }
    public void setAqiDesc(String aqiDesc) { aqiDescription = aqiDesc; }
    public void setIcon(int icon) { weatherIcon = icon; }
    public void setBroadcastText(String text) { forecastText = text; }
    public void setKeyPoint(String keyPoint) { keypoint = keyPoint; }
    public void setDayFlag(String dayFlag) { daytime = dayFlag; }

    private String[] values() {
        return new String[]{year, month, day, lunarDate, ganzhi, zodiac, yi, ji, hour, week,
                extra, city, weatherContent, temperature, aqiDescription, maxTemperature, minTemperature, aqi,
                windDirection, windLevel, forecastText, keypoint, detail, dressing, daytime};
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(values());
        dest.writeInt(weatherIcon);
    }

    public static final Creator<Weather> CREATOR = new Creator<Weather>() {
        @Override
        public Weather createFromParcel(Parcel in) {
            String[] v = in.createStringArray();
            Weather w = new Weather(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9]);
            w.extra = v[10];
            w.city = v[11];
            w.weatherContent = v[12];
            w.temperature = v[13];
            w.aqiDescription = v[14];
            w.maxTemperature = v[15];
            w.minTemperature = v[16];
            w.aqi = v[17];
            w.windDirection = v[18];
            w.windLevel = v[19];
            w.forecastText = v[20];
            w.keypoint = v[21];
            w.detail = v[22];
            w.dressing = v[23];
            w.daytime = v[24];
            w.weatherIcon = in.readInt();
            return w;
        }

        @Override
        public Weather[] newArray(int size) {
            return new Weather[size];
        }
    };
}
