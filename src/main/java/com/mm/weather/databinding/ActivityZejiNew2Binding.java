/*
 * Holds typed references to the thirteen child views of the activity_zeji_new2 layout: back
 * button, checkbox, title bar, day count, start and end time texts with their containers, a frame,
 * an info text, a list, a right button and a title. The inflate overloads build the tree and pass
 * it to bind. bind looks up every child by ID in a fixed order and throws NullPointerException
 * naming the first one missing. The binding is only built when all thirteen are found, so every
 * field is non-null. Fields are final and are set only by the constructor.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.aweather.R;

public final class ActivityZejiNew2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final RelativeLayout commonTitle;

  @NonNull
  public final TextView dayCount;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final LinearLayout endTimeLayout;

  @NonNull
  public final FrameLayout flCurrent;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final ListView lvHome;

  @NonNull
  public final TextView rightButton;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final LinearLayout startTimeLayout;

  @NonNull
  public final TextView title;

  public ActivityZejiNew2Binding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull CheckBox checkbox, @NonNull RelativeLayout commonTitle, @NonNull TextView dayCount,
      @NonNull TextView endTime, @NonNull LinearLayout endTimeLayout,
      @NonNull FrameLayout flCurrent, @NonNull TextView infoTv, @NonNull ListView lvHome,
      @NonNull TextView rightButton, @NonNull TextView startTime,
      @NonNull LinearLayout startTimeLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.checkbox = checkbox;
    this.commonTitle = commonTitle;
    this.dayCount = dayCount;
    this.endTime = endTime;
    this.endTimeLayout = endTimeLayout;
    this.flCurrent = flCurrent;
    this.infoTv = infoTv;
    this.lvHome = lvHome;
    this.rightButton = rightButton;
    this.startTime = startTime;
    this.startTimeLayout = startTimeLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZejiNew2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZejiNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the layout root itself and not the parent; the
    // root is attached below only on request.
    View root = inflater.inflate(R.layout.activity_zeji_new2, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZejiNew2Binding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so breaking out of this block leaves it on the first
    // missing view. For example, if end_time is absent, the views from back through day_count are
    // found and discarded, and the message names end_time.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Lookups run in the order the constructor takes its arguments, so the reported view is
      // always the earliest missing one in that order, even if several are absent.
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.common_title;
      RelativeLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.day_count;
      TextView dayCount = ViewBindings.findChildViewById(rootView, id);
      if (dayCount == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      // Each time text has its own container looked up separately; both the text and its container
      // are required.
      id = R.id.end_time_layout;
      LinearLayout endTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (endTimeLayout == null) {
        break missingId;
      }

      id = R.id.fl_current;
      FrameLayout flCurrent = ViewBindings.findChildViewById(rootView, id);
      if (flCurrent == null) {
        break missingId;
      }

      id = R.id.info_tv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      // lvHome is taken from the layout as it is; this binding sets no adapter or other state on
      // it.
      id = R.id.lv_home;
      ListView lvHome = ViewBindings.findChildViewById(rootView, id);
      if (lvHome == null) {
        break missingId;
      }

      id = R.id.right_bt;
      TextView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.start_time_layout;
      LinearLayout startTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (startTimeLayout == null) {
        break missingId;
      }

      // The title ID is read from the androidx.loader library's R class, not the app's R, so the
      // layout's title view must carry that ID value to be found.
      id = androidx.loader.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException after
      // all the child lookups have succeeded.
      return new ActivityZejiNew2Binding((LinearLayout) rootView, back, checkbox, commonTitle,
          dayCount, endTime, endTimeLayout, flCurrent, infoTv, lvHome, rightButton, startTime,
          startTimeLayout, title);
    }
    // Runs only when a lookup failed; getResourceName turns the stored ID into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
