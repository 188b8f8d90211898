package com.mm.weather.event;

/** A city chosen to add: place names, adcode (or "10000located") and "lng,lat". */
public class SelectedCityEvent {
    private final String province;
    private final String city;
    private final String street;
    private final String code;
    private final String coordinate;

    public SelectedCityEvent(String province, String city, String street, String code, String coordinate) {
        this.province = province;
        this.city = city;
        this.street = street;
        this.code = code;
        this.coordinate = coordinate;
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

    public String getCoordinate() {
        return coordinate;
    }
}
