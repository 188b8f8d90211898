/*
 * Gathers the children of a layout whose root is a LinearLayout into a holder of typed, final
 * references. There is no inflate method: bind works on a tree that is already built, and
 * FragmentSecondLayout1Binding.bind calls it on the view it finds under yi_ji. bind resolves each
 * required ID in order and either returns the holder or throws, naming the first ID it could not
 * find. The root is stored twice, in rootView and rootContainer.
 */
package com.mm.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.aweather.R;
import com.mm.weather.views.CarouselTextView;

public final class FragmentFirst1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView doubleClickHoliday;

  @NonNull
  public final CarouselTextView holidayTipTv;

  @NonNull
  public final TextView ji;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout5;

  @NonNull
  public final ImageView nonnliIcon;

  /**
   * Same object as rootView; bind passes the one cast root for both parameters.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final ImageView tipIcon;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView today;

  @NonNull
  public final TextView todayLunar;

  @NonNull
  public final TextView week;

  @NonNull
  public final TextView yi;

  @NonNull
  public final RelativeLayout yiJiLayout;

  public FragmentFirst1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView doubleClickHoliday, @NonNull CarouselTextView holidayTipTv,
      @NonNull TextView ji, @NonNull LinearLayout layout1, @NonNull LinearLayout layout5,
      @NonNull ImageView nonnliIcon, @NonNull LinearLayout rootContainer,
      @NonNull ImageView tipIcon, @NonNull LinearLayout tipLayout, @NonNull TextView tipTv,
      @NonNull TextView today, @NonNull TextView todayLunar, @NonNull TextView week,
      @NonNull TextView yi, @NonNull RelativeLayout yiJiLayout) {
    this.rootView = rootView;
    this.doubleClickHoliday = doubleClickHoliday;
    this.holidayTipTv = holidayTipTv;
    this.ji = ji;
    this.layout1 = layout1;
    this.layout5 = layout5;
    this.nonnliIcon = nonnliIcon;
    this.rootContainer = rootContainer;
    this.tipIcon = tipIcon;
    this.tipLayout = tipLayout;
    this.tipTv = tipTv;
    this.today = today;
    this.todayLunar = todayLunar;
    this.week = week;
    this.yi = yi;
    this.yiJiLayout = yiJiLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirst1Binding bind(@NonNull View rootView) {
    // Tracks the ID being tried, so the message after the block can name the one that was absent.
    int id;
    // A null lookup breaks out of this block to the throw; reaching the return is the only normal
    // exit.
    missingId: {
      id = R.id.doubleClickHoliday;
      ImageView doubleClickHoliday = ViewBindings.findChildViewById(rootView, id);
      if (doubleClickHoliday == null) {
        break missingId;
      }

      id = R.id.holiday_tip_tv;
      CarouselTextView holidayTipTv = ViewBindings.findChildViewById(rootView, id);
      if (holidayTipTv == null) {
        break missingId;
      }

      id = R.id.ji;
      TextView ji = ViewBindings.findChildViewById(rootView, id);
      if (ji == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout5;
      LinearLayout layout5 = ViewBindings.findChildViewById(rootView, id);
      if (layout5 == null) {
        break missingId;
      }

      id = R.id.nonnli_icon;
      ImageView nonnliIcon = ViewBindings.findChildViewById(rootView, id);
      if (nonnliIcon == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and id is left at nonnli_icon; a root that is not
      // a LinearLayout throws ClassCastException here, before the remaining lookups run.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.tip_icon;
      ImageView tipIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipIcon == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      LinearLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      // Example: if today and week are both absent, the break happens here and the message names
      // today, since the later lookups never run.
      id = R.id.today;
      TextView today = ViewBindings.findChildViewById(rootView, id);
      if (today == null) {
        break missingId;
      }

      id = R.id.today_lunar;
      TextView todayLunar = ViewBindings.findChildViewById(rootView, id);
      if (todayLunar == null) {
        break missingId;
      }

      id = R.id.week;
      TextView week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      id = R.id.yi;
      TextView yi = ViewBindings.findChildViewById(rootView, id);
      if (yi == null) {
        break missingId;
      }

      id = R.id.yi_ji_layout;
      RelativeLayout yiJiLayout = ViewBindings.findChildViewById(rootView, id);
      if (yiJiLayout == null) {
        break missingId;
      }

      // rootContainer fills both the rootView and rootContainer slots, so getRoot and
      // rootContainer return the same view.
      return new FragmentFirst1Binding(rootContainer, doubleClickHoliday, holidayTipTv,
          ji, layout1, layout5, nonnliIcon, rootContainer, tipIcon, tipLayout, tipTv, today,
          todayLunar, week, yi, yiJiLayout);
    }
    // id still holds the last attempted lookup, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // Absence is reported as a NullPointerException; a ClassCastException from a view of the wrong
    // type passes through untouched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
