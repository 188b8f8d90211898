/*
 * Binds the views of the activity_main layout to typed final fields so callers reach them without
 * repeated lookups. Either inflate overload builds the view tree and passes its root to bind. bind
 * finds sixteen required child views by id in a fixed order and only then calls the constructor,
 * which just stores the references. If any id has no matching view, bind stops at that one and
 * throws, so it returns a binding only after all sixteen lookups succeed. getRoot hands back the
 * RelativeLayout at the top of the tree.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.aweather.R;
import com.mm.weather.views.ShadowRelativeLayout;
import com.next.easynavigation.view.EasyNavigationBar;

import org.libpag.PAGView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. bind casts the view it is given to RelativeLayout, so a root
   * of any other type fails there with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView closeSearchIv;

  @NonNull
  public final ImageView cloudLeft;

  @NonNull
  public final FrameLayout flPushContainer;

  @NonNull
  public final PAGView moveDownLa;

  @NonNull
  public final EasyNavigationBar navigationBar;

  @NonNull
  public final EasyNavigationBar navigationBarDiscover;

  @NonNull
  public final TextView noResultTv;

  @NonNull
  public final LinearLayout openSearchView;

  @NonNull
  public final FrameLayout otherFragmentContainer;

  @NonNull
  public final FrameLayout permissionGuid;

  @NonNull
  public final ShadowRelativeLayout searchCityView;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final RelativeLayout searchListView;

  @NonNull
  public final RecyclerView searchRv;

  @NonNull
  public final RelativeLayout searchView;

  @NonNull
  public final TextView title;

  /**
   * Stores each reference as given without checking it; bind is the path that ensures none of them
   * is null.
   */
  public ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeSearchIv,
      @NonNull ImageView cloudLeft, @NonNull FrameLayout flPushContainer,
      @NonNull PAGView moveDownLa, @NonNull EasyNavigationBar navigationBar,
      @NonNull EasyNavigationBar navigationBarDiscover, @NonNull TextView noResultTv,
      @NonNull LinearLayout openSearchView, @NonNull FrameLayout otherFragmentContainer,
      @NonNull FrameLayout permissionGuid, @NonNull ShadowRelativeLayout searchCityView,
      @NonNull EditText searchEt, @NonNull RelativeLayout searchListView,
      @NonNull RecyclerView searchRv, @NonNull RelativeLayout searchView, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeSearchIv = closeSearchIv;
    this.cloudLeft = cloudLeft;
    this.flPushContainer = flPushContainer;
    this.moveDownLa = moveDownLa;
    this.navigationBar = navigationBar;
    this.navigationBarDiscover = navigationBarDiscover;
    this.noResultTv = noResultTv;
    this.openSearchView = openSearchView;
    this.otherFragmentContainer = otherFragmentContainer;
    this.permissionGuid = permissionGuid;
    this.searchCityView = searchCityView;
    this.searchEt = searchEt;
    this.searchListView = searchListView;
    this.searchRv = searchRv;
    this.searchView = searchView;
    this.title = title;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than the
    // parent. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id of the view that could
    // not be found.
    int id;
    // Labeled block: any failed lookup breaks out past the return to the error path, so reaching
    // the return means every lookup succeeded.
    missingId: {
      id = R.id.close_search_iv;
      // findChildViewById searches the children of rootView. A null result means this required id
      // is absent from the inflated layout.
      ImageView closeSearchIv = ViewBindings.findChildViewById(rootView, id);
      if (closeSearchIv == null) {
        break missingId;
      }

      id = R.id.cloud_left;
      ImageView cloudLeft = ViewBindings.findChildViewById(rootView, id);
      if (cloudLeft == null) {
        break missingId;
      }

      id = R.id.fl_push_container;
      FrameLayout flPushContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPushContainer == null) {
        break missingId;
      }

      id = R.id.move_down_la;
      PAGView moveDownLa = ViewBindings.findChildViewById(rootView, id);
      if (moveDownLa == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      EasyNavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.navigationBar_discover;
      EasyNavigationBar navigationBarDiscover = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarDiscover == null) {
        break missingId;
      }

      id = R.id.no_result_tv;
      TextView noResultTv = ViewBindings.findChildViewById(rootView, id);
      if (noResultTv == null) {
        break missingId;
      }

      id = R.id.open_search_view;
      LinearLayout openSearchView = ViewBindings.findChildViewById(rootView, id);
      if (openSearchView == null) {
        break missingId;
      }

      id = R.id.other_fragment_container;
      FrameLayout otherFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (otherFragmentContainer == null) {
        break missingId;
      }

      id = R.id.permission_guid;
      FrameLayout permissionGuid = ViewBindings.findChildViewById(rootView, id);
      if (permissionGuid == null) {
        break missingId;
      }

      id = R.id.search_city_view;
      ShadowRelativeLayout searchCityView = ViewBindings.findChildViewById(rootView, id);
      if (searchCityView == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_list_view;
      RelativeLayout searchListView = ViewBindings.findChildViewById(rootView, id);
      if (searchListView == null) {
        break missingId;
      }

      id = R.id.search_rv;
      RecyclerView searchRv = ViewBindings.findChildViewById(rootView, id);
      if (searchRv == null) {
        break missingId;
      }

      id = R.id.search_view;
      RelativeLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // This id comes from the androidx.loader R class rather than the app's R, so the layout must
      // carry a view with that library id.
      id = androidx.loader.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout.
      return new ActivityMainBinding((RelativeLayout) rootView, closeSearchIv, cloudLeft,
          flPushContainer, moveDownLa, navigationBar, navigationBarDiscover, noResultTv,
          openSearchView, otherFragmentContainer, permissionGuid, searchCityView, searchEt,
          searchListView, searchRv, searchView, title);
    }
    // getResourceName turns the failing numeric id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails at bind time and is reported by the first absent id in lookup order.
    // For example, if close_search_iv exists but cloud_left does not, only cloud_left is reported
    // and the later ids are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
