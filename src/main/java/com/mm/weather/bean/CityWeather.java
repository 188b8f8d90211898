package com.mm.weather.bean;

import org.litepal.crud.LitePalSupport;

/**
 * A saved city (LitePal table). code is the city's adcode, or a code ending in "located"
 * ("10000located") for the city found by location; such a row gets isLocated = 1, so the usual
 * order "isLocated desc,id desc" puts it first. detail holds "lng,lat", temperature the day's
 * range (e.g. "12°～20°") and weather the current sky code.
 */
public class CityWeather extends LitePalSupport {
    private String province;
    private String city;
    private String street;
    private String code;
    private int isLocated;
    private String temperature;
    private String weather;
    private String detail;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getCode() {
        return code;
    }

    /** Also marks the row as the located city when the code ends in "located". */
    public void setCode(String code) {
        this.code = code;
        this.isLocated = code != null && code.endsWith("located") ? 1 : 0;
    }

    /** 1 for the located city, else 0. */
    public int getIsLocated() {
        return isLocated;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
