/*
 * Implements ViewBinding by returning from getRoot whatever LinearLayout a caller has stored in
 * the public rootView field.
 */
package com.mm.weather.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentSecondLayout3Binding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
