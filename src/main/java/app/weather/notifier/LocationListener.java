/*
 * Receives fixes from the Tencent location SDK. For each fix with error code 0, it builds the
 * province, city, street and a "lon,lat" key and starts a weather fetch under the code
 * "10000located", answered by CityLookupCallback. The updater, the Weather object and the fallback
 * city it holds are read back by that callback, including on fetch failure.
 */
package app.weather.notifier;

import android.text.TextUtils;

import com.mm.weather.bean.CityWeather;
import com.mm.weather.notification.Weather;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;

import util.WeatherUtils;
import app.util.Logger;

public class LocationListener implements TencentLocationListener {
    public final WeatherUpdater updater;
    public final Weather weather;
    public final CityWeather cityWeather;

    public LocationListener(WeatherUpdater updater, Weather weather, CityWeather cityWeather) {
        this.updater = updater;
        this.weather = weather;
        this.cityWeather = cityWeather;
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int errorCode, String reason) {
        // Any non-zero error code drops the fix with no fetch and no fallback.
        if (errorCode != 0) {
            return;
        }

        Logger.log("重新定位后拿数据----");

        String finalProvince = tencentLocation.getProvince();
        String finalCity = null;

        // The location name is preferred as the street; when it is empty, the street and street
        // number are concatenated.
        String finalStreet = tencentLocation.getName();
        if (TextUtils.isEmpty(finalStreet)) {
            finalStreet = tencentLocation.getStreet() + tencentLocation.getStreetNo();
        }
        finalCity = tencentLocation.getCity();

        // Longitude first, then latitude, in the same "lon,lat" form used by the IP path.
        final String lonLat = tencentLocation.getLongitude() + "," + tencentLocation.getLatitude();

        String tag = "";

        if (TextUtils.isEmpty(tag) && TextUtils.isEmpty(lonLat)) {
            return;
        }

        final String code = "10000located";
        WeatherUtils.fetchLifeIndexForLocation(lonLat, code, new CityLookupCallback(this, code, finalCity, finalStreet, finalProvince, lonLat));

    }

    /**
     * Status changes from the SDK are ignored.
     */
    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

}
