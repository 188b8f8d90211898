/*
 * Receives the result of the second weather request, the one made from IP-derived coordinates, and
 * applies it to the WeatherView reached through the IpLocationCallback and its
 * WeatherDataCallback. On success it stamps the coordinate and schedules the refresh and loading
 * indicators on the fragment's handler. It then renders and caches the data, and reloads city data
 * when the view is the first page. On error it hides loading, shows a toast and, when nothing is
 * displayed yet, the error view. Both paths release the fragment's pending added-city key when it
 * matches province + city + cityCode, posting AddedNewCityEvent, so the add flow is released
 * whatever the outcome.
 */
package com.mm.weather.fragment;

import android.text.TextUtils;
import android.view.View;

import bus.EventDispatcher;

import callback.WeatherCallback;

import com.google.gson.Gson;
import com.mm.weather.bean.CaiYWeatherBean;
import com.mm.weather.event.AddedNewCityEvent;

import util.WeatherUtils;

import app.util.Logger;
import app.util.ToastUtil;

// 第三层回调：处理重定位后的最终天气查询结果
public class CoordinateWeatherCallback implements WeatherCallback {
    public final IpLocationCallback ipCallback;
    /**
     * rawCoordinate only decides whether coordinate is stamped onto the data, and
     * IpLocationCallback passes the same string for both.
     */
    public final String rawCoordinate;
    public final String coordinate;
    public final String province;
    public final String city;
    /**
     * cityCode is both the weather cache key and the end of the pending-add key; coming from
     * IpLocationCallback it is "10000located", which also sets the located flag passed to
     * loadCityData below.
     */
    public final String cityCode;

    public CoordinateWeatherCallback(IpLocationCallback ipCallback, String rawCoordinate,
                                     String coordinate, String province, String city, String cityCode) {
        this.ipCallback = ipCallback;
        this.rawCoordinate = rawCoordinate;
        this.coordinate = coordinate;
        this.province = province;
        this.city = city;
        this.cityCode = cityCode;
    }

    @Override
    public void onSuccess(CaiYWeatherBean.Data weatherData) {
        if (!TextUtils.isEmpty(rawCoordinate)) {
            weatherData.setCoordinate(coordinate);
        }

        WeatherDataCallback dataCallback = ipCallback.dataCallback;
        // The early finishRefresh(true) is only scheduled when the first request was made with
        // showLoading false; the 200 ms and 1000 ms delays make the refresh end before loading is
        // cleared.
        if (!dataCallback.showLoading) {
            CoordinateWeatherCallback self = this;
            WeatherFragment.getHandler(dataCallback.view.this$0).postDelayed(() -> self.showLoadingDelayed(), 200);
        }

        CoordinateWeatherCallback self = this;
        WeatherFragment.getHandler(ipCallback.dataCallback.view.this$0).postDelayed(() -> self.hideLoadingDelayed(), 1000);

        Logger.print("showCaiYunData~~~~~~~~~~~~~~~~~~~~~~222222222");
        WeatherFragment.WeatherView.showCaiYunData(ipCallback.dataCallback.view, weatherData, true);

        // Example: province "Guangdong", city "Shenzhen" and cityCode "10000located" give the key
        // "GuangdongShenzhen10000located"; resetting it to "" stops the event from being posted
        // again.
        if (!TextUtils.isEmpty(WeatherFragment.getWaitingAddCity(ipCallback.dataCallback.view.this$0)) && (WeatherFragment.getWaitingAddCity(ipCallback.dataCallback.view.this$0).equals(province + city + cityCode))) {
            EventDispatcher.getInstance().post(new AddedNewCityEvent(true, WeatherFragment.getAddedCity(ipCallback.dataCallback.view.this$0)));
            WeatherFragment.setWaitingAddCity(ipCallback.dataCallback.view.this$0, "");
        }

        WeatherUtils.saveWeatherCache(ipCallback.dataCallback.view.getContext(), cityCode, (new Gson()).toJson(weatherData));
        ipCallback.dataCallback.view.updateHeader();
        ipCallback.dataCallback.view.updateContent();
        // Only the first page in the fragment's view list triggers loadCityData, with the first
        // space-separated word of city, so "Beijing Chaoyang" gives "Beijing"; the located flag is
        // true whenever cityCode ends with "located".
        if (WeatherFragment.getWeatherViews(ipCallback.dataCallback.view.this$0) != null && WeatherFragment.getWeatherViews(ipCallback.dataCallback.view.this$0).size() > 0 && WeatherFragment.getWeatherViews(ipCallback.dataCallback.view.this$0).get(0) == ipCallback.dataCallback.view) {
            String[] cityNames = city.split(" ");
            // split(" ") on a city made only of spaces returns an empty array, which this check
            // guards, while an empty city still gives one empty element.
            if (cityNames.length > 0) {
                ipCallback.dataCallback.view.this$0.mPresenter.loadCityData(province, cityNames[0], cityCode.endsWith("located"));
            }
        }
        WeatherFragment.WeatherView.onDataShown(ipCallback.dataCallback.view);
    }

    @Override
    public void onError() {
        CoordinateWeatherCallback self = this;
        WeatherFragment.getHandler(ipCallback.dataCallback.view.this$0).postDelayed(() -> self.hideLoadingOnError(), 1000);

        if (!TextUtils.isEmpty(WeatherFragment.getWaitingAddCity(ipCallback.dataCallback.view.this$0)) && (WeatherFragment.getWaitingAddCity(ipCallback.dataCallback.view.this$0).equals(province + city + cityCode))) {
            EventDispatcher.getInstance().post(new AddedNewCityEvent(true, WeatherFragment.getAddedCity(ipCallback.dataCallback.view.this$0)));
            WeatherFragment.setWaitingAddCity(ipCallback.dataCallback.view.this$0, "");
        }
        WeatherDataCallback dataCallback = ipCallback.dataCallback;
        if (!dataCallback.showLoading) {
            WeatherFragment.WeatherView.finishRefresh(dataCallback.view, false);
        }
        ToastUtil.show("当前网络不可用，请检查网络设置");
        // The error view is revealed only when the view holds no weather data, so data already on
        // screen stays visible.
        if (WeatherFragment.WeatherView.getErrorView(dataCallback.view) != null) {
            if (WeatherFragment.WeatherView.getWeatherData(dataCallback.view) == null) {
                WeatherFragment.WeatherView.getErrorView(dataCallback.view).setVisibility(View.VISIBLE);
            }
        }
    }

    private void showLoadingDelayed() {
        WeatherFragment.WeatherView.finishRefresh(ipCallback.dataCallback.view, true);
    }

    private void hideLoadingDelayed() {
        WeatherFragment.WeatherView.setLoading(ipCallback.dataCallback.view, false);
    }

    private void hideLoadingOnError() {
        WeatherFragment.WeatherView.setLoading(ipCallback.dataCallback.view, false);
    }
}
