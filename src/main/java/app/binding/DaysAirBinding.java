/*
 * Wraps an already-inflated view tree whose root is a ShadowLinearLayout and exposes its six
 * required descendants: a DaysAirView, a HorizontalScrollView, a TravelChart, a LinearLayout and
 * two TextViews. Only bind is provided, so callers supply the root view themselves. bind checks
 * the ids in a fixed order and throws a NullPointerException naming the first missing one, so a
 * binding it returns holds no null views. The public constructor does no checking.
 */
package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mm.aweather.R;
import com.mm.weather.views.DaysAirView;
import com.mm.weather.views.ShadowLinearLayout;
import com.mm.weather.views.TravelChart.TravelChart;

import androidx.viewbinding.ViewBindings;

public final class DaysAirBinding {
  /**
   * The view handed to bind; getRoot returns it typed as ShadowLinearLayout.
   */
  public final ShadowLinearLayout rootView;

  public final DaysAirView daysAirChartView;

  public final HorizontalScrollView daysAirView;

  public final TextView futureAirTitle;

  /**
   * Looked up under hours_air_chart_view and cast to TravelChart; a view of another class there
   * makes bind throw ClassCastException.
   */
  public final TravelChart hoursAirChartView;

  public final LinearLayout hoursView;

  public final TextView switchChartTv;

  public DaysAirBinding(final ShadowLinearLayout rootView,
      final DaysAirView daysAirChartView, final HorizontalScrollView daysAirView,
      final TextView futureAirTitle, final TravelChart hoursAirChartView,
      final LinearLayout hoursView, final TextView switchChartTv) {
    this.rootView = rootView;
    this.daysAirChartView = daysAirChartView;
    this.daysAirView = daysAirView;
    this.futureAirTitle = futureAirTitle;
    this.hoursAirChartView = hoursAirChartView;
    this.hoursView = hoursView;
    this.switchChartTv = switchChartTv;
  }

  public ShadowLinearLayout getRoot() {
    ShadowLinearLayout rootView;
    rootView = ((ShadowLinearLayout) (this.rootView));
    
    return rootView;
  }

  /**
   * Checks run in the order days_air_chart_view, days_air_view, future_air_title,
   * hours_air_chart_view, hours_view, switch_chart_tv. If both future_air_title and
   * switch_chart_tv are missing, the message names future_air_title because the chain stops at the
   * third lookup.
   */
  public static DaysAirBinding bind(final View view) {
    // final with no initializer; every non-returning branch below assigns it once, which definite
    // assignment lets the compiler verify.
    final int id;
    
    final int days_air_chart_view;
    days_air_chart_view = R.id.days_air_chart_view;
    DaysAirView daysAirChartView;
    daysAirChartView = (DaysAirView) ViewBindings.findChildViewById(view, days_air_chart_view);
    
    if (daysAirChartView != null) {
      final int days_air_view;
      days_air_view = R.id.days_air_view;
      HorizontalScrollView daysAirView;
      daysAirView = (HorizontalScrollView) ViewBindings.findChildViewById(view, days_air_view);
      
      if (daysAirView != null) {
        final int future_air_title;
        future_air_title = R.id.future_air_title;
        TextView futureAirTitle;
        futureAirTitle = (TextView) ViewBindings.findChildViewById(view, future_air_title);
        
        if (futureAirTitle != null) {
          final int hours_air_chart_view;
          hours_air_chart_view = R.id.hours_air_chart_view;
          TravelChart hoursAirChartView;
          hoursAirChartView = (TravelChart) ViewBindings.findChildViewById(view, hours_air_chart_view);
          
          if (hoursAirChartView != null) {
            final int hours_view;
            hours_view = R.id.hours_view;
            LinearLayout hoursView;
            hoursView = (LinearLayout) ViewBindings.findChildViewById(view, hours_view);
            
            if (hoursView != null) {
              final int switch_chart_tv;
              switch_chart_tv = R.id.switch_chart_tv;
              TextView switchChartTv;
              switchChartTv = (TextView) ViewBindings.findChildViewById(view, switch_chart_tv);
              
              if (switchChartTv != null) {
                // The root cast to ShadowLinearLayout comes only after all six lookups and throws
                // ClassCastException for a root of another class.
                return new DaysAirBinding((ShadowLinearLayout) view, daysAirChartView,
                    daysAirView, futureAirTitle, hoursAirChartView, hoursView, switchChartTv);
              }
              id = switch_chart_tv;
            }
            else {
              id = hours_view;
            }
          }
          else {
            id = hours_air_chart_view;
          }
        }
        else {
          id = future_air_title;
        }
      }
      else {
        id = days_air_view;
      }
    }
    else {
      id = days_air_chart_view;
    }
    
    final String idName;
    // Maps the first missing id back to its package:type/entry name, using the resources of the
    // view being bound.
    idName = view.getResources().getResourceName(id);
    String message;
    message = ("Missing required view with ID: ".concat(idName));
    
    final NullPointerException nullPointerException;
    nullPointerException = new NullPointerException(message);
    
    throw nullPointerException;
  }
}
