/*
 * Gives typed access to the views of the activity_main layout: search controls, two navigation
 * bars, an animation view and several containers. inflate builds the tree and delegates to bind.
 * bind looks up sixteen children by id in a fixed order and builds the instance only if all are
 * found. The root must be a RelativeLayout. The object only holds references and adds no behaviour
 * of its own.
 */
package app.binding;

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

import com.mm.aweather.R;
import com.mm.weather.views.ShadowRelativeLayout;
import com.next.easynavigation.view.EasyNavigationBar;

import androidx.viewbinding.ViewBindings;

import org.libpag.PAGView;

public final class MainBinding {
  /**
   * The layout root. bind finds every other field as a descendant beneath it.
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

  /**
   * A separate view from navigationBar with its own id, navigationBar_discover, and bind requires
   * both.
   */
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
   * Stores the given views as they are, without checks. Going through bind is what ensures none is
   * null and all come from one tree.
   */
  public MainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeSearchIv,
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

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the returned root is detached and has no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root itself and any
    // attaching happens through addView. That call needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // Set just before each lookup so the failure path below can report exactly which id was
    // missing.
    int id;
    // Lookups run in field order, and the first null jumps past the constructor. If search_et is
    // absent, the eleven lookups before it succeed and id is left at R.id.search_et. The break
    // then skips search_list_view, search_rv, search_view and title, and the error names
    // search_et.
    missingId: {
      id = R.id.close_search_iv;
      ImageView closeSearchIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeSearchIv == null) {
        break missingId;
      }

      id = R.id.cloud_left;
      ImageView cloudLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cloudLeft == null) {
        break missingId;
      }

      id = R.id.fl_push_container;
      FrameLayout flPushContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flPushContainer == null) {
        break missingId;
      }

      id = R.id.move_down_la;
      // PAGView comes from the libpag library. A view with this id but another class would throw
      // ClassCastException here instead of the missing-view error.
      PAGView moveDownLa = (PAGView) ViewBindings.findChildViewById(rootView, id);
      if (moveDownLa == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      EasyNavigationBar navigationBar = (EasyNavigationBar) ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.navigationBar_discover;
      EasyNavigationBar navigationBarDiscover = (EasyNavigationBar) ViewBindings.findChildViewById(rootView, id);
      if (navigationBarDiscover == null) {
        break missingId;
      }

      id = R.id.no_result_tv;
      TextView noResultTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noResultTv == null) {
        break missingId;
      }

      id = R.id.open_search_view;
      LinearLayout openSearchView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (openSearchView == null) {
        break missingId;
      }

      id = R.id.other_fragment_container;
      FrameLayout otherFragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (otherFragmentContainer == null) {
        break missingId;
      }

      id = R.id.permission_guid;
      FrameLayout permissionGuid = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (permissionGuid == null) {
        break missingId;
      }

      id = R.id.search_city_view;
      ShadowRelativeLayout searchCityView = (ShadowRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchCityView == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_list_view;
      RelativeLayout searchListView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchListView == null) {
        break missingId;
      }

      id = R.id.search_rv;
      RecyclerView searchRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (searchRv == null) {
        break missingId;
      }

      id = R.id.search_view;
      RelativeLayout searchView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast runs only after all sixteen lookups succeed. A root of the wrong type
      // therefore surfaces as ClassCastException, not the missing-view message.
      return new MainBinding((RelativeLayout) rootView, closeSearchIv, cloudLeft, flPushContainer,
          moveDownLa, navigationBar, navigationBarDiscover, noResultTv, openSearchView,
          otherFragmentContainer, permissionGuid, searchCityView, searchEt, searchListView,
          searchRv, searchView, title);
    }
    // Only a break reaches here. getResourceName turns the failed id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
