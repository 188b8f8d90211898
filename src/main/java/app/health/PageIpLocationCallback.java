/*
 * Receives the address LocationHelper found after a page's first weather fetch failed, and turns
 * it into a second fetch by coordinate. onAddressResult builds an AMapLocation from the strings
 * and forms a "longitude,latitude" string. It then asks the presenter to load weather with a
 * CoordinateWeatherCallback tagged with WeatherFragment.LOCATED_CODE, passing itself so that
 * callback can reach the page. onError, and the branch taken when no coordinate is available,
 * repeat the failure handling of CoordinateWeatherCallback.onError.
 */
package app.health;

import android.text.TextUtils;
import android.view.View;

import com.mm.common.bean.AMapLocation;
import com.mm.weather.event.AddedNewCityEvent;

import app.util.LocationHelper;

import app.util.Logger;

import app.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class PageIpLocationCallback implements LocationHelper.AddressCallback {
   /**
    * Supplies the page, its fragment and the silent flag used by every branch here.
    */
   public final PageWeatherCallback fetchCallback;

   public PageIpLocationCallback(PageWeatherCallback fetchCallback) {
      this.fetchCallback = fetchCallback;
   }

   private void hideLoadingDelayed() {
      WeatherFragment.CityPage.setLoading(this.fetchCallback.cityPage, false);
   }

   private void hideLoadingDelayedOnError() {
      WeatherFragment.CityPage.setLoading(this.fetchCallback.cityPage, false);
   }

   @Override
   public void onAddressResult(String latitude, String longitude, String provinceName, String cityName) {
      AMapLocation location = new AMapLocation("");
      location.setProvince(provinceName);
      location.setCity(cityName);
      // Both coordinates must be numeric strings. parseDouble throws on anything else, and nothing
      // here catches it.
      location.setLatitude(Double.parseDouble(latitude));
      location.setLongitude(Double.parseDouble(longitude));
      location.setCityCode("10000");
      Logger.info("重新定位IP后拿数据----");
      String province = location.getProvince();
      String city = location.getCity();
      if (TextUtils.isEmpty(location.getAoiName())) {
         location.getStreet();
         location.getStreetNum();
      }

      // Longitude comes first: latitude 39.9 with longitude 116.4 gives "116.4,39.9".
      String coordinate = location.getLongitude() + "," + location.getLatitude();
      if (TextUtils.isEmpty("") && TextUtils.isEmpty(coordinate)) {
         WeatherFragment.getHandler(this.fetchCallback.cityPage.fragment).postDelayed(() -> {
            this.hideLoadingDelayedOnError();
         }, 1000L);
         // The key uses LOCATED_CODE rather than the page's own code. This matches the key the
         // CoordinateWeatherCallback built below will compare.
         if (!TextUtils.isEmpty(WeatherFragment.getPendingCityInfo(this.fetchCallback.cityPage.fragment)) && WeatherFragment.getPendingCityInfo(this.fetchCallback.cityPage.fragment).equals(province + city + WeatherFragment.LOCATED_CODE)) {
            EventBus.getDefault().post(new AddedNewCityEvent(true, WeatherFragment.isNeedFinish(this.fetchCallback.cityPage.fragment)));
            WeatherFragment.setPendingCityInfo(this.fetchCallback.cityPage.fragment, "");
         }

         // As in the other callbacks, a silent fetch skips finishing the pull-to-refresh.
         if (!this.fetchCallback.silent) {
            WeatherFragment.CityPage.finishRefresh(this.fetchCallback.cityPage, false);
         }

         ToastUtil.show("当前网络不可用，请检查网络设置");
         // The error view is shown only if the page still has no weather data.
         if (WeatherFragment.CityPage.getNetworkErrorView(this.fetchCallback.cityPage) != null && WeatherFragment.CityPage.getWeatherData(this.fetchCallback.cityPage) == null) {
            WeatherFragment.CityPage.getNetworkErrorView(this.fetchCallback.cityPage).setVisibility(View.VISIBLE);
         }

      } else {
         // The same coordinate is passed as both raw and formatted value, so the retry's onData
         // always stamps it on the result.
         this.fetchCallback.cityPage.fragment.mPresenter.loadWeather("", coordinate, new CoordinateWeatherCallback(this, coordinate, coordinate, province, city, WeatherFragment.LOCATED_CODE));
      }
   }

   @Override
   public void onError() {
      WeatherFragment.getHandler(this.fetchCallback.cityPage.fragment).postDelayed(() -> {
         this.hideLoadingDelayed();
      }, 1000L);
      // Unlike the success path, this key is the page's own province, city and code, the same key
      // PageWeatherCallback checks.
      if (!TextUtils.isEmpty(WeatherFragment.getPendingCityInfo(this.fetchCallback.cityPage.fragment)) && WeatherFragment.getPendingCityInfo(this.fetchCallback.cityPage.fragment).equals(this.fetchCallback.cityPage.province + this.fetchCallback.cityPage.city + this.fetchCallback.cityPage.code)) {
         EventBus.getDefault().post(new AddedNewCityEvent(true, WeatherFragment.isNeedFinish(this.fetchCallback.cityPage.fragment)));
         WeatherFragment.setPendingCityInfo(this.fetchCallback.cityPage.fragment, "");
      }

      if (!this.fetchCallback.silent) {
         WeatherFragment.CityPage.finishRefresh(this.fetchCallback.cityPage, false);
      }

      ToastUtil.show("当前网络不可用，请检查网络设置");
      if (WeatherFragment.CityPage.getNetworkErrorView(this.fetchCallback.cityPage) != null && WeatherFragment.CityPage.getWeatherData(this.fetchCallback.cityPage) == null) {
         WeatherFragment.CityPage.getNetworkErrorView(this.fetchCallback.cityPage).setVisibility(View.VISIBLE);
      }

   }
}
