/*
 * Wraps an already inflated day-info view tree so callers can reach its child views through typed
 * final fields instead of repeated lookups. bind is the only way in that checks anything: it
 * searches the tree for fifteen required child IDs in a fixed order, then passes them with the
 * root to the constructor. If any one lookup returns null, the search stops and a
 * NullPointerException names the resource that was not found. The fields never change after
 * construction.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.mm.aweather.R;
import com.mm.weather.views.CarouselTextView;

public final class DayInfoBinding {
  /**
   * The root LinearLayout given to bind. It is the same object as rootView, because bind passes
   * the cast root in both positions.
   */
  public final LinearLayout root;

  public final ImageView doubleClickHoliday;

  public final CarouselTextView holidayTipTv;

  public final TextView jiTv;

  public final LinearLayout layout;

  public final LinearLayout layout5;

  public final ImageView nonnliIcon;

  /**
   * Same instance as root, taken from the cast inside bind.
   */
  public final LinearLayout rootView;

  public final ImageView tipIcon;

  public final LinearLayout tipLayout;

  public final TextView tipTv;

  public final TextView today;

  public final TextView todayLunar;

  public final TextView week;

  public final TextView yi;

  public final RelativeLayout yiJiLayout;

  /**
   * Stores every reference as given, with no null or type checks. Only bind guarantees that all
   * fields are non-null views from one tree.
   */
  public DayInfoBinding(LinearLayout root, ImageView doubleClickHoliday,
      CarouselTextView holidayTipTv, TextView jiTv, LinearLayout layout, LinearLayout layout5,
      ImageView nonnliIcon, LinearLayout rootView, ImageView tipIcon, LinearLayout tipLayout,
      TextView tipTv, TextView today, TextView todayLunar, TextView week, TextView yi,
      RelativeLayout yiJiLayout) {
    this.root = root;
    this.doubleClickHoliday = doubleClickHoliday;
    this.holidayTipTv = holidayTipTv;
    this.jiTv = jiTv;
    this.layout = layout;
    this.layout5 = layout5;
    this.nonnliIcon = nonnliIcon;
    this.rootView = rootView;
    this.tipIcon = tipIcon;
    this.tipLayout = tipLayout;
    this.tipTv = tipTv;
    this.today = today;
    this.todayLunar = todayLunar;
    this.week = week;
    this.yi = yi;
    this.yiJiLayout = yiJiLayout;
  }

  public static DayInfoBinding bind(View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first ID that was not
    // found. Only a tree with all fifteen children falls through to the return.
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
      TextView jiTv = ViewBindings.findChildViewById(rootView, id);
      if (jiTv == null) {
        break missingId;
      }

      // The view with ID layout1 is stored in the field named layout.
      id = R.id.layout1;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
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

      // Throws ClassCastException if the root is not a LinearLayout. The cast runs only after the
      // first six lookups succeed, so a tree missing one of those reports the missing ID instead.
      LinearLayout rootView_ = (LinearLayout) rootView;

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

      // The root goes in twice, once for root and once as rootView_, which fills both fields with
      // the same view.
      return new DayInfoBinding((LinearLayout) rootView, doubleClickHoliday, holidayTipTv, jiTv,
          layout, layout5, nonnliIcon, rootView_, tipIcon, tipLayout, tipTv, today, todayLunar,
          week, yi, yiJiLayout);
    }
    // Turns the numeric ID left by the failed step into its full resource name for the message,
    // e.g. a missing tip_tv is reported by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
