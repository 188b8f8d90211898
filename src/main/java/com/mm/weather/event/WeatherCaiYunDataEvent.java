package com.mm.weather.event;

import com.mm.weather.bean.CaiYWeatherBean;

/**
 * The weather of the city page being shown, posted sticky by the weather page for the other
 * screens (air quality, 40 days, calendar, notification).
 */
public class WeatherCaiYunDataEvent {
    private final CaiYWeatherBean.Data weather;
    private final String province;
    private final String city;
    private final String street;
    private final String code;

    public WeatherCaiYunDataEvent(CaiYWeatherBean.Data weather, String province, String city, String street,
                                  String code) {
        this.weather = weather;
        this.province = province;
        this.city = city;
        this.street = street;
        this.code = code;
    }

    public CaiYWeatherBean.Data getWeather() {
        return weather;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getStreet() {
        return street;
    }

    public String getCode() {
        return code;
    }
}
