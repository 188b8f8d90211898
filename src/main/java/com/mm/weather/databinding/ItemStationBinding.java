/*
 * Implements ViewBinding, with getRoot returning the RelativeLayout held in the public,
 * reassignable rootView field, and nothing else.
 */
package com.mm.weather.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemStationBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
