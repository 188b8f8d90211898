/*
 * Binds the view_life_services2 layout, whose root is a ShadowRelativeLayoutBlack, to typed fields
 * for that root and its single required child, life_service_layout. inflate creates the tree
 * detached, optionally adds it to a parent, and passes the root to bind, which checks the child
 * and builds the holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mm.aweather.R;
import com.mm.weather.views.LifeServicesViewLayout;
import com.mm.weather.views.ShadowRelativeLayoutBlack;

import androidx.viewbinding.ViewBindings;

public final class LifeServicesBinding {
    /**
     * bind sets rootLayout and shadowLayout from the same cast root view, so both fields refer to
     * one object.
     */
    public final ShadowRelativeLayoutBlack rootLayout;
    public final LifeServicesViewLayout lifeServiceLayout;
    public final ShadowRelativeLayoutBlack shadowLayout;

    public LifeServicesBinding(ShadowRelativeLayoutBlack rootLayout, LifeServicesViewLayout lifeServiceLayout,
                               ShadowRelativeLayoutBlack shadowLayout) {
        this.rootLayout = rootLayout;
        this.lifeServiceLayout = lifeServiceLayout;
        this.shadowLayout = shadowLayout;
    }

    /**
     * Throws NullPointerException naming life_service_layout when ViewBindings.findChildViewById returns null for it. The
     * child is checked before the root cast, so that error comes first.
     */
    public static LifeServicesBinding bind(View view) {
        LifeServicesViewLayout lifeServiceLayout = (LifeServicesViewLayout) ViewBindings.findChildViewById(view, R.id.life_service_layout);
        if (lifeServiceLayout == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(
                    view.getResources().getResourceName(R.id.life_service_layout)));
        }

        ShadowRelativeLayoutBlack shadowLayout = (ShadowRelativeLayoutBlack) view;
        return new LifeServicesBinding(shadowLayout, lifeServiceLayout, shadowLayout);
    }

    public static LifeServicesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LifeServicesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root, not parent. parent must
        // be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.view_life_services2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
