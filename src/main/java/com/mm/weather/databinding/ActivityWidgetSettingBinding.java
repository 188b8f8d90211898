/*
 * Holds typed references to the two buttons and two images of the activity_widget_setting layout.
 * The inflate overloads build the tree from that layout and hand it to bind. bind looks up
 * btn_use, btn_use2, img_view and img_view2 in that order and stops at the first missing one,
 * throwing NullPointerException with its resource name. Only after all four are found is a binding
 * built around the root LinearLayout, so a partly resolved binding never escapes.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.aweather.R;

public final class ActivityWidgetSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnUse;

  @NonNull
  public final TextView btnUse2;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final ImageView imgView2;

  public ActivityWidgetSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView btnUse,
      @NonNull TextView btnUse2, @NonNull ImageView imgView, @NonNull ImageView imgView2) {
    this.rootView = rootView;
    this.btnUse = btnUse;
    this.btnUse2 = btnUse2;
    this.imgView = imgView;
    this.imgView2 = imgView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWidgetSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWidgetSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root itself and not the parent; the
    // parent, if requested, is attached manually afterwards.
    View root = inflater.inflate(R.layout.activity_widget_setting, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWidgetSettingBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it holds the ID of the first view that
    // was missing. For example, if img_view is absent, btn_use and btn_use2 are found first and
    // the message then names img_view.
    missingId: {
      id = R.id.btn_use;
      TextView btnUse = ViewBindings.findChildViewById(rootView, id);
      if (btnUse == null) {
        break missingId;
      }

      id = R.id.btn_use2;
      TextView btnUse2 = ViewBindings.findChildViewById(rootView, id);
      if (btnUse2 == null) {
        break missingId;
      }

      id = R.id.img_view;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.img_view2;
      ImageView imgView2 = ViewBindings.findChildViewById(rootView, id);
      if (imgView2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type fails here with
      // ClassCastException instead of the missing-view exception.
      return new ActivityWidgetSettingBinding((LinearLayout) rootView, btnUse, btnUse2, imgView,
          imgView2);
    }
    // This runs only when the labeled block was left early; getResourceName turns the numeric ID
    // into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
