/*
 * Holds the RelativeLayout root of the activity_city_air layout and its one required child, the
 * FrameLayout with id fl_container. inflate builds the tree and passes it to bind. bind looks the
 * child up and fails fast when it is absent, so a binding it returns never has a null flContainer.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.mm.aweather.R;

import androidx.viewbinding.ViewBindings;

public final class CityAirActivityBinding {
  public final RelativeLayout rootView;

  /**
   * Required child with id fl_container; bind throws instead of storing null here.
   */
  public final FrameLayout flContainer;

  public CityAirActivityBinding(final RelativeLayout rootView, final FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  public RelativeLayout getRoot() {
    RelativeLayout rootView;
    rootView = ((RelativeLayout) (this.rootView));
    
    return rootView;
  }

  /**
   * The root is cast to RelativeLayout only after the child lookup succeeds, so a missing child is
   * reported before a wrong root type would be.
   */
  public static CityAirActivityBinding bind(final View view) {
    final int fl_container;
    fl_container = R.id.fl_container;
    FrameLayout flContainer;
    flContainer = (FrameLayout) ViewBindings.findChildViewById(view, fl_container);
    
    if (flContainer == null) {
      final String idName;
      idName = view.getResources().getResourceName(fl_container);
      final String message;
      message = ("Missing required view with ID: ".concat(idName));
      final NullPointerException nullPointerException;
      nullPointerException = new NullPointerException(message);
      throw nullPointerException;
    }
    return new CityAirActivityBinding((RelativeLayout) view, flContainer);
  }

  public static CityAirActivityBinding inflate(final LayoutInflater inflater) {
    CityAirActivityBinding inflate;
    inflate = inflate(inflater, null, false);
    
    return inflate;
  }

  /**
   * parent only supplies layout parameters during inflation. It must be non-null when
   * attachToParent is true, because addView is then called on it.
   */
  public static CityAirActivityBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    final View root;
    root = inflater.inflate(R.layout.activity_city_air, parent, false);
    
    if (attachToParent) {
      parent.addView(root);
    }
    final CityAirActivityBinding bind;
    bind = CityAirActivityBinding.bind(root);
    
    return bind;
  }
}
