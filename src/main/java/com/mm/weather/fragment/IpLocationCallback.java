/*
 * Turns an IP-based location result into a weather request. onLocated builds an AMapLocation from
 * the reported strings, forms a "longitude,latitude" coordinate and asks the presenter for weather
 * with a CoordinateWeatherCallback that carries this object. That link lets the next layer reach
 * the WeatherDataCallback's view and its showLoading flag. onError, and the empty-location branch
 * inside onLocated, share one failure path: clear loading after 1000 ms, release a matching
 * pending added city, end the refresh, toast a network message and show the error view when no
 * data is held.
 */
package com.mm.weather.fragment;

import android.text.TextUtils;
import android.view.View;

import bus.EventDispatcher;

import com.mm.common.bean.AMapLocation;
import com.mm.weather.event.AddedNewCityEvent;

import v4.IpLocator;
import app.util.Logger;
import app.util.ToastUtil;

// 第二层回调：处理 IP 重定位后的新坐标
public class IpLocationCallback implements IpLocator.Callback {
    /**
     * The first-layer callback; its view and showLoading drive every UI update here and in
     * CoordinateWeatherCallback.
     */
    public final WeatherDataCallback dataCallback;

    public IpLocationCallback(WeatherDataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    @Override
    public void onLocated(String latitude, String longitude, String province, String city) {
        AMapLocation location = new AMapLocation("");
        location.setProvince(province);
        location.setCity(city);
        // Double.parseDouble throws on a null or non-numeric latitude or longitude, and that
        // exception leaves this method before any request is made.
        location.setLatitude(Double.parseDouble(latitude));
        location.setLongitude(Double.parseDouble(longitude));
        // "10000" is the fixed city code for IP-located places; with "located" appended it forms
        // the code handed on, so loadCityData later receives true as its located flag.
        location.setCityCode("10000");

        Logger.print("重新定位IP后拿数据----");
        String provinceStr = location.getProvince();
        String cityStr = location.getCity();
        String subLocality = "";
        if (TextUtils.isEmpty(location.getAoiName())) {
            location.getStreet();
            location.getStreetNum();
        }
        // Example: latitude "22.5" and longitude "114.1" yield "114.1,22.5", with longitude first.
        String coordinate = location.getLongitude() + "," + location.getLatitude();
        if (TextUtils.isEmpty(subLocality) && TextUtils.isEmpty(coordinate)) {
            IpLocationCallback self = this;
            WeatherFragment.getHandler(dataCallback.view.this$0).postDelayed(() -> self.hideLoadingOnLocateFail(), 1000);

            // Here the pending key is built from the located province and city plus
            // "10000located", the same key CoordinateWeatherCallback would compare.
            if (!TextUtils.isEmpty(WeatherFragment.getWaitingAddCity(dataCallback.view.this$0)) && (WeatherFragment.getWaitingAddCity(dataCallback.view.this$0).equals(provinceStr + cityStr + "10000" + "located"))) {
                EventDispatcher.getInstance().post(new AddedNewCityEvent(true, WeatherFragment.getAddedCity(dataCallback.view.this$0)));
                WeatherFragment.setWaitingAddCity(dataCallback.view.this$0, "");
            }

            if (!dataCallback.showLoading) {
                WeatherFragment.WeatherView.finishRefresh(dataCallback.view, false);
            }
            ToastUtil.show("当前网络不可用，请检查网络设置");
            if (WeatherFragment.WeatherView.getErrorView(dataCallback.view) != null) {
                if (WeatherFragment.WeatherView.getWeatherData(dataCallback.view) == null) {
                    WeatherFragment.WeatherView.getErrorView(dataCallback.view).setVisibility(View.VISIBLE);
                }
            }
            return;
        }
        // subLocality is empty, so the request relies on the coordinate, which is passed both as
        // rawCoordinate and as the value to stamp onto the data.
        dataCallback.view.this$0.mPresenter.requestWeather(subLocality, coordinate,
                new CoordinateWeatherCallback(this, coordinate, coordinate, provinceStr, cityStr, "10000" + "located"));
    }

    @Override
    public void onError() {
        IpLocationCallback self = this;
        WeatherFragment.getHandler(dataCallback.view.this$0).postDelayed(() -> self.hideLoadingOnError(), 1000);
        // Unlike the branch in onLocated, this compares the view's own province, city and
        // cityCode, the key the first request was made for.
        if (!TextUtils.isEmpty(WeatherFragment.getWaitingAddCity(dataCallback.view.this$0)) && (WeatherFragment.getWaitingAddCity(dataCallback.view.this$0).equals(dataCallback.view.province + dataCallback.view.city + dataCallback.view.cityCode))) {
            EventDispatcher.getInstance().post(new AddedNewCityEvent(true, WeatherFragment.getAddedCity(dataCallback.view.this$0)));
            WeatherFragment.setWaitingAddCity(dataCallback.view.this$0, "");
        }

        if (!dataCallback.showLoading) {
            WeatherFragment.WeatherView.finishRefresh(dataCallback.view, false);
        }
        ToastUtil.show("当前网络不可用，请检查网络设置");
        if (WeatherFragment.WeatherView.getErrorView(dataCallback.view) != null) {
            if (WeatherFragment.WeatherView.getWeatherData(dataCallback.view) == null) {
                WeatherFragment.WeatherView.getErrorView(dataCallback.view).setVisibility(View.VISIBLE);
            }
        }
    }

    private void hideLoadingOnError() {
        WeatherFragment.WeatherView.setLoading(dataCallback.view, false);
    }

    private void hideLoadingOnLocateFail() {
        WeatherFragment.WeatherView.setLoading(dataCallback.view, false);
    }
}
