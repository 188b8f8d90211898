/*
 * Wraps a view tree whose root is a ConstraintLayout, with typed fields for a CalendarView, a
 * header LinearLayout, four text views and a nested DayInfoBinding for the yi_ji subtree. Only
 * bind is offered, so this holder is always built from a view that already exists;
 * FragmentSecondBinding does this for its top_view. bind looks the views up in a fixed order. The
 * nested binding is created only after yi_ji is found, and any missing view stops the process with
 * an exception naming it.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.mm.aweather.R;

public final class CalendarHeaderBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final LinearLayout headInfoView;

  /**
   * llt is the root view itself, the same object as rootView, not a separate descendant.
   */
  @NonNull
  public final ConstraintLayout llt;

  @NonNull
  public final TextView monthEnglishTv;

  @NonNull
  public final TextView monthTitleTv;

  @NonNull
  public final TextView nextFestivalTv;

  @NonNull
  public final TextView selectedMonthTv;

  /**
   * A binding rather than a view; its own fields give access to the views inside the yi_ji
   * subtree.
   */
  @NonNull
  public final DayInfoBinding yiJi;

  public CalendarHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView, @NonNull LinearLayout headInfoView,
      @NonNull ConstraintLayout llt, @NonNull TextView monthEnglishTv,
      @NonNull TextView monthTitleTv, @NonNull TextView nextFestivalTv,
      @NonNull TextView selectedMonthTv, @NonNull DayInfoBinding yiJi) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.headInfoView = headInfoView;
    this.llt = llt;
    this.monthEnglishTv = monthEnglishTv;
    this.monthTitleTv = monthTitleTv;
    this.nextFestivalTv = nextFestivalTv;
    this.selectedMonthTv = selectedMonthTv;
    this.yiJi = yiJi;
  }

  @NonNull
  public static CalendarHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one ends in an exception naming its id.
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

      // Taken by casting rather than by lookup because it is the root. A root that is not a
      // ConstraintLayout throws ClassCastException here, before the remaining lookups run.
      ConstraintLayout llt = (ConstraintLayout) rootView;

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
      // Only found as a plain View here. Its type is checked inside DayInfoBinding.bind.
      View yiJi = ViewBindings.findChildViewById(rootView, id);
      if (yiJi == null) {
        break missingId;
      }
      // The nested bind can throw its own missing-view exception for an id inside yi_ji. That
      // happens after every other lookup in this method has already succeeded.
      DayInfoBinding yiJi_binding = DayInfoBinding.bind(yiJi);

      // rootView and llt both receive the same cast object.
      return new CalendarHeaderBinding((ConstraintLayout) rootView, calendarView, headInfoView,
          llt, monthEnglishTv, monthTitleTv, nextFestivalTv, selectedMonthTv, yiJi_binding);
    }
    // Reached only through a break. The id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
