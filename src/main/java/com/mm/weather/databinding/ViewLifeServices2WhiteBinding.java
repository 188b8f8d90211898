/*
 * Wraps a ShadowRelativeLayout as a view binding root, and getRoot returns the public rootView
 * field exactly as the caller assigned it.
 */
package com.mm.weather.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mm.weather.views.ShadowRelativeLayout;

public final class ViewLifeServices2WhiteBinding implements ViewBinding {
  @NonNull
  public ShadowRelativeLayout rootView;

  @Override
  @NonNull
  public ShadowRelativeLayout getRoot() {
    return rootView;
  }

}
