package contract;

import com.mm.weather.bean.CaiYWeatherBean;

/** Answer of WeatherPresenter.loadWeather: the weather data, or an error without detail. */
public interface WeatherDataCallback {
    void onData(CaiYWeatherBean.Data data);

    void onError();
}
