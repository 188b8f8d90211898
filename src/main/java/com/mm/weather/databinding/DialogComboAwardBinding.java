/*
 * Exposes a RelativeLayout root as a view binding; getRoot returns the current value of the
 * public, non-final rootView field.
 */
package com.mm.weather.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogComboAwardBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
