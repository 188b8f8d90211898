/*
 * Holds typed references to the layout_lunar_info_fifteen layout: a ShadowRelativeLayout root with
 * four text views and a LinearLayout inside it. inflate builds the tree and passes it to bind.
 * bind checks each required view and the root's type, then calls the constructor. This holder has
 * no getRoot method, so callers reach the root through rootView or shadowLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.mm.aweather.R;
import com.mm.weather.views.ShadowRelativeLayout;

public final class LunarInfoBinding {
  @NonNull
  public final ShadowRelativeLayout rootView;

  @NonNull
  public final TextView jiTv;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView lunarDateTv;

  @NonNull
  public final TextView lunarDescTv;

  /**
   * The root itself, the same object as rootView.
   */
  @NonNull
  public final ShadowRelativeLayout shadowLayout;

  @NonNull
  public final TextView yiTv;

  public LunarInfoBinding(@NonNull ShadowRelativeLayout rootView, @NonNull TextView jiTv,
      @NonNull LinearLayout ll, @NonNull TextView lunarDateTv, @NonNull TextView lunarDescTv,
      @NonNull ShadowRelativeLayout shadowLayout, @NonNull TextView yiTv) {
    this.rootView = rootView;
    this.jiTv = jiTv;
    this.ll = ll;
    this.lunarDateTv = lunarDateTv;
    this.lunarDescTv = lunarDescTv;
    this.shadowLayout = shadowLayout;
    this.yiTv = yiTv;
  }

  @NonNull
  public static LunarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LunarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attachment is done by hand, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_lunar_info_fifteen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LunarInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one ends in an exception naming its id.
    int id;
    // A null lookup breaks to the throw, with id naming the missing view.
    missingId: {
      id = R.id.ji_tv;
      TextView jiTv = ViewBindings.findChildViewById(rootView, id);
      if (jiTv == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.lunar_date_tv;
      TextView lunarDateTv = ViewBindings.findChildViewById(rootView, id);
      if (lunarDateTv == null) {
        break missingId;
      }

      id = R.id.lunar_desc_tv;
      TextView lunarDescTv = ViewBindings.findChildViewById(rootView, id);
      if (lunarDescTv == null) {
        break missingId;
      }

      // The root is cast instead of being looked up. A root of any other type throws
      // ClassCastException before yi_tv is checked.
      ShadowRelativeLayout shadowLayout = (ShadowRelativeLayout) rootView;

      id = R.id.yi_tv;
      TextView yiTv = ViewBindings.findChildViewById(rootView, id);
      if (yiTv == null) {
        break missingId;
      }

      // rootView and shadowLayout receive the same object.
      return new LunarInfoBinding((ShadowRelativeLayout) rootView, jiTv, ll, lunarDateTv,
          lunarDescTv, shadowLayout, yiTv);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
