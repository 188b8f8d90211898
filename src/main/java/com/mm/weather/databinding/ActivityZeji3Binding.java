/*
 * Holds typed references to the views of the activity_zeji3 layout, whose root is a
 * RelativeLayout. The inflate overloads build the tree and pass it to bind, which finds the back
 * button, title container, frame, right button, scroller layout and title by ID and throws on the
 * first missing one. The root itself also serves as the content layout, so that reference is not
 * found by lookup. Fields are final and are set only by the constructor.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.mm.aweather.R;

public final class ActivityZeji3Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout commonTitle;

  @NonNull
  public final FrameLayout flCurrent;

  @NonNull
  public final TextView rightButton;

  @NonNull
  public final ConsecutiveScrollerLayout scrollerLayout;

  /**
   * Looked up in bind through the androidx.loader R class, not the app's own R class.
   */
  @NonNull
  public final TextView title;

  public ActivityZeji3Binding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull RelativeLayout contentLayout, @NonNull RelativeLayout commonTitle,
      @NonNull FrameLayout flCurrent, @NonNull TextView rightButton,
      @NonNull ConsecutiveScrollerLayout scrollerLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.contentLayout = contentLayout;
    this.commonTitle = commonTitle;
    this.flCurrent = flCurrent;
    this.rightButton = rightButton;
    this.scrollerLayout = scrollerLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZeji3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZeji3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the layout root itself, as bind requires;
    // attaching to the parent is done separately below.
    View root = inflater.inflate(R.layout.activity_zeji3, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZeji3Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The content layout is the root view itself, so it needs no lookup or null check. The cast
      // runs before the later lookups, so a root that is not a RelativeLayout throws
      // ClassCastException even if a child is also missing.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.common_title;
      RelativeLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.fl_current;
      FrameLayout flCurrent = ViewBindings.findChildViewById(rootView, id);
      if (flCurrent == null) {
        break missingId;
      }

      id = R.id.right_bt;
      TextView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.scrollerLayout;
      ConsecutiveScrollerLayout scrollerLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollerLayout == null) {
        break missingId;
      }

      // The title ID comes from the androidx.loader library's R class, not the app's R, so the
      // lookup finds whichever view carries that ID value.
      id = androidx.loader.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The same root object is passed twice, as rootView and as contentLayout, so both fields
      // refer to one view.
      return new ActivityZeji3Binding(contentLayout, back, contentLayout, commonTitle,
          flCurrent, rightButton, scrollerLayout, title);
    }
    // Reached only after a failed lookup; getResourceName gives a readable ID name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
