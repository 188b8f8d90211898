/*
 * Binds the fifteen-day weather page: a RelativeLayout root holding an AQI card, a circular
 * progress area, current-condition text views, voice, banner and ad containers, a scroll view, and
 * an included hourly card. inflate creates the layout and passes it to bind. bind resolves every
 * required view by ID in a fixed order and builds an immutable holder through the constructor. The
 * included hours_view is bound through ViewFifteenHourlyBinding.bind, so that class checks its
 * children. The first missing view ends the lookup, and a NullPointerException names its resource
 * ID.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.aweather.R;
import com.mm.weather.views.ProgressView;
import com.mm.weather.views.ShadowLinearLayout;
import com.mm.weather.views.ShadowRelativeLayout;

public final class ViewFifteenWeatherBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShadowLinearLayout adContainer;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View adLine;

  @NonNull
  public final TextView aqiDescTv;

  @NonNull
  public final ShadowRelativeLayout aqiLayout;

  @NonNull
  public final TextView aqiLevelTv;

  @NonNull
  public final TextView aqiValueTv;

  @NonNull
  public final FrameLayout bannerContainer;

  /**
   * Holds the view whose ID is circleProgressBar, typed as the custom ProgressView.
   */
  @NonNull
  public final ProgressView circleProgressView;

  @NonNull
  public final RelativeLayout circleProgressbarRl;

  @NonNull
  public final TextView cloudrateTv;

  @NonNull
  public final LinearLayout contentView;

  /**
   * A nested binding rather than a view. hoursView.getRoot() gives the included card's
   * ShadowLinearLayout, and its fields give the chart and title inside that card.
   */
  @NonNull
  public final ViewFifteenHourlyBinding hoursView;

  @NonNull
  public final TextView humidityTv;

  @NonNull
  public final LinearLayout modulesLl;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final TextView pressureTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView temperatureTv;

  @NonNull
  public final TextView ultravioletTv;

  @NonNull
  public final TextView visibilityTv;

  @NonNull
  public final FrameLayout voiceWeatherView;

  @NonNull
  public final TextView weatherDescTv;

  @NonNull
  public final ImageView weatherIconIv;

  @NonNull
  public final ImageView weatherVoiceIv;

  @NonNull
  public final TextView windDirectionTv;

  @NonNull
  public final TextView windScaleTv;

  /**
   * Only stores the references it is given and checks nothing, so validation of the views happens
   * in bind.
   */
  public ViewFifteenWeatherBinding(@NonNull RelativeLayout rootView,
      @NonNull ShadowLinearLayout adContainer, @NonNull View adLine, @NonNull TextView aqiDescTv,
      @NonNull ShadowRelativeLayout aqiLayout, @NonNull TextView aqiLevelTv,
      @NonNull TextView aqiValueTv, @NonNull FrameLayout bannerContainer,
      @NonNull ProgressView circleProgressView, @NonNull RelativeLayout circleProgressbarRl,
      @NonNull TextView cloudrateTv, @NonNull LinearLayout contentView,
      @NonNull ViewFifteenHourlyBinding hoursView, @NonNull TextView humidityTv,
      @NonNull LinearLayout modulesLl, @NonNull ImageView moreIv, @NonNull TextView pressureTv,
      @NonNull ProgressBar progressBar, @NonNull ScrollView scrollView,
      @NonNull TextView temperatureTv, @NonNull TextView ultravioletTv, @NonNull TextView visibilityTv,
      @NonNull FrameLayout voiceWeatherView, @NonNull TextView weatherDescTv,
      @NonNull ImageView weatherIconIv, @NonNull ImageView weatherVoiceIv,
      @NonNull TextView windDirectionTv, @NonNull TextView windScaleTv) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adLine = adLine;
    this.aqiDescTv = aqiDescTv;
    this.aqiLayout = aqiLayout;
    this.aqiLevelTv = aqiLevelTv;
    this.aqiValueTv = aqiValueTv;
    this.bannerContainer = bannerContainer;
    this.circleProgressView = circleProgressView;
    this.circleProgressbarRl = circleProgressbarRl;
    this.cloudrateTv = cloudrateTv;
    this.contentView = contentView;
    this.hoursView = hoursView;
    this.humidityTv = humidityTv;
    this.modulesLl = modulesLl;
    this.moreIv = moreIv;
    this.pressureTv = pressureTv;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.temperatureTv = temperatureTv;
    this.ultravioletTv = ultravioletTv;
    this.visibilityTv = visibilityTv;
    this.voiceWeatherView = voiceWeatherView;
    this.weatherDescTv = weatherDescTv;
    this.weatherIconIv = weatherIconIv;
    this.weatherVoiceIv = weatherVoiceIv;
    this.windDirectionTv = windDirectionTv;
    this.windScaleTv = windScaleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated with attachToParent false and added afterwards. This applies the
   * parent's layout params, while bind still receives the inflated root rather than the parent.
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ViewFifteenWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_fifteen_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFifteenWeatherBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress. When a lookup returns null and the block
    // is left, the code after the block reports exactly that ID.
    int id;
    // Each null result breaks out of this labeled block, so only a run in which every view is
    // found reaches the return inside it.
    missingId: {
      // Lookups run in this fixed order and stop at the first failure. If both aqi_layout and
      // wind_scale_tv were absent, the exception would name aqi_layout, because wind_scale_tv is
      // never reached.
      id = R.id.ad_container;
      // findChildViewById searches under rootView and returns null, rather than throwing, when
      // nothing matches. That null is what each check below tests for.
      ShadowLinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_line;
      View adLine = ViewBindings.findChildViewById(rootView, id);
      if (adLine == null) {
        break missingId;
      }

      id = R.id.aqi_desc_tv;
      TextView aqiDescTv = ViewBindings.findChildViewById(rootView, id);
      if (aqiDescTv == null) {
        break missingId;
      }

      id = R.id.aqi_layout;
      ShadowRelativeLayout aqiLayout = ViewBindings.findChildViewById(rootView, id);
      if (aqiLayout == null) {
        break missingId;
      }

      id = R.id.aqi_level_tv;
      TextView aqiLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (aqiLevelTv == null) {
        break missingId;
      }

      id = R.id.aqi_value_tv;
      TextView aqiValueTv = ViewBindings.findChildViewById(rootView, id);
      if (aqiValueTv == null) {
        break missingId;
      }

      id = R.id.banner_container;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.circleProgressBar;
      ProgressView circleProgressView = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressView == null) {
        break missingId;
      }

      id = R.id.circleProgressBar_rl;
      RelativeLayout circleProgressbarRl = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressbarRl == null) {
        break missingId;
      }

      id = R.id.cloudrate_tv;
      TextView cloudrateTv = ViewBindings.findChildViewById(rootView, id);
      if (cloudrateTv == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.hours_view;
      // Fetched as a plain View because it is the root of an included layout that gets its own
      // binding on the next step.
      View hoursView = ViewBindings.findChildViewById(rootView, id);
      if (hoursView == null) {
        break missingId;
      }
      // This nested bind throws its own NullPointerException if hourly_view or title_tv is missing
      // inside the included card, so the message then names that inner ID rather than hours_view.
      // It also throws ClassCastException if the included root is not a ShadowLinearLayout.
      ViewFifteenHourlyBinding binding_hoursView = ViewFifteenHourlyBinding.bind(hoursView);

      id = R.id.humidity_tv;
      TextView humidityTv = ViewBindings.findChildViewById(rootView, id);
      if (humidityTv == null) {
        break missingId;
      }

      id = R.id.modules_ll;
      LinearLayout modulesLl = ViewBindings.findChildViewById(rootView, id);
      if (modulesLl == null) {
        break missingId;
      }

      id = R.id.more_iv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.pressure_tv;
      TextView pressureTv = ViewBindings.findChildViewById(rootView, id);
      if (pressureTv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.temperature_tv;
      TextView temperatureTv = ViewBindings.findChildViewById(rootView, id);
      if (temperatureTv == null) {
        break missingId;
      }

      id = R.id.ultraviolet_tv;
      TextView ultravioletTv = ViewBindings.findChildViewById(rootView, id);
      if (ultravioletTv == null) {
        break missingId;
      }

      id = R.id.visibility_tv;
      TextView visibilityTv = ViewBindings.findChildViewById(rootView, id);
      if (visibilityTv == null) {
        break missingId;
      }

      id = R.id.voice_weather_view;
      FrameLayout voiceWeatherView = ViewBindings.findChildViewById(rootView, id);
      if (voiceWeatherView == null) {
        break missingId;
      }

      id = R.id.weather_desc_tv;
      TextView weatherDescTv = ViewBindings.findChildViewById(rootView, id);
      if (weatherDescTv == null) {
        break missingId;
      }

      id = R.id.weather_icon_iv;
      ImageView weatherIconIv = ViewBindings.findChildViewById(rootView, id);
      if (weatherIconIv == null) {
        break missingId;
      }

      id = R.id.weather_voice_iv;
      ImageView weatherVoiceIv = ViewBindings.findChildViewById(rootView, id);
      if (weatherVoiceIv == null) {
        break missingId;
      }

      id = R.id.wind_direction_tv;
      TextView windDirectionTv = ViewBindings.findChildViewById(rootView, id);
      if (windDirectionTv == null) {
        break missingId;
      }

      id = R.id.wind_scale_tv;
      TextView windScaleTv = ViewBindings.findChildViewById(rootView, id);
      if (windScaleTv == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed. A root that is not a RelativeLayout
      // therefore surfaces as ClassCastException only when every child was found.
      return new ViewFifteenWeatherBinding((RelativeLayout) rootView, adContainer, adLine,
          aqiDescTv, aqiLayout, aqiLevelTv, aqiValueTv, bannerContainer, circleProgressView,
          circleProgressbarRl, cloudrateTv, contentView, binding_hoursView, humidityTv, modulesLl,
          moreIv, pressureTv, progressBar, scrollView, temperatureTv, ultravioletTv, visibilityTv,
          voiceWeatherView, weatherDescTv, weatherIconIv, weatherVoiceIv, windDirectionTv,
          windScaleTv);
    }
    // getResourceName turns the numeric ID left in id into its package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
