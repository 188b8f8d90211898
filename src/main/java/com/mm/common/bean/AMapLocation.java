package com.mm.common.bean;

import android.location.Location;

/**
 * A located place: a fix (android.location.Location) with its address parts. Built by hand from an
 * IP-location answer, so the parts not set stay empty.
 */
public class AMapLocation extends Location {
    private String province = "";
    private String city = "";
    private String cityCode = "";
    private String aoiName = "";
    private String street = "";
    private String streetNum = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getCityCode() { return cityCode; }
    public void setCityCode(String cityCode) { this.cityCode = cityCode; }
    public String getAoiName() { return aoiName; }
    public String getStreet() { return street; }
    public String getStreetNum() { return streetNum; }
}
