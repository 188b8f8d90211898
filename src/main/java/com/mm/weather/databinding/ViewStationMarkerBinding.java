/*
 * Wraps a RelativeLayout as a view binding root, and getRoot returns the public rootView field
 * exactly as the caller assigned it.
 */
package com.mm.weather.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewStationMarkerBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
