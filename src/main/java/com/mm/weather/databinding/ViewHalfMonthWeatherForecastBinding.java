/*
 * Exposes the ShadowRelativeLayoutBlack held in the public, assignable rootView field as this
 * ViewBinding's root view.
 */
package com.mm.weather.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mm.weather.views.ShadowRelativeLayoutBlack;

public final class ViewHalfMonthWeatherForecastBinding implements ViewBinding {
  @NonNull
  public ShadowRelativeLayoutBlack rootView;

  @Override
  @NonNull
  public ShadowRelativeLayoutBlack getRoot() {
    return rootView;
  }
}
