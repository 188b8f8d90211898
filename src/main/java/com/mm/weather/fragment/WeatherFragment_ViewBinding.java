/*
 * Binds the main weather fragment's views into its fields. These are the city view pager and its
 * BezierBannerDot indicator, the location and city-choice controls, the background images, an ad
 * title bar with its own weather, location and refresh views, a PAGView animation, a refresh
 * indicator and a loading view. Each id is resolved under source in order, and any missing or
 * mistyped view throws at that point. No listeners are set here, so unbind only sets each field
 * back to null, and calling it twice throws.
 */
package com.mm.weather.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mm.aweather.R;
import com.mm.weather.views.BezierBannerDot;
import com.mm.weather.views.LoadingView;
import com.mm.weather.views.NoSlidingViewPager;

import org.libpag.PAGView;

public class WeatherFragment_ViewBinding implements Unbinder {
  private WeatherFragment target;

  /**
   * Run on the UI thread. source must contain every id below, including the ad and PAG views, even
   * when those views are hidden.
   */
  @UiThread
  public WeatherFragment_ViewBinding(WeatherFragment target, View source) {
    this.target = target;

    target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    // weather_viewpager must be the app's NoSlidingViewPager, so a stock ViewPager in the layout
    // fails the cast.
    target.mCityWeatherVp = Utils.findRequiredViewAsType(source, R.id.weather_viewpager, "field 'mCityWeatherVp'", NoSlidingViewPager.class);
    target.mBezierBannerDot = Utils.findRequiredViewAsType(source, R.id.bd, "field 'mBezierBannerDot'", BezierBannerDot.class);
    target.mLocationTextView = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'mLocationTextView'", TextView.class);
    target.mEditLocationIv = Utils.findRequiredViewAsType(source, R.id.edit_location_tv, "field 'mEditLocationIv'", ImageView.class);
    target.mAddCityView = Utils.findRequiredView(source, R.id.add_city_view, "field 'mAddCityView'");
    target.mAddCityImageView = Utils.findRequiredViewAsType(source, R.id.add_city_iv, "field 'mAddCityImageView'", ImageView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", RelativeLayout.class);
    target.mTitleBarView = Utils.findRequiredView(source, R.id.title_bar_view, "field 'mTitleBarView'");
    target.mChooseCityBtn = Utils.findRequiredViewAsType(source, R.id.choose_city_btn, "field 'mChooseCityBtn'", TextView.class);
    target.mChooseCityView = Utils.findRequiredView(source, R.id.choose_city_view, "field 'mChooseCityView'");
    target.mWeatherBgIv = Utils.findRequiredViewAsType(source, R.id.weather_bg, "field 'mWeatherBgIv'", ImageView.class);
    target.mWeatherAnimBgIv = Utils.findRequiredViewAsType(source, R.id.weather_anim_bg, "field 'mWeatherAnimBgIv'", ImageView.class);
    target.mChannelAdTitleBar = Utils.findRequiredViewAsType(source, R.id.ad_title_bar, "field 'mChannelAdTitleBar'", RelativeLayout.class);
    target.mAdWeatherIv = Utils.findRequiredViewAsType(source, R.id.ad_weather_iv, "field 'mAdWeatherIv'", ImageView.class);
    target.mAdTemperatureTv = Utils.findRequiredViewAsType(source, R.id.ad_temperature_tv, "field 'mAdTemperatureTv'", TextView.class);
    target.mAdLocationIv = Utils.findRequiredViewAsType(source, R.id.ad_location_iv, "field 'mAdLocationIv'", ImageView.class);
    target.mBackToWeatherTv = Utils.findRequiredViewAsType(source, R.id.back_to_weather, "field 'mBackToWeatherTv'", TextView.class);
    target.mRefreshChannelAdView = Utils.findRequiredView(source, R.id.ad_refresh_view, "field 'mRefreshChannelAdView'");
    target.adBgView = Utils.findRequiredView(source, R.id.ad_bg, "field 'adBgView'");
    // bxm_ad_view only has to be some ViewGroup, so any container type passes the check.
    target.mBxmAdView = Utils.findRequiredViewAsType(source, R.id.bxm_ad_view, "field 'mBxmAdView'", ViewGroup.class);
    target.mAdlocationTv = Utils.findRequiredViewAsType(source, R.id.ad_location_tv, "field 'mAdlocationTv'", TextView.class);
    // pag_view must be an org.libpag PAGView, and the PAG library has to be on the classpath for
    // this class to load.
    target.mPAGView = Utils.findRequiredViewAsType(source, R.id.pag_view, "field 'mPAGView'", PAGView.class);
    // Several fields, such as this refresh container, use findRequiredView and keep a plain View
    // with no type check.
    target.mRefreshView = Utils.findRequiredView(source, R.id.refresh_view, "field 'mRefreshView'");
    target.mRefreshTextView = Utils.findRequiredViewAsType(source, R.id.refresh_tv, "field 'mRefreshTextView'", TextView.class);
    // refresh_iv is typed as a ProgressBar, not an ImageView, so the layout must use a ProgressBar
    // at that id.
    target.mRefreshIv = Utils.findRequiredViewAsType(source, R.id.refresh_iv, "field 'mRefreshIv'", ProgressBar.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    target.mAdImg = Utils.findRequiredViewAsType(source, R.id.ad_img, "field 'mAdImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the binding's own target before the fields makes a repeated unbind throw instead of
    // clearing twice.
    this.target = null;

    target.mRootView = null;
    target.mCityWeatherVp = null;
    target.mBezierBannerDot = null;
    target.mLocationTextView = null;
    target.mEditLocationIv = null;
    target.mAddCityView = null;
    target.mAddCityImageView = null;
    target.mTitleView = null;
    target.mTitleBarView = null;
    target.mChooseCityBtn = null;
    target.mChooseCityView = null;
    target.mWeatherBgIv = null;
    target.mWeatherAnimBgIv = null;
    target.mChannelAdTitleBar = null;
    target.mAdWeatherIv = null;
    target.mAdTemperatureTv = null;
    target.mAdLocationIv = null;
    target.mBackToWeatherTv = null;
    target.mRefreshChannelAdView = null;
    target.adBgView = null;
    target.mBxmAdView = null;
    target.mAdlocationTv = null;
    // Clearing the field does not stop or release the PAG animation view itself.
    target.mPAGView = null;
    target.mRefreshView = null;
    target.mRefreshTextView = null;
    target.mRefreshIv = null;
    target.mLoadingView = null;
    target.mAdImg = null;
  }
}
