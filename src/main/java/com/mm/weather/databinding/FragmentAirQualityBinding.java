/*
 * Gives typed access to the views of the fragment_air_quality layout, including a nested group
 * bound through ViewFutureFiveDayWeatherBinding and a map SDK MapView. inflate builds the tree and
 * passes its root to bind. bind looks up each required descendant by id in field order, binds the
 * nested group as soon as its container is found, and throws naming the first id that is absent.
 * On success the constructor just stores every reference, and rootView and rootLayout end up as
 * the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.aweather.R;
import com.mm.weather.views.AirQualityDetailsView;
import com.mm.weather.views.DashboardView;
import com.mm.weather.views.MapContainer;
import com.mm.weather.views.ObservableScrollView;
import com.mm.weather.views.ShadowLinearLayout;
import com.mm.weather.views.ShadowRelativeLayout;
import com.tencent.tencentmap.mapsdk.maps.MapView;

public final class FragmentAirQualityBinding implements ViewBinding {
  /**
   * The layout root, obtained by casting the View given to bind rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShadowLinearLayout adContainer;

  @NonNull
  public final View adLine;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final AirQualityDetailsView airQualityDetailsView;

  @NonNull
  public final TextView airQualityValueTv;

  @NonNull
  public final ShadowRelativeLayout airRankingView;

  /**
   * Not a view but a binding object that bind creates from the subtree found under R.id.air_view.
   */
  @NonNull
  public final ViewFutureFiveDayWeatherBinding airView;

  @NonNull
  public final TextView aqiDescTv;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final ImageView bgView2;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final DashboardView dashBoardView;

  @NonNull
  public final ImageView locateIv;

  @NonNull
  public final MapContainer mapContainer;

  @NonNull
  public final FrameLayout mapFl;

  /**
   * Holds the map SDK's own view type, looked up like the others; this class does nothing with
   * that view's lifecycle.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final LinearLayout modulesLl;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final TextView rankingTv;

  /**
   * Refers to the same object as rootView, because bind casts the root once for this field and
   * again for the constructor's first argument.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ObservableScrollView scrollView;

  @NonNull
  public final LinearLayout stationsLevelLl;

  @NonNull
  public final ShadowLinearLayout stationsLevelView;

  @NonNull
  public final LinearLayout stationsLl;

  /**
   * Only assigns each argument to its field. It does not check that rootLayout and rootView match,
   * so that sameness holds only for bindings built by bind.
   */
  public FragmentAirQualityBinding(@NonNull RelativeLayout rootView,
      @NonNull ShadowLinearLayout adContainer, @NonNull View adLine, @NonNull TextView addressTv,
      @NonNull AirQualityDetailsView airQualityDetailsView, @NonNull TextView airQualityValueTv,
      @NonNull ShadowRelativeLayout airRankingView, @NonNull ViewFutureFiveDayWeatherBinding airView,
      @NonNull TextView aqiDescTv, @NonNull ImageView back, @NonNull ImageView bgView,
      @NonNull ImageView bgView2, @NonNull LinearLayout contentView,
      @NonNull DashboardView dashBoardView, @NonNull ImageView locateIv,
      @NonNull MapContainer mapContainer, @NonNull FrameLayout mapFl, @NonNull MapView mapView,
      @NonNull LinearLayout modulesLl, @NonNull ImageView moreIv, @NonNull TextView rankingTv,
      @NonNull RelativeLayout rootLayout, @NonNull ObservableScrollView scrollView,
      @NonNull LinearLayout stationsLevelLl, @NonNull ShadowLinearLayout stationsLevelView,
      @NonNull LinearLayout stationsLl) {
    this.rootView = rootView;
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
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.stationsLevelLl = stationsLevelLl;
    this.stationsLevelView = stationsLevelView;
    this.stationsLl = stationsLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAirQualityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAirQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams for the root here. attachToRoot stays false so the
    // inflater returns the layout root, which bind expects, instead of parent.
    View root = inflater.inflate(R.layout.fragment_air_quality, parent, false);
    // Calling this with attachToParent true and a null parent fails at addView, so callers must
    // pass a container whenever they ask for attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order decides which id is reported: if both ad_line and map_view were absent, only
   * ad_line would be named, because the first break ends the search.
   */
  @NonNull
  public static FragmentAirQualityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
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
      // air_view is found as a plain View because only its existence is checked here; the lookups
      // inside it are left to the nested bind.
      View airView = ViewBindings.findChildViewById(rootView, id);
      if (airView == null) {
        break missingId;
      }
      // Binds the subtree right away, so whatever that call does about its own views happens
      // before aqi_desc_tv or any later id is tried.
      ViewFutureFiveDayWeatherBinding binding_airView = ViewFutureFiveDayWeatherBinding.bind(airView);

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
      // A view with id map_view but of another class would raise ClassCastException here instead
      // of the missing-view exception.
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

      // The root needs no lookup. If the layout root is not a RelativeLayout, this cast fails with
      // ClassCastException before the remaining ids are checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.scroll_view;
      ObservableScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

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

      // Reached only after all twenty-four id lookups succeed; the root is cast a second time for
      // the first argument.
      return new FragmentAirQualityBinding((RelativeLayout) rootView, adContainer, adLine, addressTv,
          airQualityDetailsView, airQualityValueTv, airRankingView, binding_airView, aqiDescTv,
          back, bgView, bgView2, contentView, dashBoardView, locateIv, mapContainer, mapFl, mapView,
          modulesLl, moreIv, rankingTv, rootLayout, scrollView, stationsLevelLl, stationsLevelView,
          stationsLl);
    }
    // id still holds the lookup that broke out, so the message names the first absent view in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
