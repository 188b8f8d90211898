/*
 * Binds the fragment's weather detail views into its fields and clears all of them on unbind.
 * These include temperature and conditions, wind, humidity, visibility, pressure, cloud rate, UV,
 * air quality, the hourly chart, the lunar panel, life services, the voice button, the ad and
 * banner containers, the modules list and the progress bar. The constructor resolves each id under
 * source in order and throws at the first one that is missing or of the wrong type. Fields before
 * that point stay assigned and the rest stay unset. No click listeners are attached here, so
 * unbind only nulls the fields.
 */
package com.mm.weather.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mm.aweather.R;
import com.mm.weather.views.LifeServicesViewLayout;
import com.mm.weather.views.ProgressView;
import com.mm.weather.views.WeatherLineChartHourlyView;

public class FifteenWeatherFragment_ViewBinding implements Unbinder {
  private FifteenWeatherFragment target;

  /**
   * Must run on the UI thread, with source being the inflated root that contains every listed id.
   * The fragment is stored so unbind can reach it later.
   */
  @UiThread
  public FifteenWeatherFragment_ViewBinding(FifteenWeatherFragment target, View source) {
    this.target = target;

    target.mTemperatureTv = Utils.findRequiredViewAsType(source, R.id.temperature_tv, "field 'mTemperatureTv'", TextView.class);
    target.mWeatherDescTv = Utils.findRequiredViewAsType(source, R.id.weather_desc_tv, "field 'mWeatherDescTv'", TextView.class);
    target.mWindDirectionTv = Utils.findRequiredViewAsType(source, R.id.wind_direction_tv, "field 'mWindDirectionTv'", TextView.class);
    target.mWindScaleTv = Utils.findRequiredViewAsType(source, R.id.wind_scale_tv, "field 'mWindScaleTv'", TextView.class);
    target.mHumidityTv = Utils.findRequiredViewAsType(source, R.id.humidity_tv, "field 'mHumidityTv'", TextView.class);
    target.mVisibilityTv = Utils.findRequiredViewAsType(source, R.id.visibility_tv, "field 'mVisibilityTv'", TextView.class);
    target.mPressureTv = Utils.findRequiredViewAsType(source, R.id.pressure_tv, "field 'mPressureTv'", TextView.class);
    target.mCloudrateTv = Utils.findRequiredViewAsType(source, R.id.cloudrate_tv, "field 'mCloudrateTv'", TextView.class);
    target.mWeatherIconIv = Utils.findRequiredViewAsType(source, R.id.weather_icon_iv, "field 'mWeatherIconIv'", ImageView.class);
    target.mUltravioletTv = Utils.findRequiredViewAsType(source, R.id.ultraviolet_tv, "field 'mUltravioletTv'", TextView.class);
    // life_service_layout fills a LifeServicesViewLayout field, while life_services_view2 below
    // fills a separate plain View field, so both ids must exist.
    target.mLifeServicesViewLayout = Utils.findRequiredViewAsType(source, R.id.life_service_layout, "field 'mLifeServicesViewLayout'", LifeServicesViewLayout.class);
    target.mWeatherVoiceIv = Utils.findRequiredViewAsType(source, R.id.weather_voice_iv, "field 'mWeatherVoiceIv'", ImageView.class);
    target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'mAdContainer'", LinearLayout.class);
    // Fields taken with findRequiredView, such as this one, are plain View references and get no
    // type check. Those taken with findRequiredViewAsType are cast to the class given.
    target.mAdLine = Utils.findRequiredView(source, R.id.ad_line, "field 'mAdLine'");
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    target.mLunarDateTv = Utils.findRequiredViewAsType(source, R.id.lunar_date_tv, "field 'mLunarDateTv'", TextView.class);
    target.mLunarDescTv = Utils.findRequiredViewAsType(source, R.id.lunar_desc_tv, "field 'mLunarDescTv'", TextView.class);
    target.mYiTv = Utils.findRequiredViewAsType(source, R.id.yi_tv, "field 'mYiTv'", TextView.class);
    target.mJiTv = Utils.findRequiredViewAsType(source, R.id.ji_tv, "field 'mJiTv'", TextView.class);
    // circleProgressBar must be the app's ProgressView, a different class from the ProgressBar
    // bound to progress_bar further down.
    target.mCircleProgressBar = Utils.findRequiredViewAsType(source, R.id.circleProgressBar, "field 'mCircleProgressBar'", ProgressView.class);
    target.mAqiLayout = Utils.findRequiredView(source, R.id.aqi_layout, "field 'mAqiLayout'");
    target.mAqiDesTv = Utils.findRequiredViewAsType(source, R.id.aqi_desc_tv, "field 'mAqiDesTv'", TextView.class);
    target.mLunarLayout = Utils.findRequiredView(source, R.id.lunar_layout, "field 'mLunarLayout'");
    // The hourly chart must be a WeatherLineChartHourlyView; a plain view at hourly_view fails the
    // cast.
    target.mHourlyView = Utils.findRequiredViewAsType(source, R.id.hourly_view, "field 'mHourlyView'", WeatherLineChartHourlyView.class);
    target.mLifeServicesView = Utils.findRequiredView(source, R.id.life_services_view2, "field 'mLifeServicesView'");
    target.mVoiceView = Utils.findRequiredView(source, R.id.voice_weather_view, "field 'mVoiceView'");
    target.mMoreView = Utils.findRequiredView(source, R.id.more_iv, "field 'mMoreView'");
    target.mHoursView = Utils.findRequiredView(source, R.id.hours_view, "field 'mHoursView'");
    // title_tv is looked up only under this fragment's source view, so other screens using the
    // same id do not interfere.
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTextView'", TextView.class);
    target.mApiValueTv = Utils.findRequiredViewAsType(source, R.id.aqi_value_tv, "field 'mApiValueTv'", TextView.class);
    target.mApiLevelTv = Utils.findRequiredViewAsType(source, R.id.aqi_level_tv, "field 'mApiLevelTv'", TextView.class);
    target.mContentView = Utils.findRequiredView(source, R.id.content_view, "field 'mContentView'");
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mModulesVg = Utils.findRequiredViewAsType(source, R.id.modules_ll, "field 'mModulesVg'", LinearLayout.class);
    target.mBannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'mBannerContainer'", LinearLayout.class);
  }

  /**
   * Because unbind is marked CallSuper, a subclass that overrides it must still call this to clear
   * the fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    FifteenWeatherFragment target = this.target;
    // A second call throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the references are cleared; the views themselves are not otherwise released.
    target.mTemperatureTv = null;
    target.mWeatherDescTv = null;
    target.mWindDirectionTv = null;
    target.mWindScaleTv = null;
    target.mHumidityTv = null;
    target.mVisibilityTv = null;
    target.mPressureTv = null;
    target.mCloudrateTv = null;
    target.mWeatherIconIv = null;
    target.mUltravioletTv = null;
    target.mLifeServicesViewLayout = null;
    target.mWeatherVoiceIv = null;
    target.mAdContainer = null;
    target.mAdLine = null;
    target.mScrollView = null;
    target.mLunarDateTv = null;
    target.mLunarDescTv = null;
    target.mYiTv = null;
    target.mJiTv = null;
    target.mCircleProgressBar = null;
    target.mAqiLayout = null;
    target.mAqiDesTv = null;
    target.mLunarLayout = null;
    target.mHourlyView = null;
    target.mLifeServicesView = null;
    target.mVoiceView = null;
    target.mMoreView = null;
    target.mHoursView = null;
    target.mTitleTextView = null;
    target.mApiValueTv = null;
    target.mApiLevelTv = null;
    target.mContentView = null;
    target.mProgressBar = null;
    target.mModulesVg = null;
    target.mBannerContainer = null;
  }
}
