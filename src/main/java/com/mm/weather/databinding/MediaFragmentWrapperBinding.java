/*
 * Implements ViewBinding, with getRoot returning the FrameLayout held in the public, reassignable
 * rootView field, and nothing else.
 */
package com.mm.weather.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MediaFragmentWrapperBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
