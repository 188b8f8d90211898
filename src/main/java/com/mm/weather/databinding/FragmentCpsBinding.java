/*
 * Gathers the views of the fragment_cps layout into one holder of typed, final references, so
 * callers can reach each child without doing their own lookups. Both inflate overloads build the
 * view tree with LayoutInflater and hand its root to bind, which also works on a tree that already
 * exists. bind resolves every required child ID in turn and either builds the holder or throws,
 * naming the first ID it could not find. The root LinearLayout is kept in rootView and returned by
 * getRoot.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mm.aweather.R;
import com.mm.weather.views.WebProgress;

public final class FragmentCpsBinding implements ViewBinding {
  /**
   * Root of the bound tree, cast from the view given to bind; getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnSearch;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final WebProgress progressBar;

  @NonNull
  public final FrameLayout sortBtn;

  @NonNull
  public final ImageView sortImg;

  @NonNull
  public final TextView sortType;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView test;

  @NonNull
  public final TextView test2;

  @NonNull
  public final TextView timeDown;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LinearLayout webEmptyView;

  @NonNull
  public final WebView webView;

  public FragmentCpsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout btnSearch,
      @NonNull LinearLayout emptyView, @NonNull WebProgress progressBar,
      @NonNull FrameLayout sortBtn, @NonNull ImageView sortImg, @NonNull TextView sortType,
      @NonNull TabLayout tabLayout, @NonNull TextView test, @NonNull TextView test2,
      @NonNull TextView timeDown, @NonNull LinearLayout topView, @NonNull ViewPager viewPager,
      @NonNull LinearLayout webEmptyView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.emptyView = emptyView;
    this.progressBar = progressBar;
    this.sortBtn = sortBtn;
    this.sortImg = sortImg;
    this.sortType = sortType;
    this.tabLayout = tabLayout;
    this.test = test;
    this.test2 = test2;
    this.timeDown = timeDown;
    this.topView = topView;
    this.viewPager = viewPager;
    this.webEmptyView = webEmptyView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCpsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the inflated root gets no layout parameters from a
    // container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; parent is passed only so the root's layout attributes produce
    // parameters for that container type, and the attach is done by hand below. With
    // attachToParent true and a null parent, addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_cps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCpsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup being tried, so after a break the code past the labeled block
    // knows which view was missing.
    int id;
    // Each failed lookup breaks out of this block; only the final return leaves the method
    // normally, and every other path reaches the throw.
    missingId: {
      // Lookups run in constructor-parameter order and stop at the first absent ID: if both
      // sort_img and web_view are missing, the exception names sort_img.
      id = R.id.btnSearch;
      // findChildViewById searches the views below rootView; its generic result is cast to
      // FrameLayout here, so a view of another class under this ID fails with ClassCastException
      // instead of taking the missing-ID path.
      FrameLayout btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      WebProgress progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sort_btn;
      FrameLayout sortBtn = ViewBindings.findChildViewById(rootView, id);
      if (sortBtn == null) {
        break missingId;
      }

      id = R.id.sort_img;
      ImageView sortImg = ViewBindings.findChildViewById(rootView, id);
      if (sortImg == null) {
        break missingId;
      }

      id = R.id.sort_type;
      TextView sortType = ViewBindings.findChildViewById(rootView, id);
      if (sortType == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.test;
      TextView test = ViewBindings.findChildViewById(rootView, id);
      if (test == null) {
        break missingId;
      }

      id = R.id.test2;
      TextView test2 = ViewBindings.findChildViewById(rootView, id);
      if (test2 == null) {
        break missingId;
      }

      id = R.id.time_down;
      TextView timeDown = ViewBindings.findChildViewById(rootView, id);
      if (timeDown == null) {
        break missingId;
      }

      id = R.id.top_view;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.web_empty_view;
      LinearLayout webEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (webEmptyView == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root itself is only cast, never looked up by ID; a root of any class other than
      // LinearLayout throws ClassCastException here.
      return new FragmentCpsBinding((LinearLayout) rootView, btnSearch, emptyView, progressBar,
          sortBtn, sortImg, sortType, tabLayout, test, test2, timeDown, topView, viewPager,
          webEmptyView, webView);
    }
    // getResourceName turns the integer ID into its full package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers that want to handle it must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
