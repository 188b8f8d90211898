/*
 * Gives typed access to the fragment_classfy_list layout, whose root is itself the refresh layout
 * and which must contain a RecyclerView under R.id.mRecyclerView. bind checks for that one id and
 * throws naming it if it is absent. Otherwise bind stores the root twice, as rootView and as
 * refreshLayout.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.aweather.R;

import me.dkzwm.widget.srl.MaterialSmoothRefreshLayout;

public final class FragmentClassfyListBinding implements ViewBinding {
  @NonNull
  public final MaterialSmoothRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView, because bind casts the root for both fields.
   */
  @NonNull
  public final MaterialSmoothRefreshLayout refreshLayout;

  public FragmentClassfyListBinding(@NonNull MaterialSmoothRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull MaterialSmoothRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public MaterialSmoothRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassfyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassfyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for LayoutParams; attaching is a separate step that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_classfy_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassfyListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The field name differs from the id: recyclerView is looked up under mRecyclerView.
      id = R.id.mRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root of any other class fails this cast with ClassCastException rather than the
      // missing-view exception.
      MaterialSmoothRefreshLayout refreshLayout = (MaterialSmoothRefreshLayout) rootView;

      return new FragmentClassfyListBinding((MaterialSmoothRefreshLayout) rootView, recyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
