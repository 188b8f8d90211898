/*
 * Presents a LinearLayout as a binding root, and rootView must be assigned before getRoot, since
 * nothing here sets it.
 */
package com.mm.weather.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WeatherTipBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
