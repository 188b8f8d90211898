/*
 * Binds a title-bar layout whose root is a RelativeLayout. bind looks up the back and right image
 * views and the right and title text views under that root, then wraps them with the root in an
 * immutable holder. The root is stored twice, as rootView and as titleLayout, so both fields refer
 * to the same view. Lookup stops at the first missing ID, which is reported by resource name in a
 * NullPointerException.
 */
package com.mm.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.aweather.R;

public final class TitleBarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleTv;

  public TitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIv,
      @NonNull ImageView rightIv, @NonNull TextView rightTv, @NonNull RelativeLayout titleLayout,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.rightIv = rightIv;
    this.rightTv = rightTv;
    this.titleLayout = titleLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Takes a root that is already inflated, since callers inflate the title-bar layout themselves.
   * The local id always holds the ID being looked up, so a null result leaves the labeled block
   * with exactly that ID ready for the error message.
   */
  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.right_iv;
      ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.right_tv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      // The root doubles as titleLayout. A root that is not a RelativeLayout fails here with
      // ClassCastException, after the first three lookups have already passed.
      RelativeLayout titleLayout = (RelativeLayout) rootView;

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new TitleBarBinding((RelativeLayout) rootView, backIv, rightIv, rightTv, titleLayout,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
