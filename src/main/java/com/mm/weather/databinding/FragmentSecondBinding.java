/*
 * Gathers the views of the fragment_second layout, whose root is a SwipeOpenLayout, into a holder
 * of typed, final references. Both inflate overloads create the tree and pass it to bind, which
 * checks each required ID in order and either builds the holder or throws, naming the first absent
 * ID. The view found under top_view is not kept as a view but is bound again through
 * FragmentSecondLayout1Binding.bind, which in turn binds its yi_ji child through
 * FragmentFirst1Binding.bind, so one call yields a three-level tree of bindings. The root is
 * stored in both root and rootContainer.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.aweather.R;
import com.mm.weather.views.CustomRecyclerView;
import com.mm.weather.views.SwipeOpenLayout;

public final class FragmentSecondBinding implements ViewBinding {
  @NonNull
  public final SwipeOpenLayout root;

  @NonNull
  public final TextView backToToday;

  @NonNull
  public final ImageView bgImgIv;

  @NonNull
  public final RelativeLayout headBar;

  @NonNull
  public final ImageView lightClose;

  @NonNull
  public final FrameLayout lightFlow;

  @NonNull
  public final TextView lunar;

  @NonNull
  public final TextView lunarYear;

  /**
   * Same object as root; bind passes the cast root for both.
   */
  @NonNull
  public final SwipeOpenLayout rootContainer;

  @NonNull
  public final RelativeLayout navigationBar;

  @NonNull
  public final RelativeLayout newsTitleLayout;

  @NonNull
  public final ImageView nextLeft;

  @NonNull
  public final ImageView nextRight;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomRecyclerView recycleviewImage;

  @NonNull
  public final LinearLayout scrollerLl;

  @NonNull
  public final NestedScrollView scrollerYellow;

  @NonNull
  public final TextView selectedDateTv;

  /**
   * A nested binding rather than a view; its getRoot is the view found under top_view, and its own
   * yiJi field holds the deepest level.
   */
  @NonNull
  public final FragmentSecondLayout1Binding topView;

  @NonNull
  public final TextView tv;

  @NonNull
  public final ImageView zejiBt;

  public FragmentSecondBinding(@NonNull SwipeOpenLayout root, @NonNull TextView backToToday,
      @NonNull ImageView bgImgIv, @NonNull RelativeLayout headBar, @NonNull ImageView lightClose,
      @NonNull FrameLayout lightFlow, @NonNull TextView lunar, @NonNull TextView lunarYear,
      @NonNull SwipeOpenLayout rootContainer, @NonNull RelativeLayout navigationBar,
      @NonNull RelativeLayout newsTitleLayout,
      @NonNull ImageView nextLeft, @NonNull ImageView nextRight,
      @NonNull RecyclerView recyclerView, @NonNull CustomRecyclerView recycleviewImage,
      @NonNull LinearLayout scrollerLl, @NonNull NestedScrollView scrollerYellow,
      @NonNull TextView selectedDateTv, @NonNull FragmentSecondLayout1Binding topView,
      @NonNull TextView tv, @NonNull ImageView zejiBt) {
    this.root = root;
    this.backToToday = backToToday;
    this.bgImgIv = bgImgIv;
    this.headBar = headBar;
    this.lightClose = lightClose;
    this.lightFlow = lightFlow;
    this.lunar = lunar;
    this.lunarYear = lunarYear;
    this.rootContainer = rootContainer;
    this.navigationBar = navigationBar;
    this.newsTitleLayout = newsTitleLayout;
    this.nextLeft = nextLeft;
    this.nextRight = nextRight;
    this.recyclerView = recyclerView;
    this.recycleviewImage = recycleviewImage;
    this.scrollerLl = scrollerLl;
    this.scrollerYellow = scrollerYellow;
    this.selectedDateTv = selectedDateTv;
    this.topView = topView;
    this.tv = tv;
    this.zejiBt = zejiBt;
  }

  @Override
  @NonNull
  public SwipeOpenLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root gets no container layout parameters and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached in every case; parent only supplies the type of layout parameters, and the
    // attach happens below. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecondBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so the code after the block can name the one that
    // failed.
    int id;
    // Every null lookup breaks to the throw below; only the return inside the block exits
    // normally.
    missingId: {
      id = R.id.back_to_today;
      TextView backToToday = ViewBindings.findChildViewById(rootView, id);
      if (backToToday == null) {
        break missingId;
      }

      id = R.id.bg_img_iv;
      ImageView bgImgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgImgIv == null) {
        break missingId;
      }

      id = R.id.head_bar;
      RelativeLayout headBar = ViewBindings.findChildViewById(rootView, id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.light_close;
      ImageView lightClose = ViewBindings.findChildViewById(rootView, id);
      if (lightClose == null) {
        break missingId;
      }

      id = R.id.light_flow;
      FrameLayout lightFlow = ViewBindings.findChildViewById(rootView, id);
      if (lightFlow == null) {
        break missingId;
      }

      id = R.id.lunar;
      TextView lunar = ViewBindings.findChildViewById(rootView, id);
      if (lunar == null) {
        break missingId;
      }

      id = R.id.lunarYear;
      TextView lunarYear = ViewBindings.findChildViewById(rootView, id);
      if (lunarYear == null) {
        break missingId;
      }

      // The root is cast, not looked up, so id still names lunarYear here; a root of another class
      // throws ClassCastException before navigationBar is searched.
      SwipeOpenLayout rootContainer = (SwipeOpenLayout) rootView;

      id = R.id.navigationBar;
      RelativeLayout navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.news_title_layout;
      RelativeLayout newsTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsTitleLayout == null) {
        break missingId;
      }

      id = R.id.next_left;
      ImageView nextLeft = ViewBindings.findChildViewById(rootView, id);
      if (nextLeft == null) {
        break missingId;
      }

      id = R.id.next_right;
      ImageView nextRight = ViewBindings.findChildViewById(rootView, id);
      if (nextRight == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycleview_image;
      CustomRecyclerView recycleviewImage = ViewBindings.findChildViewById(rootView, id);
      if (recycleviewImage == null) {
        break missingId;
      }

      id = R.id.scrollerLl;
      LinearLayout scrollerLl = ViewBindings.findChildViewById(rootView, id);
      if (scrollerLl == null) {
        break missingId;
      }

      id = R.id.scrollerYellow;
      NestedScrollView scrollerYellow = ViewBindings.findChildViewById(rootView, id);
      if (scrollerYellow == null) {
        break missingId;
      }

      id = R.id.selected_date_tv;
      TextView selectedDateTv = ViewBindings.findChildViewById(rootView, id);
      if (selectedDateTv == null) {
        break missingId;
      }

      id = R.id.top_view;
      // Fetched as a plain View because the nested binding's bind does the casting and the child
      // lookups for it.
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }
      // A child missing inside top_view, such as calendarView, makes the nested bind throw with
      // that child's name. That exception passes straight out of this method and skips the message
      // code below, which only a break reaches.
      FragmentSecondLayout1Binding binding_topView = FragmentSecondLayout1Binding.bind(topView);

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.zeji_bt;
      ImageView zejiBt = ViewBindings.findChildViewById(rootView, id);
      if (zejiBt == null) {
        break missingId;
      }

      // rootContainer fills both the root and rootContainer slots, and topView receives the nested
      // binding, not the view.
      return new FragmentSecondBinding(rootContainer, backToToday, bgImgIv, headBar,
          lightClose, lightFlow, lunar, lunarYear, rootContainer, navigationBar, newsTitleLayout,
          nextLeft, nextRight, recyclerView, recycleviewImage, scrollerLl, scrollerYellow,
          selectedDateTv, binding_topView, tv, zejiBt);
    }
    // id is the last attempted lookup, so if tv and zeji_bt are both absent the message names tv.
    String missingId = rootView.getResources().getResourceName(id);
    // Absence surfaces as NullPointerException; a ClassCastException from a view of the wrong
    // class is not caught here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
