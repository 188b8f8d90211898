/*
 * Collects the views of the activity_city_manager layout, a RelativeLayout root plus fourteen
 * required descendants, into one holder whose fields are all final and set once by the
 * constructor. inflate builds the layout and delegates to bind. bind looks up each descendant by
 * id in a fixed order and either returns a complete binding or throws a NullPointerException
 * naming the first missing id. A binding obtained through bind or inflate therefore carries no
 * null view references. The constructor itself checks nothing.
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

import androidx.recyclerview.widget.RecyclerView;

import com.mm.aweather.R;
import com.mm.weather.views.LoadingView;

import androidx.viewbinding.ViewBindings;

public final class CityManagerActivityBinding {
  /**
   * The same object as the view passed to bind, cast to RelativeLayout; getRoot returns it
   * unchanged.
   */
  public final RelativeLayout rootView;

  public final TextView addCityTv;

  public final LinearLayout bottomView;

  public final LinearLayout contentView;

  public final LinearLayout feedbackView;

  public final FrameLayout frameContainer;

  public final LoadingView loadingView;

  public final RelativeLayout locateView;

  public final ImageView locationIv;

  public final FrameLayout nativeAd;

  public final RecyclerView recyclerView;

  public final LinearLayout settingsView;

  public final TextView temperatureTv;

  /**
   * Bound from the id tv, not from an id matching the field name, so the lookup in bind and any
   * error message use tv.
   */
  public final TextView infoTv;

  public final ImageView weatherIconIv;

  public CityManagerActivityBinding(final RelativeLayout rootView, final TextView addCityTv,
      final LinearLayout bottomView, final LinearLayout contentView,
      final LinearLayout feedbackView, final FrameLayout frameContainer,
      final LoadingView loadingView, final RelativeLayout locateView,
      final ImageView locationIv, final FrameLayout nativeAd,
      final RecyclerView recyclerView, final LinearLayout settingsView,
      final TextView temperatureTv, final TextView infoTv, final ImageView weatherIconIv) {
    this.rootView = rootView;
    this.addCityTv = addCityTv;
    this.bottomView = bottomView;
    this.contentView = contentView;
    this.feedbackView = feedbackView;
    this.frameContainer = frameContainer;
    this.loadingView = loadingView;
    this.locateView = locateView;
    this.locationIv = locationIv;
    this.nativeAd = nativeAd;
    this.recyclerView = recyclerView;
    this.settingsView = settingsView;
    this.temperatureTv = temperatureTv;
    this.infoTv = infoTv;
    this.weatherIconIv = weatherIconIv;
  }

  public RelativeLayout getRoot() {
    RelativeLayout rootView;
    rootView = ((RelativeLayout) (this.rootView));
    
    return rootView;
  }

  /**
   * Each id is looked up with ViewBindings.findChildViewById, which searches the descendants of
   * view, and each lookup is nested inside the previous null check. The first missing id stops the
   * chain. For example, if both bottom_view and recycler_view are absent, the chain stops at
   * bottom_view, which is recorded in id and named in the exception, and recycler_view is never
   * searched.
   */
  public static CityManagerActivityBinding bind(final View view) {
    // Declared final with no value. Java's definite-assignment rule makes the compiler check that
    // every branch that does not return assigns it exactly once before the shared throw.
    final int id;
    
    final int add_city_tv;
    add_city_tv = R.id.add_city_tv;
    TextView addCityTv;
    addCityTv = (TextView) ViewBindings.findChildViewById(view, add_city_tv);
    
    if (addCityTv != null) {
      final int bottom_view;
      bottom_view = R.id.bottom_view;
      LinearLayout bottomView;
      bottomView = (LinearLayout) ViewBindings.findChildViewById(view, bottom_view);
      
      if (bottomView != null) {
        final int content_view;
        content_view = R.id.content_view;
        LinearLayout contentView;
        contentView = (LinearLayout) ViewBindings.findChildViewById(view, content_view);
        
        if (contentView != null) {
          final int feedback_view;
          feedback_view = R.id.feedback_view;
          LinearLayout feedbackView;
          feedbackView = (LinearLayout) ViewBindings.findChildViewById(view, feedback_view);
          
          if (feedbackView != null) {
            final int frame_container;
            frame_container = R.id.frame_container;
            FrameLayout frameContainer;
            frameContainer = (FrameLayout) ViewBindings.findChildViewById(view, frame_container);
            
            if (frameContainer != null) {
              final int loading_view;
              loading_view = R.id.loading_view;
              LoadingView loadingView;
              loadingView = (LoadingView) ViewBindings.findChildViewById(view, loading_view);
              
              if (loadingView != null) {
                final int locate_view;
                locate_view = R.id.locate_view;
                RelativeLayout locateView;
                locateView = (RelativeLayout) ViewBindings.findChildViewById(view, locate_view);
                
                if (locateView != null) {
                  final int location_iv;
                  location_iv = R.id.location_iv;
                  ImageView locationIv;
                  locationIv = (ImageView) ViewBindings.findChildViewById(view, location_iv);
                  
                  if (locationIv != null) {
                    final int native_ad;
                    native_ad = R.id.native_ad;
                    FrameLayout nativeAd;
                    nativeAd = (FrameLayout) ViewBindings.findChildViewById(view, native_ad);
                    
                    if (nativeAd != null) {
                      final int recycler_view;
                      recycler_view = R.id.recycler_view;
                      RecyclerView recyclerView;
                      recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, recycler_view);
                      
                      if (recyclerView != null) {
                        final int settings_view;
                        settings_view = R.id.settings_view;
                        LinearLayout settingsView;
                        settingsView = (LinearLayout) ViewBindings.findChildViewById(view, settings_view);
                        
                        if (settingsView != null) {
                          final int temperature_tv;
                          temperature_tv = R.id.temperature_tv;
                          TextView temperatureTv;
                          temperatureTv = (TextView) ViewBindings.findChildViewById(view, temperature_tv);
                          
                          if (temperatureTv != null) {
                            final int tv;
                            // The id for infoTv is R.id.tv, so a failure for this view is reported
                            // under the name tv.
                            tv = R.id.tv;
                            TextView infoTv;
                            infoTv = (TextView) ViewBindings.findChildViewById(view, tv);
                            
                            if (infoTv != null) {
                              final int weather_icon_iv;
                              weather_icon_iv = R.id.weather_icon_iv;
                              ImageView weatherIconIv;
                              weatherIconIv = (ImageView) ViewBindings.findChildViewById(view, weather_icon_iv);
                              
                              if (weatherIconIv != null) {
                                // Reached only when all fourteen lookups succeed. The root cast to
                                // RelativeLayout comes last and throws ClassCastException if the
                                // layout root is another class.
                                return new CityManagerActivityBinding((RelativeLayout) view,
                                    addCityTv, bottomView, contentView, feedbackView, frameContainer,
                                    loadingView, locateView, locationIv, nativeAd, recyclerView,
                                    settingsView, temperatureTv, infoTv, weatherIconIv);
                              }
                              // From here outward, each branch records the id whose lookup
                              // returned null and falls through to the single throw after the
                              // chain.
                              id = weather_icon_iv;
                            }
                            else {
                              id = tv;
                            }
                          }
                          else {
                            id = temperature_tv;
                          }
                        }
                        else {
                          id = settings_view;
                        }
                      }
                      else {
                        id = recycler_view;
                      }
                    }
                    else {
                      id = native_ad;
                    }
                  }
                  else {
                    id = location_iv;
                  }
                }
                else {
                  id = locate_view;
                }
              }
              else {
                id = loading_view;
              }
            }
            else {
              id = frame_container;
            }
          }
          else {
            id = feedback_view;
          }
        }
        else {
          id = content_view;
        }
      }
      else {
        id = bottom_view;
      }
    }
    else {
      id = add_city_tv;
    }
    
    // getResourceName turns the numeric id back into its package:type/entry name, using the
    // resources of the view being bound.
    final String idName;
    idName = view.getResources().getResourceName(id);
    String message;
    message = ("Missing required view with ID: ".concat(idName));
    
    final NullPointerException nullPointerException;
    nullPointerException = new NullPointerException(message);
    
    // A layout mismatch is signalled as a NullPointerException, so callers that catch other
    // exception types will not intercept it.
    throw nullPointerException;
  }

  /**
   * Overload with no parent: the inflated root receives no layout parameters from a parent and is
   * not attached anywhere.
   */
  public static CityManagerActivityBinding inflate(final LayoutInflater inflater) {
    CityManagerActivityBinding inflate;
    inflate = inflate(inflater, null, false);
    
    return inflate;
  }

  /**
   * Inflates with attachToRoot false and attaches afterward by hand. That way bind always receives
   * the layout's own root; an attaching inflate would return the parent instead.
   */
  public static CityManagerActivityBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    final View root;
    root = inflater.inflate(R.layout.activity_city_manager, parent, false);
    
    // parent must be non-null here; with attachToParent true and a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    final CityManagerActivityBinding bind;
    bind = CityManagerActivityBinding.bind(root);
    
    return bind;
  }
}
