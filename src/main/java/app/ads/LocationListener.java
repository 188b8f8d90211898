package app.ads;

import util.WeatherUtils;
import android.text.TextUtils;

import app.health.WeatherFragment;
import app.util.Logger;

import com.mm.weather.bean.CityWeather;
import com.mm.weather.notification.Weather;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;

import java.util.Timer;

/**
 * Receives the location SDK answer started in updateWeatherNotify and requests weather for it,
 * falling back to IP location on error.
 */
public class LocationListener implements TencentLocationListener {
    public final WeatherRefreshManager manager;
    public final Timer timer;
    public final CityWeather cityWeather;
    public final Weather location;

    public LocationListener(WeatherRefreshManager manager, Timer locationTimer, CityWeather cityWeather, Weather weather) {
        this.manager = manager;
        this.timer = locationTimer;
        this.cityWeather = cityWeather;
        this.location = weather;
    }

    @Override
    public void onLocationChanged(TencentLocation location, int errorCode, String reason) {
        // Cancels the 3-second IP fallback. If it already fired, both paths go on to fetch
        // weather.
        if (timer != null) {
            timer.cancel();
        }
        switch (errorCode) {
            // 0 is a successful fix. Any other code takes the IP path.
            case 0:
                String province = location.getProvince();
                String city = location.getCity();
                String street = location.getName();
                String finalStreet = "";
                // An empty place name falls back to street plus street number.
                if(TextUtils.isEmpty(street)) {
                    street = location.getStreet() + location.getStreetNo();
                }
                finalStreet = street;
                // Coordinates are sent as "longitude,latitude", e.g. "116.4,39.9".
                String jwd = location.getLongitude() + "," + location.getLatitude();
                String code = "";
                Logger.log("重新定位后拿数据---~~-");
                if (TextUtils.isEmpty(code) && TextUtils.isEmpty(jwd)) {
                    Logger.log("jwd 为空 ip定位走一波");
                    manager.fetchLocationWeather(cityWeather, this.location);
                    return;
                }
                WeatherUtils.fetchLifeIndexForLocation(jwd, WeatherFragment.LOCATED_CODE,
                        new LocationWeatherCallback(this, WeatherFragment.LOCATED_CODE,city,finalStreet,province,jwd, location));
                break;
            default:
                Logger.log("SDK返回出错异常 走IP定位---~~-");
                manager.fetchLocationWeather(cityWeather, this.location);
                break;

        }
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }
}
