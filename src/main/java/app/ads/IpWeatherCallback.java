package app.ads;

import util.WeatherUtils;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.mm.weather.AppContext;
import com.mm.weather.bean.CaiYWeatherBean;
import com.mm.weather.bean.CityWeather;
import com.mm.weather.bean.Weather.Temperature;
import com.mm.weather.event.NotificationCaiYunDataEvent;

import app.util.Logger;

import callback.WeatherCallback;

import org.litepal.LitePal;

import org.greenrobot.eventbus.EventBus;

/**
 * Stores weather fetched for an IP location in a city row, then refreshes the notification, the
 * widgets and event listeners. onError does nothing.
 */
public class IpWeatherCallback implements WeatherCallback {
    public final IpLocationCallback locationCallback;
    public final String code;
    public final String city;
    public final String street;
    public final String province;
    public final String cityName;
    public final String jwd;
    public final String lat;
    public final String lon;

    public IpWeatherCallback(IpLocationCallback locationCallback, String code, String city, String street, String province, String locatedCityName, String jwd, String lat, String lon) {
        this.locationCallback = locationCallback;
        this.code = code;
        this.city = city;
        this.street = street;
        this.province = province;
        this.cityName = locatedCityName;
        this.jwd = jwd;
        this.lat = lat;
        this.lon = lon;
    }


    @Override
    public void onSuccess(CaiYWeatherBean.Data response) {
        CityWeather cityEntity = null;
        if (!TextUtils.isEmpty(code)) {
            // Codes ending in "located" match the located row by wildcard. Other codes go to LIKE
            // as given, where % and _ still act as wildcards.
            if (code.endsWith("located")) {
                cityEntity = LitePal.where("code like ?", "%located").findFirst(CityWeather.class);
            } else {
                cityEntity = LitePal.where("code like ?", code).findFirst(CityWeather.class);
            }
        }
        Logger.log( "重新定位IP后拿数据" + "---city+" + city + " + finalStreet-" + street);
        if (cityEntity == null) {
            // A failing fallback query leaves cityEntity null, so a new row is created.
            try {
                cityEntity = LitePal.where("province like ? and city like ? and street like ?", province, city + " " + street, street).findFirst(CityWeather.class);
            } catch (Exception e) {
            }
        }
        Temperature temperature_daily6d = response.getWeather().getDaily().getTemperature().get(1);
        String detail = "";
        String newStreet;
        if (cityEntity != null) {
            cityEntity.setTemperature(temperature_daily6d.getMin() + "°～" + temperature_daily6d.getMax() + "°");
            cityEntity.setWeather(response.getWeather().getRealtime().getSkycon());

            // The name is rewritten only when a top city existed and its name lacks the located
            // city name. With no stored city, the row keeps its name.
            if(locationCallback.cityWeather != null) {
                if (!locationCallback.cityWeather.getCity().contains(cityName)) {
                    if (!TextUtils.isEmpty(street) && !"null".equals(street)) {
                        cityEntity.setCity(city + " " + street);
                    } else {
                        cityEntity.setCity(city);
                    }
                }
            }
            cityEntity.setProvince(province);
            // Unlike the location-SDK path, an updated row keeps the raw street.
            cityEntity.setStreet(street);
            cityEntity.setCode(code);
            cityEntity.setDetail(!TextUtils.isEmpty(jwd) ? jwd : detail);
            cityEntity.save();

            // The district comes from the saved row, so a kept name is what the notification
            // shows.
            locationCallback.weather.setDistrict(cityEntity.getCity());
            // newStreet stays empty for an updated row and is "city street" for a new one. It goes
            // into the event.
            newStreet = "";
        } else {
            cityEntity = new CityWeather();
            if (!TextUtils.isEmpty(street) && !"null".equals(street)) {
                cityEntity.setCity(city + " " + street);
            } else {
                cityEntity.setCity(city);
            }
            cityEntity.setProvince(province);
            newStreet = city + " " + street;
            cityEntity.setStreet(newStreet);
            cityEntity.setTemperature(temperature_daily6d.getMin() + "°～" + temperature_daily6d.getMax() + "°");
            cityEntity.setWeather(response.getWeather().getRealtime().getSkycon());
            cityEntity.setDetail(!TextUtils.isEmpty(jwd) ? jwd : detail);
            cityEntity.setCode(code);
            cityEntity.save();

            locationCallback.weather.setDistrict(cityEntity.getCity());
        }

        //存数据到本地文件
        WeatherUtils.writeFileContent(AppContext.getContext(), code, new Gson().toJson(response));
        locationCallback.manager.fillWeatherFromData(locationCallback.weather, response);
        locationCallback.manager.updateWidgets();
        // lat and lon are passed on as the strings the IP lookup returned.
        NotificationCaiYunDataEvent dataEvent = new NotificationCaiYunDataEvent(response, province, (!TextUtils.isEmpty(street) && !"null".equals(street)) ? city + " " + street : city, newStreet, code, lat, lon);
        EventBus.getDefault().post(dataEvent);
    }

    @Override
    public void onError() {

    }
}
