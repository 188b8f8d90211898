package callback;

import com.mm.weather.bean.CaiYWeatherBean;

/** Answer of the weather requests in util.WeatherUtils. */
public interface WeatherCallback {
    void onSuccess(CaiYWeatherBean.Data data);

    void onError();
}
