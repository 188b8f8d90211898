/*
 * Binds the activity_ranking layout. inflate builds the tree, with or without a parent, and hands
 * its root to bind. bind looks up nine required children by id, checks each for null in order, and
 * only then calls the constructor to store them. A missing id ends the lookups at that point with
 * an exception naming it, so bind never returns a partly filled binding. getRoot returns the
 * LinearLayout at the top.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.aweather.R;

public final class ActivityRankingBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a layout with another root type fails with a
   * ClassCastException before construction.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView airQualityValueTv;

  @NonNull
  public final TextView bestCityQualityTv;

  @NonNull
  public final TextView bestCityTv;

  @NonNull
  public final TextView cityTv;

  /**
   * The only CheckBox here. If the view under ranking_cb is another type, the assignment in bind
   * throws a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final CheckBox rankingCb;

  @NonNull
  public final TextView rankingTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView worstCityQualityTv;

  @NonNull
  public final TextView worstCityTv;

  /**
   * Plain assignment of each argument; null checks happen only in bind, not here.
   */
  public ActivityRankingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView airQualityValueTv, @NonNull TextView bestCityQualityTv,
      @NonNull TextView bestCityTv, @NonNull TextView cityTv, @NonNull CheckBox rankingCb,
      @NonNull TextView rankingTv, @NonNull RecyclerView recyclerView,
      @NonNull TextView worstCityQualityTv, @NonNull TextView worstCityTv) {
    this.rootView = rootView;
    this.airQualityValueTv = airQualityValueTv;
    this.bestCityQualityTv = bestCityQualityTv;
    this.bestCityTv = bestCityTv;
    this.cityTv = cityTv;
    this.rankingCb = rankingCb;
    this.rankingTv = rankingTv;
    this.recyclerView = recyclerView;
    this.worstCityQualityTv = worstCityQualityTv;
    this.worstCityTv = worstCityTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false returns the layout root and lets the parent
    // supply layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_ranking, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankingBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the error path below knows which id failed.
    int id;
    // Breaking out of this block skips the return and lands on the exception.
    missingId: {
      id = R.id.air_quality_value_tv;
      TextView airQualityValueTv = ViewBindings.findChildViewById(rootView, id);
      if (airQualityValueTv == null) {
        break missingId;
      }

      id = R.id.best_city_quality_tv;
      TextView bestCityQualityTv = ViewBindings.findChildViewById(rootView, id);
      if (bestCityQualityTv == null) {
        break missingId;
      }

      id = R.id.best_city_tv;
      TextView bestCityTv = ViewBindings.findChildViewById(rootView, id);
      if (bestCityTv == null) {
        break missingId;
      }

      id = R.id.city_tv;
      TextView cityTv = ViewBindings.findChildViewById(rootView, id);
      if (cityTv == null) {
        break missingId;
      }

      id = R.id.ranking_cb;
      CheckBox rankingCb = ViewBindings.findChildViewById(rootView, id);
      if (rankingCb == null) {
        break missingId;
      }

      id = R.id.ranking_tv;
      TextView rankingTv = ViewBindings.findChildViewById(rootView, id);
      if (rankingTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.worst_city_quality_tv;
      TextView worstCityQualityTv = ViewBindings.findChildViewById(rootView, id);
      if (worstCityQualityTv == null) {
        break missingId;
      }

      id = R.id.worst_city_tv;
      TextView worstCityTv = ViewBindings.findChildViewById(rootView, id);
      if (worstCityTv == null) {
        break missingId;
      }

      // Reached only when all nine lookups found their view.
      return new ActivityRankingBinding((LinearLayout) rootView, airQualityValueTv,
          bestCityQualityTv, bestCityTv, cityTv, rankingCb, rankingTv, recyclerView,
          worstCityQualityTv, worstCityTv);
    }
    // Converts the numeric id of the first missing view into its resource name. For example, if
    // recycler_view is absent, the message names recycler_view and worst_city_quality_tv and
    // worst_city_tv are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
