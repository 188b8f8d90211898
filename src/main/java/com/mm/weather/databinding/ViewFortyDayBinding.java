/*
 * Exposes the ShadowLinearLayoutBlack held in the public, assignable rootView field as this
 * ViewBinding's root view.
 */
package com.mm.weather.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mm.weather.views.ShadowLinearLayoutBlack;

public final class ViewFortyDayBinding implements ViewBinding {
  @NonNull
  public ShadowLinearLayoutBlack rootView;

  @Override
  @NonNull
  public ShadowLinearLayoutBlack getRoot() {
    return rootView;
  }
}
