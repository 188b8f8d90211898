package app.ads;

import util.WeatherUtils;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.mm.weather.AppContext;
import com.mm.weather.bean.CaiYWeatherBean;
import com.mm.weather.bean.CityWeather;
import com.mm.weather.bean.Weather.Temperature;
import com.mm.weather.event.NotificationCaiYunDataEvent;
import com.tencent.map.geolocation.TencentLocation;

import app.util.Logger;

import callback.WeatherCallback;

import org.litepal.LitePal;

import org.greenrobot.eventbus.EventBus;

/**
 * Stores weather fetched for a location-SDK fix in the located city row, then refreshes the
 * notification, the widgets and event listeners. On error it falls back to IP location.
 */
public class LocationWeatherCallback implements WeatherCallback {
    public final LocationListener listener;
    public final String code;
    public final String city;
    public final String street;
    public final String province;
    public final String jwd;
    public final TencentLocation location;

    public LocationWeatherCallback(LocationListener listener, String code, String city, String street, String province, String jwd, TencentLocation location) {
        this.listener = listener;
        this.code = code;
        this.city = city;
        this.street = street;
        this.province = province;
        this.jwd = jwd;
        this.location = location;
    }

    @Override
    public void onError() {
        Logger.log( "重新定位后拿数据 服务器返回失败了-");
        listener.manager.fetchLocationWeather(listener.cityWeather, listener.location);
    }

    @Override
    public void onSuccess(CaiYWeatherBean.Data response) {
        CityWeather cityEntity = null;
        // code ends in "located", and the "%located" pattern reuses whichever row already holds
        // the located city instead of adding a second one.
        if (!TextUtils.isEmpty(code)) {
            cityEntity = LitePal.where("code like ?", "%located").findFirst(CityWeather.class);
        }
        Logger.log( "重新定位后拿数据" + "---city+" + city + " + finalStreet-" + street);
        // Failing that, a row matching province and "city street" in both city and street is reused.
        if (cityEntity == null) {
            cityEntity = LitePal.where("province like ? and city like ? and street like ?", province, city + " " + street, city + " " + street).findFirst(CityWeather.class);
        }
        Temperature temperature_daily6d = response.getWeather().getDaily().getTemperature().get(1);
        String detail = "";
        String newStreet = "";
        if (cityEntity != null) {
            // Range text comes from daily entry 1, e.g. min 12 and max 20 give "12°～20°".
            cityEntity.setTemperature(temperature_daily6d.getMin() + "°～" + temperature_daily6d.getMax() + "°");
            cityEntity.setWeather(response.getWeather().getRealtime().getSkycon());
            // The literal "null" counts as no street, so the city name gets no " null" suffix.
            if (!TextUtils.isEmpty(street) && !"null".equals(street)) {
                cityEntity.setCity(city + " " + street);
            } else {
                cityEntity.setCity(city);
            }
            cityEntity.setProvince(province);
            // An updated row has its street cleared, while a new row below stores "city street"
            // there.
            cityEntity.setStreet("");
            cityEntity.setCode(code);
            cityEntity.setDetail(!TextUtils.isEmpty(jwd) ? jwd : detail);
            cityEntity.save();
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
        }


        // The row is saved before the raw response is written under code, and before
        // fillWeatherFromData pushes the notification and the widgets refresh.
        listener.location.setDistrict(city + " " + street);
        //存数据到本地文件
        WeatherUtils.writeFileContent(AppContext.getContext(), code, new Gson().toJson(response));
        listener.manager.fillWeatherFromData(listener.location, response);
        listener.manager.updateWidgets();
        NotificationCaiYunDataEvent dataEvent = new NotificationCaiYunDataEvent(
                response, province, cityEntity.getCity(), newStreet, code, "" + location.getLatitude(), "" + location.getLongitude());
        EventBus.getDefault().post(dataEvent);


    }
}
