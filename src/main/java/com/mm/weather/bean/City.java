package com.mm.weather.bean;

/** A city offered for adding: its name, province, street (district) and adcode. */
public class City {
    private String name;
    private String province;
    private String street;
    private String code;

    public City(String name, String province, String street, String code) {
        this.name = name;
        this.province = province;
        this.street = street;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public String getStreet() {
        return street;
    }

    public String getCode() {
        return code;
    }
}
