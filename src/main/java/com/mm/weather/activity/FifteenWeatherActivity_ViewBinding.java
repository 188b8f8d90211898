/*
 * Binds the fifteen-day screen's address text, horizontal scroll view and view pager into the
 * activity, and clears them on unbind. A lookup throws if an id is missing or a view has another
 * type. A second unbind throws because target is already null.
 */
package com.mm.weather.activity;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mm.aweather.R;

public class FifteenWeatherActivity_ViewBinding implements Unbinder {
  private FifteenWeatherActivity target;

  @UiThread
  public FifteenWeatherActivity_ViewBinding(FifteenWeatherActivity target, View source) {
    this.target = target;

    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'mAddressTv'", TextView.class);
    target.mHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontalView, "field 'mHorizontalScrollView'", HorizontalScrollView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FifteenWeatherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's three view fields are null, so code that runs later must not use
    // them.
    target.mAddressTv = null;
    target.mHorizontalScrollView = null;
    target.mViewPager = null;
  }
}
