package app.ads;

import util.WeatherUtils;
import android.text.TextUtils;

import com.mm.common.bean.AMapLocation;
import com.mm.weather.bean.CityWeather;
import com.mm.weather.notification.Weather;

import app.health.WeatherFragment;
import app.util.LocationHelper;
import app.util.Logger;

/**
 * Turns an IP lookup result into a weather request for the located city. onError does nothing, so
 * a failed lookup leaves the calendar-only notification as it is.
 */
public class IpLocationCallback implements LocationHelper.AddressCallback {
    public final WeatherRefreshManager manager;
    public final CityWeather cityWeather;
    public final Weather weather;

    public IpLocationCallback(WeatherRefreshManager manager, CityWeather cityWeather, Weather weather) {
        this.manager = manager;
        this.cityWeather = cityWeather;
        this.weather = weather;
    }

    @Override
    public void onAddressResult(String lat, String lon, String province, String city) {
        // lat and lon must parse as decimals, or parseDouble throws.
        AMapLocation location = new AMapLocation("");
        location.setProvince(province);
        location.setCity(city);
        location.setLatitude(Double.parseDouble(lat));
        location.setLongitude(Double.parseDouble(lon));
        location.setCityCode("10000");
        Logger.log("重新定位IP后拿数据----");
        String locatedProvince = location.getProvince();
        String locatedCity = location.getCity();
        String aoiName = location.getAoiName();
        String street = "";
        // Without an area name, street falls back to street plus number.
        if(TextUtils.isEmpty(aoiName)) {
            street = location.getStreet() + location.getStreetNum();
        }else{
            street = aoiName;
        }
        String jwd = location.getLongitude() + "," + location.getLatitude();
        String code = "";
        if (TextUtils.isEmpty(code) && TextUtils.isEmpty(jwd)) {
            return;
        }
        WeatherUtils.fetchLifeIndexForLocation(jwd, WeatherFragment.LOCATED_CODE,
                new IpWeatherCallback(this, WeatherFragment.LOCATED_CODE,locatedCity,street,locatedProvince, city,jwd,lat,lon));
    }

    @Override
    public void onError() {
    }
}
