/*
 * Gives typed access to the views of the activity_fifteen_weather layout, so callers need no id
 * lookups of their own. inflate builds the view tree and passes its root to bind. bind finds each
 * required child by id, stops at the first one that is absent, and otherwise hands them all to the
 * constructor. Each instance keeps fixed references into one inflated tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.mm.aweather.R;
import com.mm.weather.views.FifteenDayView;

import androidx.viewbinding.ViewBindings;

public final class FifteenWeatherBinding2 {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final View backView;

  @NonNull
  public final FifteenDayView fifteenDayView;

  @NonNull
  public final HorizontalScrollView horizontalView;

  @NonNull
  public final FrameLayout otherFragmentContainer;

  /**
   * bind never looks this up. It fills it with the root itself cast to RelativeLayout, so
   * rootLayout and rootView always refer to the same view.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final View view1;

  @NonNull
  public final ViewPager viewPager;

  public FifteenWeatherBinding2(@NonNull RelativeLayout rootView, @NonNull TextView addressTv,
      @NonNull ImageView backIv, @NonNull View backView, @NonNull FifteenDayView fifteenDayView,
      @NonNull HorizontalScrollView horizontalView, @NonNull FrameLayout otherFragmentContainer,
      @NonNull RelativeLayout rootLayout, @NonNull RelativeLayout titleBar, @NonNull View view1,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.backIv = backIv;
    this.backView = backView;
    this.fifteenDayView = fifteenDayView;
    this.horizontalView = horizontalView;
    this.otherFragmentContainer = otherFragmentContainer;
    this.rootLayout = rootLayout;
    this.titleBar = titleBar;
    this.view1 = view1;
    this.viewPager = viewPager;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FifteenWeatherBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created and returned detached, and the caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FifteenWeatherBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than the parent. A
    // given parent only lets the inflater build layout params for it. Attaching is done by addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fifteen_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FifteenWeatherBinding2 bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, after a break, it still names the view that was
    // not found.
    int id;
    // Every lookup in this block is required. The first null leaves the block through break,
    // skipping all later lookups and the constructor. For example, with back_iv absent, id holds
    // R.id.back_iv and back_view is never searched.
    missingId: {
      id = R.id.address_tv;
      TextView addressTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.back_view;
      View backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.fifteen_day_view;
      FifteenDayView fifteenDayView = (FifteenDayView) ViewBindings.findChildViewById(rootView, id);
      if (fifteenDayView == null) {
        break missingId;
      }

      id = R.id.horizontalView;
      HorizontalScrollView horizontalView = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (horizontalView == null) {
        break missingId;
      }

      id = R.id.other_fragment_container;
      FrameLayout otherFragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (otherFragmentContainer == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, before title_bar is
      // searched, rather than the missing-view error.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.title_bar;
      RelativeLayout titleBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FifteenWeatherBinding2((RelativeLayout) rootView, addressTv, backIv, backView,
          fifteenDayView, horizontalView, otherFragmentContainer, rootLayout, titleBar, view1,
          viewPager);
    }
    // Reached only through a break. The full resource name of the failed id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
