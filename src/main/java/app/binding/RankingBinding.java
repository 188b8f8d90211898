/*
 * Maps the activity_ranking layout, rooted in a LinearLayout, to typed fields: seven text views, a
 * checkbox and a list. inflate creates the tree and passes it to bind. bind looks up all nine
 * children by id in field order. It builds the instance only when every lookup succeeds, and
 * otherwise throws an exception naming the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.aweather.R;

import androidx.viewbinding.ViewBindings;

public final class RankingBinding {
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
   * Assigns the views unchecked. bind is the path that rejects a null child before calling this.
   */
  public RankingBinding(@NonNull LinearLayout rootView, @NonNull TextView airQualityValueTv,
      @NonNull TextView bestCityQualityTv, @NonNull TextView bestCityTv, @NonNull TextView cityTv,
      @NonNull CheckBox rankingCb, @NonNull TextView rankingTv, @NonNull RecyclerView recyclerView,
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

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned detached and the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, is passed only to shape layout params. The actual attach is the addView
    // call, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankingBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves it pointing at the missing view. If
    // ranking_cb is absent, the four text views before it are found, the break skips the remaining
    // four lookups, and the error names ranking_cb.
    missingId: {
      id = R.id.air_quality_value_tv;
      TextView airQualityValueTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (airQualityValueTv == null) {
        break missingId;
      }

      id = R.id.best_city_quality_tv;
      TextView bestCityQualityTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bestCityQualityTv == null) {
        break missingId;
      }

      id = R.id.best_city_tv;
      TextView bestCityTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bestCityTv == null) {
        break missingId;
      }

      id = R.id.city_tv;
      TextView cityTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cityTv == null) {
        break missingId;
      }

      id = R.id.ranking_cb;
      CheckBox rankingCb = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (rankingCb == null) {
        break missingId;
      }

      id = R.id.ranking_tv;
      TextView rankingTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rankingTv == null) {
        break missingId;
      }

      // This id name is also used by FortyWeatherBinding. Each lookup searches only under its own
      // rootView, so the two layouts do not interfere.
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.worst_city_quality_tv;
      TextView worstCityQualityTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (worstCityQualityTv == null) {
        break missingId;
      }

      id = R.id.worst_city_tv;
      TextView worstCityTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (worstCityTv == null) {
        break missingId;
      }

      // The LinearLayout cast is unchecked and runs last, so a wrongly typed root throws
      // ClassCastException only after all nine children were found.
      return new RankingBinding((LinearLayout) rootView, airQualityValueTv, bestCityQualityTv,
          bestCityTv, cityTv, rankingCb, rankingTv, recyclerView, worstCityQualityTv, worstCityTv);
    }
    // Reached only through a break. The message carries the resource name of the first id not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
