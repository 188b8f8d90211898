/*
 * Wraps a FrameLayout root as a view binding; getRoot returns whatever the public, non-final
 * rootView field currently holds.
 */
package com.mm.weather.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DrawDramaActivityBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
