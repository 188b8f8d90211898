/*
 * Binds an hourly-chart card whose root is a ShadowLinearLayout, keeping the
 * WeatherLineChartHourlyView and title TextView found under it. Both inflate overloads end in
 * bind, which does every lookup and throws a NullPointerException naming the first missing ID. The
 * root is kept both as rootView and as shadowLayout.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.aweather.R;
import com.mm.weather.views.ShadowLinearLayout;
import com.mm.weather.views.WeatherLineChartHourlyView;

public final class ViewFifteenHourlyBinding implements ViewBinding {
  @NonNull
  public final ShadowLinearLayout rootView;

  @NonNull
  public final WeatherLineChartHourlyView hourlyView;

  @NonNull
  public final ShadowLinearLayout shadowLayout;

  @NonNull
  public final TextView titleTv;

  public ViewFifteenHourlyBinding(@NonNull ShadowLinearLayout rootView,
      @NonNull WeatherLineChartHourlyView hourlyView, @NonNull ShadowLinearLayout shadowLayout,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.hourlyView = hourlyView;
    this.shadowLayout = shadowLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ShadowLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFifteenHourlyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFifteenHourlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards applies the parent's layout params, while bind
    // still receives the inflated view rather than the parent. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_fifteen_hourly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFifteenHourlyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hourly_view;
      WeatherLineChartHourlyView hourlyView = ViewBindings.findChildViewById(rootView, id);
      if (hourlyView == null) {
        break missingId;
      }

      // The root itself serves as shadowLayout. A root of another type throws ClassCastException
      // here, once hourly_view has been found.
      ShadowLinearLayout shadowLayout = (ShadowLinearLayout) rootView;

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ViewFifteenHourlyBinding((ShadowLinearLayout) rootView, hourlyView, shadowLayout,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
