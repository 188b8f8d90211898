/*
 * Wraps the root LinearLayout of the activity_aqi layout in a holder that keeps no child view
 * references. The inflate overloads build the layout, attach it if asked, and pass the result to
 * bind, which only checks for null and casts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mm.aweather.R;

public final class AqiActivityBinding {
  public final LinearLayout rootView;

  public AqiActivityBinding(final LinearLayout rootView) {
    this.rootView = rootView;
  }

  public LinearLayout getRoot() {
    LinearLayout rootView;
    rootView = ((LinearLayout) (this.rootView));
    
    return rootView;
  }

  /**
   * Unlike the other bind methods here, this one looks up no children. A null root throws a
   * NullPointerException naming the parameter, and a root that is not a LinearLayout fails the
   * cast with ClassCastException.
   */
  public static AqiActivityBinding bind(final View rootView) {
    if (rootView != null) {
      return new AqiActivityBinding((LinearLayout) rootView);
    }
    NullPointerException nullPointerException;
    nullPointerException = new NullPointerException("rootView");
    
    throw nullPointerException;
  }

  public static AqiActivityBinding inflate(final LayoutInflater inflater) {
    AqiActivityBinding inflate;
    inflate = inflate(inflater, null, false);
    
    return inflate;
  }

  public static AqiActivityBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
    final View root;
    root = inflater.inflate(R.layout.activity_aqi, parent, false);
    
    if (attachToParent) {
      parent.addView(root);
    }
    final AqiActivityBinding bind;
    bind = AqiActivityBinding.bind(root);
    
    return bind;
  }
}
