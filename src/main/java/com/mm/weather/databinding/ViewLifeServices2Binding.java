/*
 * Binds the inflated life-services layout to typed fields. The inflate methods load the layout
 * without attaching it, add it to the parent only when asked, and then hand it to bind. bind looks
 * up the one required child by ID and builds the binding. If that child is absent, it throws and
 * names the missing resource ID.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.aweather.R;
import com.mm.weather.views.LifeServicesViewLayout;
import com.mm.weather.views.ShadowRelativeLayoutBlack;

public final class ViewLifeServices2Binding implements ViewBinding {
  @NonNull
  public final ShadowRelativeLayoutBlack rootView;

  @NonNull
  public final LifeServicesViewLayout lifeServiceLayout;

  /**
   * Holds the same object as rootView, because bind passes one cast view to both constructor
   * parameters.
   */
  @NonNull
  public final ShadowRelativeLayoutBlack root;

  public ViewLifeServices2Binding(@NonNull ShadowRelativeLayoutBlack rootView,
      @NonNull LifeServicesViewLayout lifeServiceLayout, @NonNull ShadowRelativeLayoutBlack root) {
    this.rootView = rootView;
    this.lifeServiceLayout = lifeServiceLayout;
    this.root = root;
  }

  @Override
  @NonNull
  public ShadowRelativeLayoutBlack getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLifeServices2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLifeServices2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off even when attachToParent is true, so the parent only shapes the
    // layout params, and the adding happens in the next step under the caller's flag.
    View root = inflater.inflate(R.layout.view_life_services2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLifeServices2Binding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return and reaches the exception below, with
    // id still holding the ID whose lookup failed.
    missingId: {
      id = R.id.life_service_layout;
      LifeServicesViewLayout lifeServiceLayout =
          (LifeServicesViewLayout) ViewBindings.findChildViewById(rootView, id);
      if (lifeServiceLayout == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ShadowRelativeLayoutBlack, and any
      // other root type throws ClassCastException.
      ShadowRelativeLayoutBlack root = (ShadowRelativeLayoutBlack) rootView;

      return new ViewLifeServices2Binding(root, lifeServiceLayout, root);
    }
    // Turns the numeric ID into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
