/*
 * Handles the weather result of a retry that fetched by coordinate after IP-based relocation, and
 * applies it to the page of the first-stage PageWeatherCallback. It reaches that page through
 * ipCallback.fetchCallback.cityPage and reads the silent flag there. The province, cityName and
 * cityCode it was built with form the key it compares against the fragment's pending city info. On
 * data it applies the result, caches it as JSON, redraws the page and schedules the refresh and
 * loading indicators to close. On error it closes those indicators, settles a pending add and
 * shows the network error view.
 */
package app.health;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.mm.weather.bean.CaiYWeatherBean;
import com.mm.weather.event.AddedNewCityEvent;

import util.WeatherUtils;

import contract.WeatherDataCallback;

import app.util.Logger;

import app.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class CoordinateWeatherCallback implements WeatherDataCallback {
   /**
    * Chain back to the page and its silent flag; every UI call in this class goes through
    * ipCallback.fetchCallback.
    */
   public final PageIpLocationCallback ipCallback;
   /**
    * Only checked for emptiness, to decide whether onData stamps coordinate onto the result.
    */
   public final String rawCoordinate;
   public final String coordinate;
   public final String province;
   public final String cityName;
   /**
    * Names the cache file in onData, and its "located" suffix tells the notification that the city
    * is a located one.
    */
   public final String cityCode;

   public CoordinateWeatherCallback(PageIpLocationCallback ipCallback, String rawCoordinate, String coordinate, String province, String cityName, String cityCode) {
      this.ipCallback = ipCallback;
      this.rawCoordinate = rawCoordinate;
      this.coordinate = coordinate;
      this.province = province;
      this.cityName = cityName;
      this.cityCode = cityCode;
   }

   private void hideLoadingAfterSuccess() {
      WeatherFragment.CityPage.setLoading(this.ipCallback.fetchCallback.cityPage, false);
   }

   private void hideLoadingDelayed() {
      WeatherFragment.CityPage.setLoading(this.ipCallback.fetchCallback.cityPage, false);
   }

   private void finishRefreshSucceeded() {
      WeatherFragment.CityPage.finishRefresh(this.ipCallback.fetchCallback.cityPage, true);
   }

   @Override
   public void onError() {
      // The loading indicator is hidden one second later on the fragment's handler, not at once.
      WeatherFragment.getHandler(this.ipCallback.fetchCallback.cityPage.fragment).postDelayed(() -> {
         this.hideLoadingDelayed();
      }, 1000L);
      // The key is the plain concatenation province + cityName + cityCode, so "P", "C" and "X"
      // give "PCX". Only an exact match posts AddedNewCityEvent. The key is then cleared so the
      // event fires once.
      if (!TextUtils.isEmpty(WeatherFragment.getPendingCityInfo(this.ipCallback.fetchCallback.cityPage.fragment)) && WeatherFragment.getPendingCityInfo(this.ipCallback.fetchCallback.cityPage.fragment).equals(this.province + this.cityName + this.cityCode)) {
         EventBus.getDefault().post(new AddedNewCityEvent(true, WeatherFragment.isNeedFinish(this.ipCallback.fetchCallback.cityPage.fragment)));
         WeatherFragment.setPendingCityInfo(this.ipCallback.fetchCallback.cityPage.fragment, "");
      }

      // A silent fetch leaves the pull-to-refresh alone.
      if (!this.ipCallback.fetchCallback.silent) {
         WeatherFragment.CityPage.finishRefresh(this.ipCallback.fetchCallback.cityPage, false);
      }

      ToastUtil.show("当前网络不可用，请检查网络设置");
      // The error view appears only when the page has no weather data yet, so data already shown
      // stays visible.
      if (WeatherFragment.CityPage.getNetworkErrorView(this.ipCallback.fetchCallback.cityPage) != null && WeatherFragment.CityPage.getWeatherData(this.ipCallback.fetchCallback.cityPage) == null) {
         WeatherFragment.CityPage.getNetworkErrorView(this.ipCallback.fetchCallback.cityPage).setVisibility(View.VISIBLE);
      }

   }

   @Override
   public void onData(CaiYWeatherBean.Data data) {
      if (!TextUtils.isEmpty(this.rawCoordinate)) {
         data.setCoordinate(this.coordinate);
      }

      // The refresh finishes after 200 ms and loading hides after 1000 ms, so the refresh
      // indicator always closes first.
      if (!this.ipCallback.fetchCallback.silent) {
         WeatherFragment.getHandler(this.ipCallback.fetchCallback.cityPage.fragment).postDelayed(() -> {
            this.finishRefreshSucceeded();
         }, 200L);
      }

      WeatherFragment.getHandler(this.ipCallback.fetchCallback.cityPage.fragment).postDelayed(() -> {
         this.hideLoadingAfterSuccess();
      }, 1000L);
      Logger.info("showCaiYunData~~~~~~~~~~~~~~~~~~~~~~222222222");
      // Data is applied before the pending-add check, the cache write and the redraw that follow.
      WeatherFragment.CityPage.applyCityData(this.ipCallback.fetchCallback.cityPage, data, true);
      if (!TextUtils.isEmpty(WeatherFragment.getPendingCityInfo(this.ipCallback.fetchCallback.cityPage.fragment)) && WeatherFragment.getPendingCityInfo(this.ipCallback.fetchCallback.cityPage.fragment).equals(this.province + this.cityName + this.cityCode)) {
         EventBus.getDefault().post(new AddedNewCityEvent(true, WeatherFragment.isNeedFinish(this.ipCallback.fetchCallback.cityPage.fragment)));
         WeatherFragment.setPendingCityInfo(this.ipCallback.fetchCallback.cityPage.fragment, "");
      }

      // The JSON is stored under cityCode, so a later retry for the same code overwrites it.
      WeatherUtils.writeFileContent(this.ipCallback.fetchCallback.cityPage.getContext(), this.cityCode, (new Gson()).toJson(data));
      this.ipCallback.fetchCallback.cityPage.updateHeader();
      this.ipCallback.fetchCallback.cityPage.updateContent();
      // Only when this page is the very object at index 0 of the fragment's pages is the
      // notification updated.
      if (WeatherFragment.getPages(this.ipCallback.fetchCallback.cityPage.fragment) != null && WeatherFragment.getPages(this.ipCallback.fetchCallback.cityPage.fragment).size() > 0 && WeatherFragment.getPages(this.ipCallback.fetchCallback.cityPage.fragment).get(0) == this.ipCallback.fetchCallback.cityPage) {
         // Only the text before the first space is used: "A B" gives "A". A name made only of
         // spaces splits to a zero-length array, and the check skips it.
         String[] cityParts = this.cityName.split(" ");
         if (cityParts.length > 0) {
            this.ipCallback.fetchCallback.cityPage.fragment.mPresenter.updateCityNotification(this.province, cityParts[0], this.cityCode.endsWith("located"));
         }
      }

      // The article refresh runs last, after header, content and notification.
      WeatherFragment.CityPage.refreshArticle(this.ipCallback.fetchCallback.cityPage);
   }
}
