/*
 * Holds typed references to the views of the activity_about layout, so callers reach them without
 * looking each one up. Either inflate overload builds the view tree and passes its root to bind.
 * bind finds each required descendant by id and builds the holder only after all of them are
 * found. bind can also be called directly on a view tree that is already inflated. The root must
 * be a LinearLayout, and the constructor sets every field once; none is ever reassigned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.mm.aweather.R;

public final class AboutActivityBinding {
  /**
   * The view that bind received, returned unchanged by getRoot; every other field is a view inside
   * it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contactUsTv;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final RelativeLayout privacyPolicyTv;

  @NonNull
  public final ImageView updateTipIv;

  @NonNull
  public final RelativeLayout updateView;

  @NonNull
  public final RelativeLayout userAgreementTv;

  @NonNull
  public final TextView versionTv;

  public AboutActivityBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout contactUsTv,
      @NonNull ImageView iv1, @NonNull RelativeLayout privacyPolicyTv,
      @NonNull ImageView updateTipIv, @NonNull RelativeLayout updateView,
      @NonNull RelativeLayout userAgreementTv, @NonNull TextView versionTv) {
    this.rootView = rootView;
    this.contactUsTv = contactUsTv;
    this.iv1 = iv1;
    this.privacyPolicyTv = privacyPolicyTv;
    this.updateTipIv = updateTipIv;
    this.updateView = updateView;
    this.userAgreementTv = userAgreementTv;
    this.versionTv = versionTv;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is forced to false lets the inflater build the root's layout
    // params from parent and still return the root rather than parent. Attaching is then done by
    // hand, so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one ends in an exception naming its id.
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the id that
    // failed. Only the first missing view, in the order below, is reported.
    missingId: {
      id = R.id.contact_us_tv;
      RelativeLayout contactUsTv = ViewBindings.findChildViewById(rootView, id);
      if (contactUsTv == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.privacy_policy_tv;
      RelativeLayout privacyPolicyTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTv == null) {
        break missingId;
      }

      id = R.id.update_tip_iv;
      ImageView updateTipIv = ViewBindings.findChildViewById(rootView, id);
      if (updateTipIv == null) {
        break missingId;
      }

      id = R.id.update_view;
      RelativeLayout updateView = ViewBindings.findChildViewById(rootView, id);
      if (updateView == null) {
        break missingId;
      }

      id = R.id.user_agreement_tv;
      RelativeLayout userAgreementTv = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementTv == null) {
        break missingId;
      }

      id = R.id.version_tv;
      TextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      // If the layout's root is not a LinearLayout, this cast throws ClassCastException instead of
      // the missing-view error.
      return new AboutActivityBinding((LinearLayout) rootView, contactUsTv, iv1, privacyPolicyTv,
          updateTipIv, updateView, userAgreementTv, versionTv);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
