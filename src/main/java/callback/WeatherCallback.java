package callback;

import com.mm.weather.bean.CaiYWeatherBean;

/**
 * Answer of one weather fetch (util.WeatherUtils.fetchLifeIndex / fetchLifeIndexForLocation).
 */
public interface WeatherCallback {
    void onSuccess(CaiYWeatherBean.Data data);

    void onError();
}
