/*
 * Binds the activity_forty_weather layout, whose root is a LinearLayout, to typed fields for a
 * date text and a list. inflate creates the tree and calls bind. bind requires both children by id
 * and throws an exception that names the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.aweather.R;

import androidx.viewbinding.ViewBindings;

public final class FortyWeatherBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final RecyclerView recyclerView;

  public FortyWeatherBinding(@NonNull LinearLayout rootView, @NonNull TextView dateTv,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FortyWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FortyWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps the returned view the layout
    // root. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_forty_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FortyWeatherBinding bind(@NonNull View rootView) {
    int id;
    // date_tv is searched first, so when both children are absent the message names date_tv.
    missingId: {
      id = R.id.date_tv;
      TextView dateTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast without a check, so a non-LinearLayout root throws ClassCastException
      // here, after both lookups succeed.
      return new FortyWeatherBinding((LinearLayout) rootView, dateTv, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
