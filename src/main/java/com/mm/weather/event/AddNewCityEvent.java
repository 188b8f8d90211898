package com.mm.weather.event;

/**
 * Asks the weather page to add a city page and load it. position -1 means "a new city"; coordinate
 * is "lng,lat" (empty when unknown); toLastPos moves to the new page.
 */
public class AddNewCityEvent {
    public final int position;
    public final String province;
    public final String city;
    public final String street;
    public final String code;
    public final String coordinate;
    public final boolean toLastPos;

    public AddNewCityEvent(int position, String province, String city, String street, String code, boolean toLastPos) {
        this(position, province, city, street, code, "", toLastPos);
    }

    public AddNewCityEvent(int position, String province, String city, String street, String code, String coordinate,
                           boolean toLastPos) {
        this.position = position;
        this.province = province;
        this.city = city;
        this.street = street;
        this.code = code;
        this.coordinate = coordinate;
        this.toLastPos = toLastPos;
    }
}
