/*
 * Holds the views of the activity_40_weather layout: its RelativeLayout root and the fl_container
 * FrameLayout. Both inflate overloads inflate the layout and pass it to bind. bind looks up the
 * child and throws a NullPointerException naming the id if it is missing.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.aweather.R;

public final class Activity40WeatherBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flContainer;

    public Activity40WeatherBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout flContainer) {
        this.rootView = rootView;
        this.flContainer = flContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Activity40WeatherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Activity40WeatherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand, so the returned root is the layout's own view;
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_40_weather, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Activity40WeatherBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id still holding that view's id, which the
        // code below turns into a resource name for the error.
        missingId: {
            id = R.id.fl_container;
            FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
            if (flContainer == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a RelativeLayout.
            return new Activity40WeatherBinding((RelativeLayout) rootView, flContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
