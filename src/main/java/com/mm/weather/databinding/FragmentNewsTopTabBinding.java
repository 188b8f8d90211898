/*
 * Exposes a LinearLayout, held in the public mutable field root, through getRoot; getRoot returns
 * null until root is assigned.
 */
package com.mm.weather.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentNewsTopTabBinding implements ViewBinding {
  @NonNull
  public LinearLayout root;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
