// Stand-in for the AMap location SDK's AMapLocation: a host fix (android.location.Location) with
// address parts from the stand-in place table.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    /** locationType of a failed fix. */
    public static final int LOCATION_TYPE_NONE = 0;
    public static final int LOCATION_TYPE_GPS = 1;
    public static final int LOCATION_TYPE_WIFI = 5;

    String province = "";
    String city = "";
    String district = "";
    String address = "";
    int locationType = LOCATION_TYPE_NONE;
    int errorCode;
    String errorInfo = "";

    AMapLocation(String provider) {
        super(provider);
    }

    AMapLocation(Location fix) {
        super(fix);
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    /** Full address; empty on a failed fix. */
    public String getAddress() {
        return address;
    }

    /** 0 for a failed fix, otherwise how the fix was made (1 GPS, 5 network). */
    public int getLocationType() {
        return locationType;
    }

    /** 0 for a fix, otherwise why there is none (see getErrorInfo()). */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }
}
