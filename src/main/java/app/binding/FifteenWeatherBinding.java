/*
 * Binds the view_fifteen_weather layout, a RelativeLayout root with twenty-seven required
 * descendants: ad and banner containers, air-quality texts, a circular ProgressView, weather
 * readings, a ProgressBar and a ScrollView. One of them, hours_view, is not stored as a view but
 * bound through FifteenHourlyBinding.bind, so the hourly section's own checks run in the middle of
 * this bind. inflate creates the tree and delegates to bind. bind resolves every id in a fixed
 * order and either returns a complete holder or throws a NullPointerException naming the first
 * missing id. All fields are final and assigned only by the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mm.aweather.R;
import com.mm.weather.views.ProgressView;
import com.mm.weather.views.ShadowLinearLayout;
import com.mm.weather.views.ShadowRelativeLayout;

import androidx.viewbinding.ViewBindings;

public final class FifteenWeatherBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; getRoot returns it.
   */
  public final RelativeLayout rootView;

  /**
   * Typed as ShadowLinearLayout here, while CleanAdActivityBinding binds its ad_container as a
   * LinearLayout. Each bind casts to whatever class its own layout places under that id, so the
   * same id name does not mean the same view type.
   */
  public final ShadowLinearLayout adContainer;

  /**
   * Kept as a plain View with no cast, so any view class under ad_line is accepted.
   */
  public final View adLine;

  public final TextView aqiDescTv;

  public final ShadowRelativeLayout aqiLayout;

  public final TextView aqiLevelTv;

  public final TextView aqiValueTv;

  public final FrameLayout bannerContainer;

  /**
   * Looked up under the id circleProgressBar, which is camel case unlike the other ids in this
   * layout.
   */
  public final ProgressView circleProgressBar;

  /**
   * Found under the id circleProgressBar_rl; it is a separate RelativeLayout, not the ProgressView
   * it is named after.
   */
  public final RelativeLayout circleProgressBarRl;

  public final TextView cloudrateTv;

  public final LinearLayout contentView;

  /**
   * A nested binding rather than a view. It wraps the subtree found under hours_view, and its
   * rootView is that view, also exposed as its hourlyContainer.
   */
  public final FifteenHourlyBinding hoursView;

  public final TextView humidityTv;

  public final LinearLayout modulesLl;

  public final ImageView moreIv;

  public final TextView pressureTv;

  public final ProgressBar progressBar;

  public final ScrollView scrollView;

  public final TextView temperatureTv;

  public final TextView ultravioletTv;

  public final TextView visibilityTv;

  public final FrameLayout voiceWeatherView;

  public final TextView weatherDescTv;

  public final ImageView weatherIconIv;

  public final ImageView weatherVoiceIv;

  public final TextView windDirectionTv;

  public final TextView windScaleTv;

  /**
   * Stores the arguments as given without checks; the no-null guarantee holds only for instances
   * built through bind.
   */
  public FifteenWeatherBinding(final RelativeLayout rootView,
      final ShadowLinearLayout adContainer, final View adLine, final TextView aqiDescTv,
      final ShadowRelativeLayout aqiLayout, final TextView aqiLevelTv,
      final TextView aqiValueTv, final FrameLayout bannerContainer,
      final ProgressView circleProgressBar, final RelativeLayout circleProgressBarRl,
      final TextView cloudrateTv, final LinearLayout contentView, final FifteenHourlyBinding hoursView,
      final TextView humidityTv, final LinearLayout modulesLl, final ImageView moreIv,
      final TextView pressureTv, final ProgressBar progressBar, final ScrollView scrollView,
      final TextView temperatureTv, final TextView ultravioletTv, final TextView visibilityTv,
      final FrameLayout voiceWeatherView, final TextView weatherDescTv, final ImageView weatherIconIv,
      final ImageView weatherVoiceIv, final TextView windDirectionTv, final TextView windScaleTv) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adLine = adLine;
    this.aqiDescTv = aqiDescTv;
    this.aqiLayout = aqiLayout;
    this.aqiLevelTv = aqiLevelTv;
    this.aqiValueTv = aqiValueTv;
    this.bannerContainer = bannerContainer;
    this.circleProgressBar = circleProgressBar;
    this.circleProgressBarRl = circleProgressBarRl;
    this.cloudrateTv = cloudrateTv;
    this.contentView = contentView;
    this.hoursView = hoursView;
    this.humidityTv = humidityTv;
    this.modulesLl = modulesLl;
    this.moreIv = moreIv;
    this.pressureTv = pressureTv;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.temperatureTv = temperatureTv;
    this.ultravioletTv = ultravioletTv;
    this.visibilityTv = visibilityTv;
    this.voiceWeatherView = voiceWeatherView;
    this.weatherDescTv = weatherDescTv;
    this.weatherIconIv = weatherIconIv;
    this.weatherVoiceIv = weatherVoiceIv;
    this.windDirectionTv = windDirectionTv;
    this.windScaleTv = windScaleTv;
  }

  public RelativeLayout getRoot() {
    RelativeLayout rootView;
    rootView = ((RelativeLayout) (this.rootView));
    
    return rootView;
  }

  /**
   * Resolves the ids in the order ad_container, ad_line, aqi_desc_tv, aqi_layout, aqi_level_tv,
   * aqi_value_tv, banner_container, circleProgressBar, circleProgressBar_rl, cloudrate_tv,
   * content_view, hours_view, humidity_tv, modules_ll, more_iv, pressure_tv, progress_bar,
   * scroll_view, temperature_tv, ultraviolet_tv, visibility_tv, voice_weather_view,
   * weather_desc_tv, weather_icon_iv, weather_voice_iv, wind_direction_tv, wind_scale_tv. Each
   * lookup is nested in the previous null check, and the first null ends the chain.
   */
  public static FifteenWeatherBinding bind(final View view) {
    // final with no initializer; each failing branch assigns it exactly once, and definite
    // assignment lets the compiler confirm that no path reaches the throw with it unset.
    final int id;
    
    final int ad_container;
    ad_container = R.id.ad_container;
    ShadowLinearLayout adContainer;
    // ViewBindings.findChildViewById searches the descendants of view for the id and yields null
    // when none matches, which the check below turns into the missing-view error.
    adContainer = (ShadowLinearLayout) ViewBindings.findChildViewById(view, ad_container);
    
    if (adContainer != null) {
      final int ad_line;
      ad_line = R.id.ad_line;
      View adLine;
      // No cast is applied because the field type is plain View.
      adLine = ViewBindings.findChildViewById(view, ad_line);
      
      if (adLine != null) {
        final int aqi_desc_tv;
        aqi_desc_tv = R.id.aqi_desc_tv;
        TextView aqiDescTv;
        aqiDescTv = (TextView) ViewBindings.findChildViewById(view, aqi_desc_tv);
        
        if (aqiDescTv != null) {
          final int aqi_layout;
          aqi_layout = R.id.aqi_layout;
          ShadowRelativeLayout aqiLayout;
          aqiLayout = (ShadowRelativeLayout) ViewBindings.findChildViewById(view, aqi_layout);
          
          if (aqiLayout != null) {
            final int aqi_level_tv;
            aqi_level_tv = R.id.aqi_level_tv;
            TextView aqiLevelTv;
            aqiLevelTv = (TextView) ViewBindings.findChildViewById(view, aqi_level_tv);
            
            if (aqiLevelTv != null) {
              final int aqi_value_tv;
              aqi_value_tv = R.id.aqi_value_tv;
              TextView aqiValueTv;
              aqiValueTv = (TextView) ViewBindings.findChildViewById(view, aqi_value_tv);
              
              if (aqiValueTv != null) {
                final int banner_container;
                banner_container = R.id.banner_container;
                FrameLayout bannerContainer;
                bannerContainer = (FrameLayout) ViewBindings.findChildViewById(view, banner_container);
                
                if (bannerContainer != null) {
                  final int circle_progress_bar;
                  // The local is named circle_progress_bar but holds R.id.circleProgressBar, so a
                  // failure here is reported under the name circleProgressBar.
                  circle_progress_bar = R.id.circleProgressBar;
                  ProgressView circleProgressBar;
                  circleProgressBar = (ProgressView) ViewBindings.findChildViewById(view, circle_progress_bar);
                  
                  if (circleProgressBar != null) {
                    final int circleProgressBar_rl;
                    circleProgressBar_rl = R.id.circleProgressBar_rl;
                    RelativeLayout circleProgressBarRl;
                    circleProgressBarRl = (RelativeLayout) ViewBindings.findChildViewById(view, circleProgressBar_rl);
                    
                    if (circleProgressBarRl != null) {
                      final int cloudrate_tv;
                      cloudrate_tv = R.id.cloudrate_tv;
                      TextView cloudrateTv;
                      cloudrateTv = (TextView) ViewBindings.findChildViewById(view, cloudrate_tv);
                      
                      if (cloudrateTv != null) {
                        final int content_view;
                        content_view = R.id.content_view;
                        LinearLayout contentView;
                        contentView = (LinearLayout) ViewBindings.findChildViewById(view, content_view);
                        
                        if (contentView != null) {
                          final int hours_view;
                          hours_view = R.id.hours_view;
                          View hoursView;
                          // Fetched as a plain View because it is handed to
                          // FifteenHourlyBinding.bind rather than stored directly.
                          hoursView = ViewBindings.findChildViewById(view, hours_view);
                          
                          if (hoursView != null) {
                            // The hourly section is bound here, before the remaining outer
                            // lookups. A missing hourly_view or title_tv inside hours_view, or an
                            // hours_view root that is not a ShadowLinearLayout, therefore throws
                            // from FifteenHourlyBinding.bind before humidity_tv is searched. That
                            // message names the inner id, and those inner lookups search only the
                            // hours_view subtree. The nested binding is also created even when a
                            // later outer id turns out to be missing and this method throws.
                            final FifteenHourlyBinding bind = FifteenHourlyBinding.bind(hoursView);
                            final int humidity_tv;
                            humidity_tv = R.id.humidity_tv;
                            TextView humidityTv;
                            humidityTv = (TextView) ViewBindings.findChildViewById(view, humidity_tv);
                            
                            if (humidityTv != null) {
                              final int modules_ll;
                              modules_ll = R.id.modules_ll;
                              LinearLayout modulesLl;
                              modulesLl = (LinearLayout) ViewBindings.findChildViewById(view, modules_ll);
                              
                              if (modulesLl != null) {
                                final int more_iv;
                                more_iv = R.id.more_iv;
                                ImageView moreIv;
                                moreIv = (ImageView) ViewBindings.findChildViewById(view, more_iv);
                                
                                if (moreIv != null) {
                                  final int pressure_tv;
                                  pressure_tv = R.id.pressure_tv;
                                  TextView pressureTv;
                                  pressureTv = (TextView) ViewBindings.findChildViewById(view, pressure_tv);
                                  
                                  if (pressureTv != null) {
                                    final int progress_bar;
                                    progress_bar = R.id.progress_bar;
                                    ProgressBar progressBar;
                                    progressBar = (ProgressBar) ViewBindings.findChildViewById(view, progress_bar);
                                    
                                    if (progressBar != null) {
                                      final int scroll_view;
                                      scroll_view = R.id.scroll_view;
                                      ScrollView scrollView;
                                      scrollView = (ScrollView) ViewBindings.findChildViewById(view, scroll_view);
                                      
                                      // scroll_view is also an id in the clean-ad layout; each
                                      // lookup searches only the tree passed to this bind, so the
                                      // two never collide.
                                      if (scrollView != null) {
                                        final int temperature_tv;
                                        temperature_tv = R.id.temperature_tv;
                                        TextView temperatureTv;
                                        temperatureTv = (TextView) ViewBindings.findChildViewById(view, temperature_tv);
                                        
                                        if (temperatureTv != null) {
                                          final int ultraviolet_tv;
                                          ultraviolet_tv = R.id.ultraviolet_tv;
                                          TextView ultravioletTv;
                                          ultravioletTv = (TextView) ViewBindings.findChildViewById(view, ultraviolet_tv);
                                          
                                          if (ultravioletTv != null) {
                                            final int visibility_tv;
                                            visibility_tv = R.id.visibility_tv;
                                            TextView visibilityTv;
                                            visibilityTv = (TextView) ViewBindings.findChildViewById(view, visibility_tv);
                                            
                                            if (visibilityTv != null) {
                                              final int voice_weather_view;
                                              voice_weather_view = R.id.voice_weather_view;
                                              FrameLayout voiceWeatherView;
                                              voiceWeatherView = (FrameLayout) ViewBindings.findChildViewById(view, voice_weather_view);
                                              
                                              if (voiceWeatherView != null) {
                                                final int weather_desc_tv;
                                                weather_desc_tv = R.id.weather_desc_tv;
                                                TextView weatherDescTv;
                                                weatherDescTv = (TextView) ViewBindings.findChildViewById(view, weather_desc_tv);
                                                
                                                if (weatherDescTv != null) {
                                                  final int weather_icon_iv;
                                                  weather_icon_iv = R.id.weather_icon_iv;
                                                  ImageView weatherIconIv;
                                                  weatherIconIv = (ImageView) ViewBindings.findChildViewById(view, weather_icon_iv);
                                                  
                                                  if (weatherIconIv != null) {
                                                    final int weather_voice_iv;
                                                    weather_voice_iv = R.id.weather_voice_iv;
                                                    ImageView weatherVoiceIv;
                                                    weatherVoiceIv = (ImageView) ViewBindings.findChildViewById(view, weather_voice_iv);
                                                    
                                                    if (weatherVoiceIv != null) {
                                                      final int wind_direction_tv;
                                                      wind_direction_tv = R.id.wind_direction_tv;
                                                      TextView windDirectionTv;
                                                      windDirectionTv = (TextView) ViewBindings.findChildViewById(view, wind_direction_tv);
                                                      
                                                      if (windDirectionTv != null) {
                                                        final int wind_scale_tv;
                                                        wind_scale_tv = R.id.wind_scale_tv;
                                                        TextView windScaleTv;
                                                        windScaleTv = (TextView) ViewBindings.findChildViewById(view, wind_scale_tv);
                                                        
                                                        if (windScaleTv != null) {
                                                          // Reached only when all twenty-seven lookups succeed
                                                          // and the nested binding has been built. The root
                                                          // cast to RelativeLayout comes last, and the
                                                          // hoursView parameter receives the nested binding,
                                                          // not the hours_view View.
                                                          return new FifteenWeatherBinding((RelativeLayout) view,
                                                              adContainer, adLine, aqiDescTv, aqiLayout, aqiLevelTv, aqiValueTv,
                                                              bannerContainer, circleProgressBar, circleProgressBarRl, cloudrateTv,
                                                              contentView, bind, humidityTv, modulesLl, moreIv, pressureTv,
                                                              progressBar, scrollView, temperatureTv, ultravioletTv, visibilityTv,
                                                              voiceWeatherView, weatherDescTv, weatherIconIv, weatherVoiceIv,
                                                              windDirectionTv, windScaleTv);
                                                        }
                                                        // From here outward, each branch records the id
                                                        // whose lookup returned null. That is the first
                                                        // missing id in lookup order, so if both pressure_tv
                                                        // and wind_scale_tv are absent, the message names
                                                        // pressure_tv.
                                                        id = wind_scale_tv;
                                                      }
                                                      else {
                                                        id = wind_direction_tv;
                                                      }
                                                    }
                                                    else {
                                                      id = weather_voice_iv;
                                                    }
                                                  }
                                                  else {
                                                    id = weather_icon_iv;
                                                  }
                                                }
                                                else {
                                                  id = weather_desc_tv;
                                                }
                                              }
                                              else {
                                                id = voice_weather_view;
                                              }
                                            }
                                            else {
                                              id = visibility_tv;
                                            }
                                          }
                                          else {
                                            id = ultraviolet_tv;
                                          }
                                        }
                                        else {
                                          id = temperature_tv;
                                        }
                                      }
                                      else {
                                        id = scroll_view;
                                      }
                                    }
                                    else {
                                      id = progress_bar;
                                    }
                                  }
                                  else {
                                    id = pressure_tv;
                                  }
                                }
                                else {
                                  id = more_iv;
                                }
                              }
                              else {
                                id = modules_ll;
                              }
                            }
                            else {
                              id = humidity_tv;
                            }
                          }
                          else {
                            // Only a missing hours_view itself lands here; failures inside the
                            // hourly subtree throw from FifteenHourlyBinding.bind with their own
                            // message instead.
                            id = hours_view;
                          }
                        }
                        else {
                          id = content_view;
                        }
                      }
                      else {
                        id = cloudrate_tv;
                      }
                    }
                    else {
                      id = circleProgressBar_rl;
                    }
                  }
                  else {
                    id = circle_progress_bar;
                  }
                }
                else {
                  id = banner_container;
                }
              }
              else {
                id = aqi_value_tv;
              }
            }
            else {
              id = aqi_level_tv;
            }
          }
          else {
            id = aqi_layout;
          }
        }
        else {
          id = aqi_desc_tv;
        }
      }
      else {
        id = ad_line;
      }
    }
    else {
      id = ad_container;
    }
    
    final String idName;
    // getResourceName maps the recorded id back to its package:type/entry name, using the
    // resources of the view being bound.
    idName = view.getResources().getResourceName(id);
    String message;
    message = ("Missing required view with ID: ".concat(idName));
    
    final NullPointerException nullPointerException;
    nullPointerException = new NullPointerException(message);
    
    // Uses the same exception type as FifteenHourlyBinding.bind for its missing views, so only the
    // message, not the type, shows which layer failed.
    throw nullPointerException;
  }

  /**
   * The only inflate overload in this class, so callers always pass a parent and the attach flag.
   * parent may be null only when attachToParent is false.
   */
  public static FifteenWeatherBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    final View root;
    // Inflates with attachToRoot false so the returned view is the layout root rather than parent;
    // parent only contributes layout parameters here.
    root = inflater.inflate(R.layout.view_fifteen_weather, parent, false);
    
    // With attachToParent true and a null parent, addView throws NullPointerException, so parent
    // must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    final FifteenWeatherBinding bind;
    // Attachment happens before bind, so if bind throws, the view tree has already been added to
    // parent.
    bind = FifteenWeatherBinding.bind(root);
    
    return bind;
  }
}
