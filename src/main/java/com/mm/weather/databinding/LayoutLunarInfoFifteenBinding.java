/*
 * Binds the layout_lunar_info_fifteen layout to typed view references. Both inflate overloads
 * inflate the layout and pass its root to bind, which looks up five children by id, takes the root
 * itself as the shadow layout, and builds the binding. If any child is absent, bind throws a
 * NullPointerException naming that view's resource id.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.aweather.R;
import com.mm.weather.views.ShadowRelativeLayout;

public final class LayoutLunarInfoFifteenBinding implements ViewBinding {
  @NonNull
  public final ShadowRelativeLayout rootView;

  @NonNull
  public final TextView jiTextView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView lunarDateTextView;

  @NonNull
  public final TextView lunarDescTextView;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root rather than by a
   * lookup.
   */
  @NonNull
  public final ShadowRelativeLayout shadowLayout;

  @NonNull
  public final TextView yiTextView;

  public LayoutLunarInfoFifteenBinding(@NonNull ShadowRelativeLayout rootView,
      @NonNull TextView jiTextView, @NonNull LinearLayout infoLayout,
      @NonNull TextView lunarDateTextView, @NonNull TextView lunarDescTextView,
      @NonNull ShadowRelativeLayout shadowLayout, @NonNull TextView yiTextView) {
    this.rootView = rootView;
    this.jiTextView = jiTextView;
    this.infoLayout = infoLayout;
    this.lunarDateTextView = lunarDateTextView;
    this.lunarDescTextView = lunarDescTextView;
    this.shadowLayout = shadowLayout;
    this.yiTextView = yiTextView;
  }

  @Override
  @NonNull
  public ShadowRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLunarInfoFifteenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLunarInfoFifteenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the view is added by hand only when
    // attachToParent is true, and in that case a null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_lunar_info_fifteen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLunarInfoFifteenBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing child can be reported by name.
    int id;
    // The labeled block is left by break only when a lookup returns null, with id then holding the
    // failing id; for example, a missing ll child leaves id equal to R.id.ll, and the message
    // names that resource.
    missingId: {
      id = R.id.ji_tv;
      TextView jiTextView = ViewBindings.findChildViewById(rootView, id);
      if (jiTextView == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.lunar_date_tv;
      TextView lunarDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (lunarDateTextView == null) {
        break missingId;
      }

      id = R.id.lunar_desc_tv;
      TextView lunarDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (lunarDescTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root view is not a
      // ShadowRelativeLayout.
      ShadowRelativeLayout shadowLayout = (ShadowRelativeLayout) rootView;

      id = R.id.yi_tv;
      TextView yiTextView = ViewBindings.findChildViewById(rootView, id);
      if (yiTextView == null) {
        break missingId;
      }

      return new LayoutLunarInfoFifteenBinding((ShadowRelativeLayout) rootView, jiTextView,
          infoLayout, lunarDateTextView, lunarDescTextView, shadowLayout, yiTextView);
    }
    // Converts the numeric id into its full resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
