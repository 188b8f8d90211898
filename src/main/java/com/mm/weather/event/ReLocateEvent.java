package com.mm.weather.event;

import com.tencent.map.geolocation.TencentLocation;

/** A new place for the located city, chosen on the map or from a location fix. */
public class ReLocateEvent {
    public final TencentLocation aMapLocation;

    public ReLocateEvent(TencentLocation aMapLocation) {
        this.aMapLocation = aMapLocation;
    }

    /**
     * From the map picker's text "province#city place##10000located#lng#lat": the part before the
     * first space of the second field is the city, the rest the place name.
     */
    public ReLocateEvent(String poiInfo) {
        String[] parts = poiInfo.split("#", -1);
        String province = parts.length > 0 ? parts[0] : "";
        String cityAndPlace = parts.length > 1 ? parts[1] : "";
        int space = cityAndPlace.indexOf(' ');
        String city = space >= 0 ? cityAndPlace.substring(0, space) : cityAndPlace;
        String name = space >= 0 ? cityAndPlace.substring(space + 1) : "";
        double longitude = parts.length > 4 ? parseDouble(parts[4]) : 0;
        double latitude = parts.length > 5 ? parseDouble(parts[5]) : 0;
        this.aMapLocation = new TencentLocation(latitude, longitude, province, city, name,
                province + city + name, "", "");
    }

    private static double parseDouble(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
