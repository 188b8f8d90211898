/*
 * Wraps a RecyclerView as the binding root: getRoot simply returns the public, reassignable
 * rootView field, with no lookup logic.
 */
package com.mm.weather.databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityNewNativeBinding implements ViewBinding {
  @NonNull
  public RecyclerView rootView;

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }
}
