/*
 * Gives typed access to seven child views of activity_about (four RelativeLayouts, two ImageViews
 * and a TextView) under a LinearLayout root. inflate builds the layout and hands it to bind. bind
 * looks up the children in turn and builds the binding only if all are found. The first one
 * missing ends the lookup with a NullPointerException naming its id.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.aweather.R;

public final class ActivityAboutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RelativeLayout contactUsTv;

    /**
     * Bound to the iv1 id, so the field name and the layout id differ.
     */
    @NonNull
    public final ImageView iconView;

    @NonNull
    public final RelativeLayout privacyPolicyTv;

    /**
     * Bound to the update_tip_iv id.
     */
    @NonNull
    public final ImageView updateTipView;

    @NonNull
    public final RelativeLayout updateView;

    @NonNull
    public final RelativeLayout userAgreementTv;

    @NonNull
    public final TextView versionTv;

    public ActivityAboutBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout contactUsTv, @NonNull ImageView iconView,
            @NonNull RelativeLayout privacyPolicyTv, @NonNull ImageView updateTipView,
            @NonNull RelativeLayout updateView, @NonNull RelativeLayout userAgreementTv,
            @NonNull TextView versionTv) {
        this.rootView = rootView;
        this.contactUsTv = contactUsTv;
        this.iconView = iconView;
        this.privacyPolicyTv = privacyPolicyTv;
        this.updateTipView = updateTipView;
        this.updateView = updateView;
        this.userAgreementTv = userAgreementTv;
        this.versionTv = versionTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and then added to parent by hand, so the returned view is the layout
        // root rather than parent; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and stop at the first absent view, leaving id set to that
        // view's id. For example, if privacy_policy_tv is absent, the error names it even when
        // later views are also missing.
        missingId: {
            id = R.id.contact_us_tv;
            RelativeLayout contactUsTv = ViewBindings.findChildViewById(rootView, id);
            if (contactUsTv == null) {
                break missingId;
            }

            id = R.id.iv1;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.privacy_policy_tv;
            RelativeLayout privacyPolicyTv = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicyTv == null) {
                break missingId;
            }

            id = R.id.update_tip_iv;
            ImageView updateTipView = ViewBindings.findChildViewById(rootView, id);
            if (updateTipView == null) {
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

            // Reached only when all seven lookups succeed; the cast requires the layout root to be
            // a LinearLayout.
            return new ActivityAboutBinding((LinearLayout) rootView, contactUsTv, iconView,
                    privacyPolicyTv, updateTipView, updateView, userAgreementTv, versionTv);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
