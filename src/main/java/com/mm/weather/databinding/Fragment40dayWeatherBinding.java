/*
 * Gives typed access to the views of the fragment_40day_weather layout. The inflate overloads
 * build the view tree from that layout and pass its root to bind. bind looks up each required
 * child by id, stops at the first one that is absent, and throws naming that id's resource. When
 * every child is found, bind hands all of them to the constructor. The result only holds
 * references: each field is final and set once, and getRoot returns the same root that bind
 * received.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.aweather.R;
import com.mm.weather.views.CustomCalendar;
import com.mm.weather.views.DayWeatherView;
import com.mm.weather.views.ObservableScrollView;
import com.mm.weather.views.ShadowLinearLayout;

public final class Fragment40dayWeatherBinding implements ViewBinding {
  /**
   * The layout root itself: the View passed to bind, cast to RelativeLayout, rather than a view
   * found by id like the other fields.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Each field from here on holds the descendant that bind found under the id with the same words
   * in snake case; for example, addressTv comes from R.id.address_tv and bgView2 from
   * R.id.bg_view2.
   */
  @NonNull
  public final ShadowLinearLayout adContainer;

  @NonNull
  public final View adLine;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final ImageView bgView2;

  @NonNull
  public final RelativeLayout closeView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final CustomCalendar customCalendar;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final DayWeatherView dayWeatherView;

  @NonNull
  public final ShadowLinearLayout fortyDetailView;

  @NonNull
  public final LinearLayout jumpToFortyDetail;

  @NonNull
  public final TextView lunarDateTv;

  @NonNull
  public final TextView lunarDescTv;

  @NonNull
  public final LinearLayout modulesLl;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final ImageView nextIv;

  @NonNull
  public final ObservableScrollView scrollView;

  @NonNull
  public final TextView temperatureTv;

  @NonNull
  public final TextView weatherDescTv;

  @NonNull
  public final TextView weatherDescribeTv;

  @NonNull
  public final ImageView weatherIconIv;

  @NonNull
  public final ShadowLinearLayout weatherInfoVg;

  public Fragment40dayWeatherBinding(@NonNull RelativeLayout rootView,
      @NonNull ShadowLinearLayout adContainer, @NonNull View adLine, @NonNull TextView addressTv,
      @NonNull ImageView back, @NonNull ImageView backIv, @NonNull ImageView bgView,
      @NonNull ImageView bgView2, @NonNull RelativeLayout closeView,
      @NonNull LinearLayout contentView, @NonNull CustomCalendar customCalendar,
      @NonNull TextView dateTv, @NonNull DayWeatherView dayWeatherView,
      @NonNull ShadowLinearLayout fortyDetailView, @NonNull LinearLayout jumpToFortyDetail,
      @NonNull TextView lunarDateTv, @NonNull TextView lunarDescTv, @NonNull LinearLayout modulesLl,
      @NonNull ImageView moreIv, @NonNull ImageView nextIv, @NonNull ObservableScrollView scrollView,
      @NonNull TextView temperatureTv, @NonNull TextView weatherDescTv,
      @NonNull TextView weatherDescribeTv, @NonNull ImageView weatherIconIv,
      @NonNull ShadowLinearLayout weatherInfoVg) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adLine = adLine;
    this.addressTv = addressTv;
    this.back = back;
    this.backIv = backIv;
    this.bgView = bgView;
    this.bgView2 = bgView2;
    this.closeView = closeView;
    this.contentView = contentView;
    this.customCalendar = customCalendar;
    this.dateTv = dateTv;
    this.dayWeatherView = dayWeatherView;
    this.fortyDetailView = fortyDetailView;
    this.jumpToFortyDetail = jumpToFortyDetail;
    this.lunarDateTv = lunarDateTv;
    this.lunarDescTv = lunarDescTv;
    this.modulesLl = modulesLl;
    this.moreIv = moreIv;
    this.nextIv = nextIv;
    this.scrollView = scrollView;
    this.temperatureTv = temperatureTv;
    this.weatherDescTv = weatherDescTv;
    this.weatherDescribeTv = weatherDescribeTv;
    this.weatherIconIv = weatherIconIv;
    this.weatherInfoVg = weatherInfoVg;
  }

  /**
   * Returns the stored root, the same object bind received, from which the whole tree is
   * reachable.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Fragment40dayWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no container supplies LayoutParams for the
    // layout root's own layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Fragment40dayWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build LayoutParams for the root. attachToRoot
    // stays false so the call returns the layout root, which bind needs, rather than parent.
    View root = inflater.inflate(R.layout.fragment_40day_weather, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, so a missing-view exception leaves the root already added
    // to parent.
    return bind(root);
  }

  /**
   * Checks the root's descendants for every required id, in field order, and builds the binding
   * only if all are found; the first absent id ends the search and is the one reported.
   */
  @NonNull
  public static Fragment40dayWeatherBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break out of this labeled block skips the return and lands on the throw below, with id
    // still holding the lookup that returned null; the block ends normally only by returning.
    missingId: {
      id = R.id.ad_container;
      // findChildViewById returns null when the root is not a ViewGroup or no descendant has the
      // id. The result is cast to the declared type, so a view with the right id but another class
      // fails with ClassCastException instead of the missing-view message.
      ShadowLinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_line;
      View adLine = ViewBindings.findChildViewById(rootView, id);
      if (adLine == null) {
        break missingId;
      }

      id = R.id.address_tv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bg_view;
      ImageView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bg_view2;
      ImageView bgView2 = ViewBindings.findChildViewById(rootView, id);
      if (bgView2 == null) {
        break missingId;
      }

      id = R.id.close_view;
      RelativeLayout closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.custom_calendar;
      CustomCalendar customCalendar = ViewBindings.findChildViewById(rootView, id);
      if (customCalendar == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.day_weather_view;
      DayWeatherView dayWeatherView = ViewBindings.findChildViewById(rootView, id);
      if (dayWeatherView == null) {
        break missingId;
      }

      id = R.id.forty_detail_view;
      ShadowLinearLayout fortyDetailView = ViewBindings.findChildViewById(rootView, id);
      if (fortyDetailView == null) {
        break missingId;
      }

      id = R.id.jump_to_forty_detail;
      LinearLayout jumpToFortyDetail = ViewBindings.findChildViewById(rootView, id);
      if (jumpToFortyDetail == null) {
        break missingId;
      }

      id = R.id.lunar_date_tv;
      TextView lunarDateTv = ViewBindings.findChildViewById(rootView, id);
      if (lunarDateTv == null) {
        break missingId;
      }

      id = R.id.lunar_desc_tv;
      TextView lunarDescTv = ViewBindings.findChildViewById(rootView, id);
      if (lunarDescTv == null) {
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

      id = R.id.next_iv;
      ImageView nextIv = ViewBindings.findChildViewById(rootView, id);
      if (nextIv == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ObservableScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.temperature_tv;
      TextView temperatureTv = ViewBindings.findChildViewById(rootView, id);
      if (temperatureTv == null) {
        break missingId;
      }

      id = R.id.weather_desc_tv;
      TextView weatherDescTv = ViewBindings.findChildViewById(rootView, id);
      if (weatherDescTv == null) {
        break missingId;
      }

      id = R.id.weather_describe_tv;
      TextView weatherDescribeTv = ViewBindings.findChildViewById(rootView, id);
      if (weatherDescribeTv == null) {
        break missingId;
      }

      id = R.id.weather_icon_iv;
      ImageView weatherIconIv = ViewBindings.findChildViewById(rootView, id);
      if (weatherIconIv == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all twenty-five ids were found.
      id = R.id.weather_info_vg;
      ShadowLinearLayout weatherInfoVg = ViewBindings.findChildViewById(rootView, id);
      if (weatherInfoVg == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout fails here
      // with ClassCastException even when every child was found.
      return new Fragment40dayWeatherBinding((RelativeLayout) rootView, adContainer, adLine,
          addressTv, back, backIv, bgView, bgView2, closeView, contentView, customCalendar, dateTv,
          dayWeatherView, fortyDetailView, jumpToFortyDetail, lunarDateTv, lunarDescTv, modulesLl,
          moreIv, nextIv, scrollView, temperatureTv, weatherDescTv, weatherDescribeTv,
          weatherIconIv, weatherInfoVg);
    }
    // Turns the failing id into its full resource name in package:type/entry form; for example, a
    // missing date_tv is reported by that name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // There is no partial binding: the exception is the only failure signal, and a caller that
    // wants to recover must catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
