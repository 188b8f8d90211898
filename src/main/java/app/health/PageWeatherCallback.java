/*
 * Serves as the first-stage callback for a city page's weather fetch. On data it may stamp the
 * fragment's coordinate on the result. It then applies the result, caches it under the page code,
 * redraws the page and updates the notification when this is the first page. On error it closes
 * the refresh as failed, settles a pending add for this page, and starts IP location with a
 * PageIpLocationCallback wrapping itself. That hands the page and silent flag on to the coordinate
 * retry.
 */
package app.health;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.mm.weather.bean.CaiYWeatherBean;
import com.mm.weather.event.AddedNewCityEvent;

import app.util.LocationHelper;

import app.util.Logger;

import util.WeatherUtils;

import org.greenrobot.eventbus.EventBus;

import contract.WeatherDataCallback;

public class PageWeatherCallback implements WeatherDataCallback {
   public final WeatherFragment.CityPage cityPage;
   public final String coordinateKey;
   /**
    * Read by the retry callbacks. Here it is not checked, and both paths finish the refresh.
    */
   public final boolean silent;

   public PageWeatherCallback(WeatherFragment.CityPage cityPage, String coordinateKey, boolean silent) {
      this.cityPage = cityPage;
      this.coordinateKey = coordinateKey;
      this.silent = silent;
   }

   private void finishRefreshFailed() {
      WeatherFragment.CityPage.finishRefresh(this.cityPage, false);
   }

   private void finishRefreshSucceeded() {
      WeatherFragment.CityPage.finishRefresh(this.cityPage, true);
   }

   private void hideLoadingAfterSuccess() {
      WeatherFragment.CityPage.setLoading(this.cityPage, false);
   }

   @Override
   public void onError() {
      // The failed refresh is closed after 200 ms, even for a silent fetch.
      WeatherFragment.getHandler(this.cityPage.fragment).postDelayed(() -> {
         this.finishRefreshFailed();
      }, 200L);
      // The pending add is settled before the retry starts, so the wait does not depend on the
      // retry's outcome.
      if (!TextUtils.isEmpty(WeatherFragment.getPendingCityInfo(this.cityPage.fragment)) && WeatherFragment.getPendingCityInfo(this.cityPage.fragment).equals(this.cityPage.province + this.cityPage.city + this.cityPage.code)) {
         EventBus.getDefault().post(new AddedNewCityEvent(true, WeatherFragment.isNeedFinish(this.cityPage.fragment)));
         WeatherFragment.setPendingCityInfo(this.cityPage.fragment, "");
      }

      // Retry with an IP-based location
      LocationHelper.locate(new PageIpLocationCallback(this));
   }

   @Override
   public void onData(CaiYWeatherBean.Data data) {
      if (!TextUtils.isEmpty(this.coordinateKey)) {
         // The coordinate stored on the data comes from the fragment; coordinateKey only decides
         // whether to store one.
         data.setCoordinate(WeatherFragment.getCoordinate(this.cityPage.fragment));
      }

      // The refresh finishes at 200 ms and loading hides at 1000 ms on the fragment's handler.
      WeatherFragment.getHandler(this.cityPage.fragment).postDelayed(() -> {
         this.finishRefreshSucceeded();
      }, 200L);
      WeatherFragment.getHandler(this.cityPage.fragment).postDelayed(() -> {
         this.hideLoadingAfterSuccess();
      }, 1000L);
      Logger.info("showCaiYunData~~~~~~~~~~~~~~~~~~~~~~1111111111");
      WeatherFragment.CityPage.applyCityData(this.cityPage, data, true);
      Logger.debug("kkk", "waittingAddCity ==" + WeatherFragment.getPendingCityInfo(this.cityPage.fragment) + ",  province + city + cityCode ==" + this.cityPage.province + this.cityPage.city + this.cityPage.code);
      if (!TextUtils.isEmpty(WeatherFragment.getPendingCityInfo(this.cityPage.fragment)) && WeatherFragment.getPendingCityInfo(this.cityPage.fragment).equals(this.cityPage.province + this.cityPage.city + this.cityPage.code)) {
         EventBus.getDefault().post(new AddedNewCityEvent(true, WeatherFragment.isNeedFinish(this.cityPage.fragment)));
         WeatherFragment.setPendingCityInfo(this.cityPage.fragment, "");
      }

      // The JSON of the result is written under the page code after it has been applied.
      WeatherUtils.writeFileContent(this.cityPage.getContext(), this.cityPage.code, (new Gson()).toJson(data));
      this.cityPage.updateHeader();
      this.cityPage.updateContent();
      if (WeatherFragment.getPages(this.cityPage.fragment) != null && WeatherFragment.getPages(this.cityPage.fragment).size() > 0 && WeatherFragment.getPages(this.cityPage.fragment).get(0) == this.cityPage) {
         // Only the part of the city name before the first space goes to the notification.
         String[] cityParts = this.cityPage.city.split(" ");
         if (cityParts.length > 0) {
            // A page code ending in "located" marks the city as a located one.
            this.cityPage.fragment.mPresenter.updateCityNotification(this.cityPage.province, cityParts[0], this.cityPage.code.endsWith("located"));
         }
      }

      WeatherFragment.CityPage.refreshArticle(this.cityPage);
   }
}
