/*
 * Gathers the views of the layout found under top_view in FragmentSecondBinding: a
 * ConstraintLayout root holding a CalendarView, header text views and a yi_ji child. There is no
 * inflate method; bind runs on an existing tree, resolves each required ID in order, and binds the
 * yi_ji view again through FragmentFirst1Binding.bind. On the first absent ID it throws, naming
 * that ID; otherwise it returns the holder with the root stored in both rootView and
 * rootContainer.
 */
package com.mm.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.mm.aweather.R;

public final class FragmentSecondLayout1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final LinearLayout headInfoView;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView monthEnglishTv;

  @NonNull
  public final TextView monthTitleTv;

  @NonNull
  public final TextView nextFestivalTv;

  @NonNull
  public final TextView selectedMonthTv;

  /**
   * Nested binding for the yi_ji child; its own root is that child view.
   */
  @NonNull
  public final FragmentFirst1Binding yiJi;

  public FragmentSecondLayout1Binding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView, @NonNull LinearLayout headInfoView,
      @NonNull ConstraintLayout rootContainer, @NonNull TextView monthEnglishTv,
      @NonNull TextView monthTitleTv, @NonNull TextView nextFestivalTv,
      @NonNull TextView selectedMonthTv, @NonNull FragmentFirst1Binding yiJi) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.headInfoView = headInfoView;
    this.rootContainer = rootContainer;
    this.monthEnglishTv = monthEnglishTv;
    this.monthTitleTv = monthTitleTv;
    this.nextFestivalTv = nextFestivalTv;
    this.selectedMonthTv = selectedMonthTv;
    this.yiJi = yiJi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecondLayout1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.head_info_view;
      LinearLayout headInfoView = ViewBindings.findChildViewById(rootView, id);
      if (headInfoView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so id is still head_info_view; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.month_english_tv;
      TextView monthEnglishTv = ViewBindings.findChildViewById(rootView, id);
      if (monthEnglishTv == null) {
        break missingId;
      }

      id = R.id.month_title_tv;
      TextView monthTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (monthTitleTv == null) {
        break missingId;
      }

      id = R.id.next_festival_tv;
      TextView nextFestivalTv = ViewBindings.findChildViewById(rootView, id);
      if (nextFestivalTv == null) {
        break missingId;
      }

      id = R.id.selected_month_tv;
      TextView selectedMonthTv = ViewBindings.findChildViewById(rootView, id);
      if (selectedMonthTv == null) {
        break missingId;
      }

      id = R.id.yi_ji;
      View yiJi = ViewBindings.findChildViewById(rootView, id);
      if (yiJi == null) {
        break missingId;
      }
      // If a view inside yi_ji is absent, FragmentFirst1Binding.bind throws its own
      // NullPointerException naming that inner ID, which leaves this method without reaching the
      // message below.
      FragmentFirst1Binding binding_yiJi = FragmentFirst1Binding.bind(yiJi);

      // rootContainer fills both the rootView and rootContainer slots.
      return new FragmentSecondLayout1Binding(rootContainer, calendarView,
          headInfoView, rootContainer, monthEnglishTv, monthTitleTv, nextFestivalTv,
          selectedMonthTv, binding_yiJi);
    }
    // id is the last attempted lookup, the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
