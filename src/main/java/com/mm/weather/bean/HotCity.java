package com.mm.weather.bean;

/** A popular city; exist tells whether it is already among the saved cities. */
public class HotCity extends City {
    public boolean exist;

    public HotCity(String name, String province, String code, boolean exist) {
        super(name, province, "", code);
        this.exist = exist;
    }

    /** A district found by the city search: street is the district's name. */
    public HotCity(String name, String province, String street, String code, boolean exist) {
        super(name, province, street, code);
        this.exist = exist;
    }
}
