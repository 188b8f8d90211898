/*
 * Binds a view_fifteen_hourly tree whose root is a ShadowLinearLayout holding a
 * WeatherLineChartHourlyView and a title TextView. The root is exposed twice, as rootView and as
 * hourlyContainer, and both hold the same object. The tree can be inflated on its own through
 * inflate, and FifteenWeatherBinding also binds it as the nested hours_view inside its own layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mm.aweather.R;
import com.mm.weather.views.ShadowLinearLayout;
import com.mm.weather.views.WeatherLineChartHourlyView;

import androidx.viewbinding.ViewBindings;

public final class FifteenHourlyBinding {
  public final ShadowLinearLayout rootView;

  public final WeatherLineChartHourlyView hourlyView;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so when built by bind it
   * is the same object as rootView.
   */
  public final ShadowLinearLayout hourlyContainer;

  public final TextView titleTv;

  public FifteenHourlyBinding(final ShadowLinearLayout rootView,
      final WeatherLineChartHourlyView hourlyView, final ShadowLinearLayout hourlyContainer,
      final TextView titleTv) {
    this.rootView = rootView;
    this.hourlyView = hourlyView;
    this.hourlyContainer = hourlyContainer;
    this.titleTv = titleTv;
  }

  /**
   * There is no getRoot here, so callers read rootView directly. hourly_view is checked before
   * title_tv, so if both are missing the message names hourly_view.
   */
  public static FifteenHourlyBinding bind(final View view) {
    final int id;
    
    final int hourly_view;
    hourly_view = R.id.hourly_view;
    WeatherLineChartHourlyView hourlyView;
    hourlyView = (WeatherLineChartHourlyView) ViewBindings.findChildViewById(view, hourly_view);
    
    if (hourlyView != null) {
      // The root cast happens before the title lookup, so a root that is not a ShadowLinearLayout
      // fails here with ClassCastException even when title_tv is present.
      final ShadowLinearLayout hourlyContainer = (ShadowLinearLayout) view;
      final int title_tv;
      title_tv = R.id.title_tv;
      TextView titleTv;
      titleTv = (TextView) ViewBindings.findChildViewById(view, title_tv);
      
      if (titleTv != null) {
        return new FifteenHourlyBinding((ShadowLinearLayout) view, hourlyView,
            hourlyContainer, titleTv);
      }
      id = title_tv;
    }
    else {
      id = hourly_view;
    }
    
    final String idName;
    idName = view.getResources().getResourceName(id);
    String message;
    message = ("Missing required view with ID: ".concat(idName));
    
    final NullPointerException nullPointerException;
    nullPointerException = new NullPointerException(message);
    
    throw nullPointerException;
  }

  public static FifteenHourlyBinding inflate(final LayoutInflater inflater) {
    FifteenHourlyBinding inflate;
    inflate = inflate(inflater, null, false);
    
    return inflate;
  }

  /**
   * parent only supplies layout parameters; it must be non-null when attachToParent is true, since
   * addView is called on it.
   */
  public static FifteenHourlyBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    final View root;
    root = inflater.inflate(R.layout.view_fifteen_hourly, parent, false);
    
    if (attachToParent) {
      parent.addView(root);
    }
    final FifteenHourlyBinding bind;
    bind = FifteenHourlyBinding.bind(root);
    
    return bind;
  }
}
