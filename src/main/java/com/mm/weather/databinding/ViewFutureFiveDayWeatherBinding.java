/*
 * Binds a future air-quality card: a ShadowLinearLayout root containing a DaysAirView inside a
 * horizontal scroll view, a TravelChart for hourly values, a title, an hours container and a
 * switch-chart text view. bind looks up the six child views by ID in order and stops at the first
 * missing one, reporting it by resource name in a NullPointerException. Otherwise it wraps the six
 * views and the root in an immutable holder.
 */
package com.mm.weather.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.aweather.R;
import com.mm.weather.views.DaysAirView;
import com.mm.weather.views.ShadowLinearLayout;
import com.mm.weather.views.TravelChart.TravelChart;

public final class ViewFutureFiveDayWeatherBinding implements ViewBinding {
  @NonNull
  public final ShadowLinearLayout rootView;

  @NonNull
  public final DaysAirView daysAirChartView;

  @NonNull
  public final HorizontalScrollView daysAirView;

  @NonNull
  public final TextView futureAirTitle;

  @NonNull
  public final TravelChart hoursAirChartView;

  @NonNull
  public final LinearLayout hoursView;

  @NonNull
  public final TextView switchChartTv;

  public ViewFutureFiveDayWeatherBinding(@NonNull ShadowLinearLayout rootView,
      @NonNull DaysAirView daysAirChartView, @NonNull HorizontalScrollView daysAirView,
      @NonNull TextView futureAirTitle, @NonNull TravelChart hoursAirChartView,
      @NonNull LinearLayout hoursView, @NonNull TextView switchChartTv) {
    this.rootView = rootView;
    this.daysAirChartView = daysAirChartView;
    this.daysAirView = daysAirView;
    this.futureAirTitle = futureAirTitle;
    this.hoursAirChartView = hoursAirChartView;
    this.hoursView = hoursView;
    this.switchChartTv = switchChartTv;
  }

  @Override
  @NonNull
  public ShadowLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Works only on a view that is already inflated. The root is cast to ShadowLinearLayout only
   * after all six lookups succeed, so a wrong root type surfaces as ClassCastException only at
   * that point.
   */
  @NonNull
  public static ViewFutureFiveDayWeatherBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup leaves this labeled block with id still holding the failing ID, which the
    // code after the block turns into the error message.
    missingId: {
      id = R.id.days_air_chart_view;
      DaysAirView daysAirChartView = ViewBindings.findChildViewById(rootView, id);
      if (daysAirChartView == null) {
        break missingId;
      }

      id = R.id.days_air_view;
      HorizontalScrollView daysAirView = ViewBindings.findChildViewById(rootView, id);
      if (daysAirView == null) {
        break missingId;
      }

      id = R.id.future_air_title;
      TextView futureAirTitle = ViewBindings.findChildViewById(rootView, id);
      if (futureAirTitle == null) {
        break missingId;
      }

      id = R.id.hours_air_chart_view;
      TravelChart hoursAirChartView = ViewBindings.findChildViewById(rootView, id);
      if (hoursAirChartView == null) {
        break missingId;
      }

      // Here hours_view resolves to a LinearLayout inside this card. It is stored as a plain view,
      // not bound as a nested layout.
      id = R.id.hours_view;
      LinearLayout hoursView = ViewBindings.findChildViewById(rootView, id);
      if (hoursView == null) {
        break missingId;
      }

      id = R.id.switch_chart_tv;
      TextView switchChartTv = ViewBindings.findChildViewById(rootView, id);
      if (switchChartTv == null) {
        break missingId;
      }

      return new ViewFutureFiveDayWeatherBinding((ShadowLinearLayout) rootView, daysAirChartView,
          daysAirView, futureAirTitle, hoursAirChartView, hoursView, switchChartTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
