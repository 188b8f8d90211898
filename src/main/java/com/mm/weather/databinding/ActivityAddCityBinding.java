/*
 * Gives typed access to the seventeen child views of the activity_add_city layout under its
 * LinearLayout root. They include three RecyclerViews, an EditText, a ProgressBar, two custom
 * shadow layouts, and various text, image, container and plain views. inflate creates the layout
 * and passes it to bind, which finds each child by id in a fixed order and builds the binding only
 * when every one exists. If any is absent, bind throws a NullPointerException naming the first
 * missing id, so a layout edit that drops or renames an id fails at bind time rather than at first
 * use.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.aweather.R;
import com.mm.weather.views.ShadowLinearLayout;
import com.mm.weather.views.ShadowRelativeLayout;

public final class ActivityAddCityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView allCityRv;

    @NonNull
    public final TextView cityTag;

    @NonNull
    public final ImageView closeSearchIv;

    /**
     * Typed as LinearLayout, not TextView, to match the view found under current_location_tv.
     */
    @NonNull
    public final LinearLayout currentLocationTv;

    @NonNull
    public final RecyclerView hotCityRv;

    @NonNull
    public final TextView locatedCityTv;

    @NonNull
    public final TextView noResultTv;

    @NonNull
    public final LinearLayout openSearchView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * If the layout declared a different class under search_city_view, the implicit cast from the
     * generic lookup in bind would throw ClassCastException.
     */
    @NonNull
    public final ShadowRelativeLayout searchCityView;

    @NonNull
    public final EditText searchEt;

    @NonNull
    public final RelativeLayout searchListView;

    @NonNull
    public final RecyclerView searchRv;

    @NonNull
    public final RelativeLayout searchView;

    @NonNull
    public final TextView subTag;

    /**
     * The same rule as searchCityView applies: the view under sub_view must be a
     * ShadowLinearLayout.
     */
    @NonNull
    public final ShadowLinearLayout subView;

    /**
     * A plain View field; bind checks only that something exists under the view1 id.
     */
    @NonNull
    public final View view1;

    /**
     * Takes the root plus all seventeen children; bind passes them in field declaration order.
     */
    public ActivityAddCityBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView allCityRv,
            @NonNull TextView cityTag, @NonNull ImageView closeSearchIv,
            @NonNull LinearLayout currentLocationTv, @NonNull RecyclerView hotCityRv,
            @NonNull TextView locatedCityTv, @NonNull TextView noResultTv,
            @NonNull LinearLayout openSearchView, @NonNull ProgressBar progressBar,
            @NonNull ShadowRelativeLayout searchCityView, @NonNull EditText searchEt,
            @NonNull RelativeLayout searchListView, @NonNull RecyclerView searchRv,
            @NonNull RelativeLayout searchView, @NonNull TextView subTag,
            @NonNull ShadowLinearLayout subView, @NonNull View view1) {
        this.rootView = rootView;
        this.allCityRv = allCityRv;
        this.cityTag = cityTag;
        this.closeSearchIv = closeSearchIv;
        this.currentLocationTv = currentLocationTv;
        this.hotCityRv = hotCityRv;
        this.locatedCityTv = locatedCityTv;
        this.noResultTv = noResultTv;
        this.openSearchView = openSearchView;
        this.progressBar = progressBar;
        this.searchCityView = searchCityView;
        this.searchEt = searchEt;
        this.searchListView = searchListView;
        this.searchRv = searchRv;
        this.searchView = searchView;
        this.subTag = subTag;
        this.subView = subView;
        this.view1 = view1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddCityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and then added by hand, so the returned root is the layout's view
        // rather than parent; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_add_city, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddCityBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before the lookup, so a break leaves id naming the view that was not
        // found.
        missingId: {
            id = R.id.all_city_rv;
            RecyclerView allCityRv = ViewBindings.findChildViewById(rootView, id);
            if (allCityRv == null) {
                break missingId;
            }

            id = R.id.city_tag;
            TextView cityTag = ViewBindings.findChildViewById(rootView, id);
            if (cityTag == null) {
                break missingId;
            }

            id = R.id.close_search_iv;
            ImageView closeSearchIv = ViewBindings.findChildViewById(rootView, id);
            if (closeSearchIv == null) {
                break missingId;
            }

            id = R.id.current_location_tv;
            LinearLayout currentLocationTv = ViewBindings.findChildViewById(rootView, id);
            if (currentLocationTv == null) {
                break missingId;
            }

            id = R.id.hot_city_rv;
            RecyclerView hotCityRv = ViewBindings.findChildViewById(rootView, id);
            if (hotCityRv == null) {
                break missingId;
            }

            id = R.id.located_city_tv;
            TextView locatedCityTv = ViewBindings.findChildViewById(rootView, id);
            if (locatedCityTv == null) {
                break missingId;
            }

            id = R.id.no_result_tv;
            TextView noResultTv = ViewBindings.findChildViewById(rootView, id);
            if (noResultTv == null) {
                break missingId;
            }

            id = R.id.open_search_view;
            LinearLayout openSearchView = ViewBindings.findChildViewById(rootView, id);
            if (openSearchView == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.search_city_view;
            ShadowRelativeLayout searchCityView = ViewBindings.findChildViewById(rootView, id);
            if (searchCityView == null) {
                break missingId;
            }

            id = R.id.search_et;
            EditText searchEt = ViewBindings.findChildViewById(rootView, id);
            if (searchEt == null) {
                break missingId;
            }

            id = R.id.search_list_view;
            RelativeLayout searchListView = ViewBindings.findChildViewById(rootView, id);
            if (searchListView == null) {
                break missingId;
            }

            id = R.id.search_rv;
            RecyclerView searchRv = ViewBindings.findChildViewById(rootView, id);
            if (searchRv == null) {
                break missingId;
            }

            id = R.id.search_view;
            RelativeLayout searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.sub_tag;
            TextView subTag = ViewBindings.findChildViewById(rootView, id);
            if (subTag == null) {
                break missingId;
            }

            id = R.id.sub_view;
            ShadowLinearLayout subView = ViewBindings.findChildViewById(rootView, id);
            if (subView == null) {
                break missingId;
            }

            // This is the last lookup; passing it means all seventeen ids resolved.
            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout, and the argument order must
            // match the constructor's parameters.
            return new ActivityAddCityBinding((LinearLayout) rootView, allCityRv, cityTag,
                    closeSearchIv, currentLocationTv, hotCityRv, locatedCityTv, noResultTv,
                    openSearchView, progressBar, searchCityView, searchEt, searchListView, searchRv,
                    searchView, subTag, subView, view1);
        }
        // Lookup order decides which id is reported: if both search_et and sub_tag are absent,
        // only search_et is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
