/*
 * Receives the weather response fetched after a device location fix and writes it into the
 * matching CityWeather row in the LitePal database. It then asks the listener's WeatherUpdater to
 * rebuild the notification from the database and redraw the widgets. LocationListener creates it
 * with the place fields taken from the fix. onSuccess first looks for a row by code, then by
 * province, city and street, and creates a new row when neither matches. On failure it falls back
 * to a located-city fetch through WeatherUpdater.applyLocatedWeather.
 */
package app.weather.notifier;

import android.text.TextUtils;

import com.mm.weather.bean.CaiYWeatherBean;
import com.mm.weather.bean.CityWeather;
import com.mm.weather.bean.Weather.Temperature;

import app.util.Logger;

import callback.WeatherCallback;

import org.litepal.LitePal;

public class CityLookupCallback implements WeatherCallback {
    /**
     * Owner that supplies the WeatherUpdater, the Weather object being filled and the fallback
     * city used by onError.
     */
    public final LocationListener listener;
    public final String code;
    public final String city;
    public final String street;
    public final String province;
    public final String lonLat;

    public CityLookupCallback(
            LocationListener locationListener,
            String code,
            String city,
            String street,
            String province,
            String lonLat) {
        this.listener = locationListener;
        this.code = code;
        this.city = city;
        this.street = street;
        this.province = province;
        this.lonLat = lonLat;
    }

    @Override
    public void onSuccess(CaiYWeatherBean.Data data) {
        CityWeather cityWeather = null;
        // An empty code skips the code lookup, and the place match below then decides whether a
        // row already exists.
        if (!TextUtils.isEmpty(code)) {
            cityWeather = LitePal.where("code like ?", code).findFirst(CityWeather.class);
        }

        Logger.log("重新定位后拿数据---city+" + city + " + finalStreet-" + street);
        if (cityWeather == null) {
            // New rows store city and street joined by a space in the city column, so the city
            // pattern is built the same way to find them again.
            cityWeather = LitePal.where("province like ? and city like ? and street like ?", province, city + " " + street, street).findFirst(CityWeather.class);
        }

        // The entry at index 1 of the daily list gives the range text: a min of 12 and a max of 20
        // become "12°～20°".
        Temperature temperature = data.getWeather().getDaily().getTemperature().get(1);
        if (cityWeather == null) {
            cityWeather= new CityWeather();
            cityWeather.setCity(city + " " + street);
            cityWeather.setProvince(province);
            cityWeather.setStreet(city + " " + street);
            cityWeather.setTemperature(temperature.getMin() + "°～" + temperature.getMax() + "°");
            cityWeather.setWeather(data.getWeather().getRealtime().getSkycon());
            cityWeather.setDetail(TextUtils.isEmpty(lonLat) ? "" : lonLat);
            cityWeather.setCode(code);
            cityWeather.save();
        } else {
            cityWeather.setTemperature(temperature.getMin() + "°～" + temperature.getMax() + "°");
            cityWeather.setWeather(data.getWeather().getRealtime().getSkycon());
            // A street that is empty or the text "null" leaves the bare city name as the label,
            // not "city null".
            if (street.isEmpty() || "null".equals(street)) {
                cityWeather.setCity(city);
            } else {
                cityWeather.setCity(city + " " + street);
            }
            cityWeather.setProvince(province);
            cityWeather.setStreet(street);
            cityWeather.setCode(code);
            cityWeather.setDetail(TextUtils.isEmpty(lonLat) ? "" : lonLat);
            cityWeather.save();
        }

        // updateFromDatabase reads the row back from the database, so the save above has to happen
        // first.
        listener.updater.updateFromDatabase(listener.weather);
        listener.updater.refreshWidgets();

    }

    @Override
    public void onError() {
        Logger.log("重新定位后拿数据 服务器返回失败了-");
        // applyLocatedWeather only forwards to locateByIp, which asks WeatherRefreshManager for
        // the weather of the listener's city.
        WeatherUpdater.applyLocatedWeather(listener.updater, listener.cityWeather, listener.weather);
    }
}
