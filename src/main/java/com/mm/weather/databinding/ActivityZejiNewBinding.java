/*
 * Exposes a LinearLayout root as a view binding; getRoot returns whatever the public, non-final
 * rootView field currently holds.
 */
package com.mm.weather.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityZejiNewBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
