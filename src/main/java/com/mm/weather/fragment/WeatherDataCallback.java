/*
 * Handles the first weather request for a WeatherView. On success it stamps the fragment's current
 * coordinate, schedules the refresh and loading indicators, renders the data, caches it under the
 * view's cityCode and, for the first page, reloads city data. On error it ends the refresh,
 * releases a matching pending added city and falls back to IP location. It hands itself to an
 * IpLocationCallback, so the retry reuses this view and showLoading.
 */
package com.mm.weather.fragment;

import android.text.TextUtils;

import bus.EventDispatcher;

import callback.WeatherCallback;

import com.google.gson.Gson;
import com.mm.weather.bean.CaiYWeatherBean;
import com.mm.weather.event.AddedNewCityEvent;

import util.WeatherUtils;

import v4.IpLocator;
import app.util.Logger;

// 第一层回调：处理第一次天气查询结果
public class WeatherDataCallback implements WeatherCallback {
    public final WeatherFragment.WeatherView view;
    public final String coordinate;
    /**
     * When false, the later layers end the pull-to-refresh themselves on failure and schedule its
     * early finish on success.
     */
    public final boolean showLoading;

    public WeatherDataCallback(WeatherFragment.WeatherView v, String c, boolean sl) {
        this.view = v;
        this.coordinate = c;
        this.showLoading = sl;
    }

    @Override
    public void onSuccess(CaiYWeatherBean.Data weatherData) {
        if (!TextUtils.isEmpty(coordinate)) {
            // The stamped value comes from the fragment's getCoordinate, not from the coordinate
            // field, which only decides whether the step runs.
            weatherData.setCoordinate(WeatherFragment.getCoordinate(view.this$0));
        }

        WeatherDataCallback self = this;
        // Both tasks run later on the fragment's handler: finishRefresh(true) at 200 ms, then
        // setLoading(false) at 1000 ms.
        WeatherFragment.getHandler(view.this$0).postDelayed(() -> self.showLoadingDelayed(), 200);
        WeatherFragment.getHandler(view.this$0).postDelayed(() -> self.hideLoadingDelayed(), 1000);

        Logger.print("showCaiYunData~~~~~~~~~~~~~~~~~~~~~~1111111111");
        WeatherFragment.WeatherView.showCaiYunData(view, weatherData, true);

        Logger.printWithTag("kkk", "waittingAddCity ==" + WeatherFragment.getWaitingAddCity(view.this$0) + ",  province + city + cityCode ==" + view.province + view.city + view.cityCode);
        // The pending key is province + city + cityCode of this view; after AddedNewCityEvent is
        // posted it is reset to "" so no later layer posts it again.
        if (!TextUtils.isEmpty(WeatherFragment.getWaitingAddCity(view.this$0)) && (WeatherFragment.getWaitingAddCity(view.this$0).equals(view.province + view.city + view.cityCode))) {
            EventDispatcher.getInstance().post(new AddedNewCityEvent(true, WeatherFragment.getAddedCity(view.this$0)));
            WeatherFragment.setWaitingAddCity(view.this$0, "");
        }

        // The cache holds the Gson JSON of the data under the view's cityCode, so a later read for
        // that code gets this result.
        WeatherUtils.saveWeatherCache(view.getContext(), view.cityCode, (new Gson()).toJson(weatherData));
        view.updateHeader();
        view.updateContent();
        if (WeatherFragment.getWeatherViews(view.this$0) != null && WeatherFragment.getWeatherViews(view.this$0).size() > 0 && WeatherFragment.getWeatherViews(view.this$0).get(0) == view) {
            String[] cityNames = view.city.split(" ");
            if (cityNames.length > 0) {
                view.this$0.mPresenter.loadCityData(view.province, cityNames[0], view.cityCode.endsWith("located"));
            }
        }
        WeatherFragment.WeatherView.onDataShown(view);
    }

    @Override
    public void onError() {
        WeatherDataCallback self = this;
        // On error only the refresh is ended, after 200 ms, while the IP retry goes on;
        // setLoading(false) is left to the later layers.
        WeatherFragment.getHandler(view.this$0).postDelayed(() -> self.hideLoadingOnError(), 200);
        if (!TextUtils.isEmpty(WeatherFragment.getWaitingAddCity(view.this$0)) && (WeatherFragment.getWaitingAddCity(view.this$0).equals(view.province + view.city + view.cityCode))) {
            EventDispatcher.getInstance().post(new AddedNewCityEvent(true, WeatherFragment.getAddedCity(view.this$0)));
            WeatherFragment.setWaitingAddCity(view.this$0, "");
        }

        // 通过IP重新定位后再请求天气
        IpLocator.locate(new IpLocationCallback(this));
    }

    private void hideLoadingOnError() {
        WeatherFragment.WeatherView.finishRefresh(view, false);
    }

    private void showLoadingDelayed() {
        WeatherFragment.WeatherView.finishRefresh(view, true);
    }

    private void hideLoadingDelayed() {
        WeatherFragment.WeatherView.setLoading(view, false);
    }
}
