/*
 * Binds activity_report_weather. inflate creates the tree, and bind finds six required children by
 * id in the order listed before the constructor stores them with the root. The first id without a
 * view stops bind and throws with that id's name, so no binding is built from an incomplete
 * layout.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.aweather.R;

public final class ActivityReportWeatherBinding implements ViewBinding {
  /**
   * Filled from the root passed to bind after a cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final RecyclerView gridView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView tvCity;

  public ActivityReportWeatherBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backIv, @NonNull TextView btnCommit, @NonNull RecyclerView gridView,
      @NonNull TextView titleTv, @NonNull LinearLayout topView, @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.btnCommit = btnCommit;
    this.gridView = gridView;
    this.titleTv = titleTv;
    this.topView = topView;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the caller asked, so root is the layout itself and not
    // the parent.
    View root = inflater.inflate(R.layout.activity_report_weather, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportWeatherBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks to the shared error path with id still set to the failed lookup.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      TextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.grid_view;
      RecyclerView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // top_view is expected to be a LinearLayout in this layout. A view of another type under
      // that id fails the assignment with a ClassCastException.
      id = R.id.top_view;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      return new ActivityReportWeatherBinding((LinearLayout) rootView, backIv, btnCommit, gridView,
          titleTv, topView, tvCity);
    }
    // For example, if back_iv exists but btn_commit does not, the thrown message names btn_commit
    // and the remaining four ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
