/*
 * Turns an address result from LocationHelper (latitude, longitude, province and city as strings)
 * into a location object and derives the place fields and a "lon,lat" key. It then starts a
 * weather fetch under the fixed code "10000located", whose answer goes to IpLocationCallback.
 * Lookup errors are ignored.
 */
package app.weather.notifier;

import android.text.TextUtils;

import com.mm.common.bean.AMapLocation;
import com.mm.weather.notification.Weather;

import util.WeatherUtils;
import app.util.LocationHelper;
import app.util.Logger;

public class IpLocationListener implements LocationHelper.AddressCallback {

    public final WeatherUpdater updater;
    public final Weather weather;

    public IpLocationListener(WeatherUpdater updater, Weather weather) {
        this.updater = updater;
        this.weather = weather;
    }

    @Override
    public void onAddressResult(String lat, String lon, String province, String city) {
        AMapLocation location = new AMapLocation("");
        location.setProvince(province);
        location.setCity(city);
        // lat and lon must be numeric strings; Double.parseDouble throws NumberFormatException on
        // anything else.
        location.setLatitude(Double.parseDouble(lat));
        location.setLongitude(Double.parseDouble(lon));
        location.setCityCode("10000");

        Logger.log("重新定位IP后拿数据----");

        String finalProvince = location.getProvince();
        String finalCity = null;

        // The getAoiName value is preferred as the street; when it is empty, street and street
        // number are concatenated.
        String finalStreet = location.getAoiName();
        if (TextUtils.isEmpty(finalStreet)) {
            finalStreet = location.getStreet() + location.getStreetNum();
        }
        finalCity = location.getCity();

        // Longitude comes first: 120.1 and 30.2 give "120.1,30.2".
        final String lonLat = location.getLongitude() + "," + location.getLatitude();

        String tag = "";

        if (TextUtils.isEmpty(tag) && TextUtils.isEmpty(lonLat)) {
            return;
        }

        final String code = "10000located";
        WeatherUtils.fetchLifeIndexForLocation(lonLat, code, new IpLocationCallback(this, code, finalCity, finalStreet, finalProvince, lonLat));
    }

    @Override
    public void onError() {

    }

}
