/*
 * Handles the weather response fetched after an IP-based location lookup and writes it into the
 * located city's CityWeather row with LitePal. It then asks the WeatherUpdater to rebuild the
 * notification from the database and redraw the widgets. The flow mirrors CityLookupCallback with
 * two differences: a code ending in "located" matches any stored row whose code ends that way, and
 * an updated row gets an empty street column. Fetch failures are ignored, so nothing is refreshed
 * then.
 */
package app.weather.notifier;

import android.text.TextUtils;

import com.mm.weather.bean.CaiYWeatherBean;
import com.mm.weather.bean.CityWeather;
import com.mm.weather.bean.Weather.Temperature;

import app.util.Logger;

import callback.WeatherCallback;

import org.litepal.LitePal;

public class IpLocationCallback implements WeatherCallback {
    public final IpLocationListener listener;
    public final String code;
    public final String city;
    public final String street;
    public final String province;
    public final String lonLat;

    public IpLocationCallback(
            IpLocationListener ipLocationListener,
            String code,
            String city,
            String street,
            String province,
            String lonLat) {
        this.listener = ipLocationListener;
        this.code = code;
        this.city = city;
        this.street = street;
        this.province = province;
        this.lonLat = lonLat;
    }

    @Override
    public void onSuccess(CaiYWeatherBean.Data data) {
        CityWeather cityWeather = null;
        if (!TextUtils.isEmpty(code)) {
            // The "%located" pattern matches any code ending in "located", so the first such row
            // is reused whatever its prefix; for example, "10000located" also finds a row saved as
            // "22located".
            if (code.endsWith("located")) {
                cityWeather = LitePal.where("code like ?", "%located").findFirst(CityWeather.class);
            } else {
                cityWeather = LitePal.where("code like ?", code).findFirst(CityWeather.class);
            }
        }

        Logger.log("重新定位IP后拿数据---city+" + city + " + finalStreet-" + street);
        if (cityWeather == null) {
            // Fallback match on place, using the same "city street" form that a new row is saved
            // with below.
            cityWeather = LitePal.where("province like ? and city like ? and street like ?", province, city + " " + street, street).findFirst(CityWeather.class);
        }

        // Index 1 of the daily temperatures gives the "min°～max°" text, for example "3°～11°".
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
            // An empty or "null" street leaves only the city as the label.
            if (street.isEmpty() || "null".equals(street)) {
                cityWeather.setCity(city);
            } else {
                cityWeather.setCity(city + " " + street);
            }
            cityWeather.setProvince(province);
            // On update, the street survives only inside the city label, and the street column is
            // cleared.
            cityWeather.setStreet("");
            cityWeather.setCode(code);
            cityWeather.setDetail(TextUtils.isEmpty(lonLat) ? "" : lonLat);
            cityWeather.save();
        }

        // This refresh reads the database, so it must follow the save.
        listener.updater.updateFromDatabase(listener.weather);
        listener.updater.refreshWidgets();

    }

    @Override
    public void onError() {

    }

}
