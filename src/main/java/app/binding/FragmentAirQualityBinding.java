/*
 * Binds the air-quality screen's view tree into one object whose final fields give typed access to
 * its twenty-five child views. Either inflate builds the tree from the fragment_air_quality layout
 * and hands the root to bind, or bind is called on a tree the caller already has. bind looks up
 * each required child ID in turn and stops at the first null, throwing with that resource's name.
 * One child is not stored directly: bind passes it to DaysAirBinding.bind and keeps the nested
 * binding it returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.mm.aweather.R;
import com.mm.weather.views.AirQualityDetailsView;
import com.mm.weather.views.DashboardView;
import com.mm.weather.views.MapContainer;
import com.mm.weather.views.ObservableScrollView;
import com.mm.weather.views.ShadowLinearLayout;
import com.mm.weather.views.ShadowRelativeLayout;
import com.tencent.tencentmap.mapsdk.maps.MapView;

public final class FragmentAirQualityBinding {
  /**
   * The inflated root RelativeLayout, also returned by getRoot. bind stores the same object in
   * rootView.
   */
  public final RelativeLayout root;

  public final ShadowLinearLayout adContainer;

  public final View adLine;

  public final TextView addressTv;

  public final AirQualityDetailsView airQualityDetailsView;

  public final TextView airQualityValueTv;

  public final ShadowRelativeLayout airRankingView;

  /**
   * A nested binding built from the air_view child, not the raw view itself, so its contents are
   * reached through this object.
   */
  public final DaysAirBinding airView;

  public final TextView aqiDescTv;

  public final ImageView back;

  public final ImageView bgView;

  public final ImageView bgView2;

  public final LinearLayout contentView;

  public final DashboardView dashBoardView;

  public final ImageView locateIv;

  public final MapContainer mapContainer;

  public final FrameLayout mapFl;

  public final MapView mapView;

  public final LinearLayout modulesLl;

  public final ImageView moreIv;

  public final TextView rankingTv;

  /**
   * Same instance as root, produced by the cast inside bind.
   */
  public final RelativeLayout rootView;

  public final ObservableScrollView scrollView;

  public final LinearLayout stationsLevelLl1;

  public final ShadowLinearLayout stationsLevelView;

  public final LinearLayout stationsLl;

  /**
   * Assigns by position with no checks. stationsLevelLl1 receives the view bind found under
   * stations_level_ll, so any change to the argument order must be matched in bind's call.
   */
  public FragmentAirQualityBinding(RelativeLayout root, ShadowLinearLayout adContainer,
      View adLine, TextView addressTv, AirQualityDetailsView airQualityDetailsView,
      TextView airQualityValueTv, ShadowRelativeLayout airRankingView, DaysAirBinding airView,
      TextView aqiDescTv, ImageView back, ImageView bgView, ImageView bgView2,
      LinearLayout contentView, DashboardView dashBoardView, ImageView locateIv,
      MapContainer mapContainer, FrameLayout mapFl, MapView mapView, LinearLayout modulesLl,
      ImageView moreIv, TextView rankingTv, RelativeLayout rootView, ObservableScrollView scrollView,
      LinearLayout stationsLevelLl1, ShadowLinearLayout stationsLevelView,
      LinearLayout stationsLl) {
    this.root = root;
    this.adContainer = adContainer;
    this.adLine = adLine;
    this.addressTv = addressTv;
    this.airQualityDetailsView = airQualityDetailsView;
    this.airQualityValueTv = airQualityValueTv;
    this.airRankingView = airRankingView;
    this.airView = airView;
    this.aqiDescTv = aqiDescTv;
    this.back = back;
    this.bgView = bgView;
    this.bgView2 = bgView2;
    this.contentView = contentView;
    this.dashBoardView = dashBoardView;
    this.locateIv = locateIv;
    this.mapContainer = mapContainer;
    this.mapFl = mapFl;
    this.mapView = mapView;
    this.modulesLl = modulesLl;
    this.moreIv = moreIv;
    this.rankingTv = rankingTv;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.stationsLevelLl1 = stationsLevelLl1;
    this.stationsLevelView = stationsLevelView;
    this.stationsLl = stationsLl;
  }

  public RelativeLayout getRoot() {
    return root;
  }

  public static FragmentAirQualityBinding inflate(LayoutInflater inflater) {
    // Passing a null parent means the inflater has no container to build layout params from, so
    // the root's own layout_ attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  public static FragmentAirQualityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. With true, inflate would return the
    // parent, and bind would then search and cast the wrong view. Adding the root by hand keeps
    // the inflated layout as the returned root.
    android.view.View root = inflater.inflate(R.layout.fragment_air_quality, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAirQualityBinding bind(View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves the ID of the first child that was not
    // found. Checks run in the order written, so the earliest missing ID is the one reported.
    missingId: {
      id = R.id.ad_container;
      ShadowLinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_line;
      View adLine = ViewBindings.findChildViewById(rootView, id);
      if (adLine == null) {
        break missingId;
      }

      id = R.id.address_tv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.air_quality_details_view;
      AirQualityDetailsView airQualityDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (airQualityDetailsView == null) {
        break missingId;
      }

      id = R.id.air_quality_value_tv;
      TextView airQualityValueTv = ViewBindings.findChildViewById(rootView, id);
      if (airQualityValueTv == null) {
        break missingId;
      }

      id = R.id.air_ranking_view;
      ShadowRelativeLayout airRankingView = ViewBindings.findChildViewById(rootView, id);
      if (airRankingView == null) {
        break missingId;
      }

      id = R.id.air_view;
      // Found as a plain View, since only its ID is checked here. Its children are resolved by the
      // nested bind call.
      View airView = ViewBindings.findChildViewById(rootView, id);
      if (airView == null) {
        break missingId;
      }
      // The returned binding, not airView, goes to the constructor. This lookup sits between
      // air_ranking_view and aqi_desc_tv in the check order.
      DaysAirBinding binding_airView = DaysAirBinding.bind(airView);

      id = R.id.aqi_desc_tv;
      TextView aqiDescTv = ViewBindings.findChildViewById(rootView, id);
      if (aqiDescTv == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bg_view;
      ImageView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bg_view2;
      ImageView bgView2 = ViewBindings.findChildViewById(rootView, id);
      if (bgView2 == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.dash_board_view;
      DashboardView dashBoardView = ViewBindings.findChildViewById(rootView, id);
      if (dashBoardView == null) {
        break missingId;
      }

      id = R.id.locate_iv;
      ImageView locateIv = ViewBindings.findChildViewById(rootView, id);
      if (locateIv == null) {
        break missingId;
      }

      id = R.id.map_container;
      MapContainer mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.map_fl;
      FrameLayout mapFl = ViewBindings.findChildViewById(rootView, id);
      if (mapFl == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.modules_ll;
      LinearLayout modulesLl = ViewBindings.findChildViewById(rootView, id);
      if (modulesLl == null) {
        break missingId;
      }

      id = R.id.more_iv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.ranking_tv;
      TextView rankingTv = ViewBindings.findChildViewById(rootView, id);
      if (rankingTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout. This happens only after the
      // first seventeen lookups succeed, so an earlier missing ID is reported first.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.scroll_view;
      ObservableScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The local name drops the trailing 1 that the constructor's parameter and field carry. Only
      // the position in the constructor call links them.
      id = R.id.stations_level_ll;
      LinearLayout stationsLevelLl = ViewBindings.findChildViewById(rootView, id);
      if (stationsLevelLl == null) {
        break missingId;
      }

      id = R.id.stations_level_view;
      ShadowLinearLayout stationsLevelView = ViewBindings.findChildViewById(rootView, id);
      if (stationsLevelView == null) {
        break missingId;
      }

      id = R.id.stations_ll;
      LinearLayout stationsLl = ViewBindings.findChildViewById(rootView, id);
      if (stationsLl == null) {
        break missingId;
      }

      // The root is passed both as root and as rootView_, and binding_airView takes the airView
      // slot. Argument order must track the constructor's parameter list exactly, since several
      // neighbouring parameters share types.
      return new FragmentAirQualityBinding((RelativeLayout) rootView, adContainer, adLine,
          addressTv, airQualityDetailsView, airQualityValueTv, airRankingView, binding_airView,
          aqiDescTv, back, bgView, bgView2, contentView, dashBoardView, locateIv, mapContainer,
          mapFl, mapView, modulesLl, moreIv, rankingTv, rootView_, scrollView, stationsLevelLl,
          stationsLevelView, stationsLl);
    }
    // Resolves the last attempted ID to its resource name. For example, a layout without more_iv
    // fails here with that name in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
