/*
 * Binds activity_search. inflate builds the tree and passes its root to bind. bind resolves eleven
 * required views by id in a fixed order and only then constructs the binding with them and the
 * LinearLayout root. The first missing id aborts bind with an exception naming it. Several fields
 * are renamed from their ids; for example, mRecyclerView becomes recyclerView and mRefreshLayout
 * becomes refreshLayout.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.aweather.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import me.dkzwm.widget.srl.MaterialSmoothRefreshLayout;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView actTitleMainLeft;

  @NonNull
  public final TextView btnCancel;

  /**
   * btnClear is a FrameLayout, not a Button; the binding only stores the container registered
   * under btn_clear.
   */
  @NonNull
  public final FrameLayout btnClear;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TagFlowLayout flowHot;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialSmoothRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout searchHistory;

  /**
   * Declared as plain View, so a widget of any type under top_view satisfies the lookup.
   */
  @NonNull
  public final View topView;

  /**
   * Stores references unchecked; bind supplies the non-null values.
   */
  public ActivitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actTitleMainLeft, @NonNull TextView btnCancel,
      @NonNull FrameLayout btnClear, @NonNull ImageView deleteBtn, @NonNull EditText etSearch,
      @NonNull TagFlowLayout flowHot, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerView, @NonNull MaterialSmoothRefreshLayout refreshLayout,
      @NonNull LinearLayout searchHistory, @NonNull View topView) {
    this.rootView = rootView;
    this.actTitleMainLeft = actTitleMainLeft;
    this.btnCancel = btnCancel;
    this.btnClear = btnClear;
    this.deleteBtn = deleteBtn;
    this.etSearch = etSearch;
    this.flowHot = flowHot;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchHistory = searchHistory;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is created without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects, even
    // when a parent is given.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // parent cannot be null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it identifies the missing view.
    int id;
    // Label target for every failed lookup; the return inside is reached only when all eleven
    // views were found.
    missingId: {
      id = R.id.act_title_main_left;
      ImageView actTitleMainLeft = ViewBindings.findChildViewById(rootView, id);
      if (actTitleMainLeft == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      FrameLayout btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flowHot;
      TagFlowLayout flowHot = ViewBindings.findChildViewById(rootView, id);
      if (flowHot == null) {
        break missingId;
      }

      // Id and field names differ here: the id carries an m prefix that the field drops.
      id = R.id.mNestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      MaterialSmoothRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search_history;
      LinearLayout searchHistory = ViewBindings.findChildViewById(rootView, id);
      if (searchHistory == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new ActivitySearchBinding((LinearLayout) rootView, actTitleMainLeft, btnCancel,
          btnClear, deleteBtn, etSearch, flowHot, nestedScrollView, recyclerView, refreshLayout,
          searchHistory, topView);
    }
    // getResourceName gives the id's full resource name for the message. For example, a layout
    // that lacks flowHot but has the five views looked up before it reports flowHot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
