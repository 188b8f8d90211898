// Stand-in for the Tencent location SDK's TencentLocation: one fix as delivered to a
// TencentLocationListener (coordinates from the host LocationManager, address parts from the
// stand-in place table).
package com.tencent.map.geolocation;

public class TencentLocation {
    public static final int ERROR_OK = 0;

    private final double latitude;
    private final double longitude;
    private final String province;
    private final String city;
    private final String name;
    private final String address;
    private final String street;
    private final String streetNo;

    public TencentLocation(double latitude, double longitude, String province, String city, String name,
                    String address, String street, String streetNo) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
        this.name = name;
        this.address = address;
        this.street = street;
        this.streetNo = streetNo;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    /** Name of the place at the fix. */
    public String getName() {
        return name;
    }

    /** Full address; null on a failed fix. */
    public String getAddress() {
        return address;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNo() {
        return streetNo;
    }
}
