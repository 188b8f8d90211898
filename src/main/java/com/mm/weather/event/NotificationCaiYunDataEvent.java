package com.mm.weather.event;

import com.mm.weather.bean.CaiYWeatherBean;

/** Weather fetched in the background for the notification city, with its place and position. */
public class NotificationCaiYunDataEvent {
    private final CaiYWeatherBean.Data weather;
    private final String province;
    private final String city;
    private final String street;
    private final String code;
    private final String lat;
    private final String lon;

    public NotificationCaiYunDataEvent(CaiYWeatherBean.Data weather, String province, String city, String street,
                                       String code, String lat, String lon) {
        this.weather = weather;
        this.province = province;
        this.city = city;
        this.street = street;
        this.code = code;
        this.lat = lat;
        this.lon = lon;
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

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }
}
