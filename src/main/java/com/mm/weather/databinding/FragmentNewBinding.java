/*
 * Exposes a RelativeLayout root through getRoot; the public, non-final rootView must be assigned
 * first, because it otherwise holds null.
 */
package com.mm.weather.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentNewBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
