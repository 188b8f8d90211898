/*
 * Exposes whatever View is held in the public, assignable rootView field as this binding's root;
 * the root is typed only as View.
 */
package com.mm.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewGregorianLunarCalendarBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
