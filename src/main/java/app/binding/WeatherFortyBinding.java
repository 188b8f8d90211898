/*
 * Holds direct references to the twenty-five named views of the forty-day weather layout, plus its
 * RelativeLayout root, so callers can reach them without repeated lookups. Both inflate overloads
 * build the layout from R.layout.fragment_40day_weather and hand it to bind. bind finds each
 * required child by id in a fixed order and only then calls the constructor. If any child is
 * absent, bind stops at that id and throws a NullPointerException naming the resource, so an
 * instance returned by bind never holds a null view. The fields are final, so an instance
 * describes one inflated view tree for its whole life.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mm.aweather.R;
import com.mm.weather.views.CustomCalendar;
import com.mm.weather.views.DayWeatherView;
import com.mm.weather.views.ObservableScrollView;
import com.mm.weather.views.ShadowLinearLayout;

import androidx.viewbinding.ViewBindings;

public final class WeatherFortyBinding {
    /**
     * Top view of the inflated layout and what getRoot returns; bind fills it with the very view
     * it was given, cast to RelativeLayout.
     */
    public final RelativeLayout root;

    public final ShadowLinearLayout adContainer;

    public final View adLine;

    public final TextView addressTv;

    public final ImageView back;

    public final ImageView backIv;

    public final ImageView bgView;

    public final ImageView bgView2;

    public final RelativeLayout closeView;

    public final LinearLayout contentView;

    public final CustomCalendar customCalendar;

    public final TextView dateTv;

    public final DayWeatherView dayWeatherView;

    public final ShadowLinearLayout fortyDetailView;

    public final LinearLayout jumpToFortyDetail;

    public final TextView lunarDateTv;

    public final TextView lunarDescTv;

    public final LinearLayout modulesLl;

    public final ImageView moreIv;

    public final ImageView nextIv;

    public final ObservableScrollView scrollView;

    public final TextView temperatureTv;

    public final TextView weatherDescTv;

    public final TextView weatherDescribeTv;

    public final ImageView weatherIconIv;

    public final ShadowLinearLayout weatherInfoVg;

    /**
     * Stores each view exactly as given, with no checks of its own; only bind guarantees non-null
     * arguments, so a direct call with nulls yields null fields.
     */
    public WeatherFortyBinding(RelativeLayout root, ShadowLinearLayout adContainer, View adLine,
                               TextView addressTv, ImageView back, ImageView backIv, ImageView bgView,
                               ImageView bgView2, RelativeLayout closeView, LinearLayout contentView,
                               CustomCalendar customCalendar, TextView dateTv,
                               DayWeatherView dayWeatherView, ShadowLinearLayout fortyDetailView,
                               LinearLayout jumpToFortyDetail, TextView lunarDateTv,
                               TextView lunarDescTv, LinearLayout modulesLl, ImageView moreIv,
                               ImageView nextIv, ObservableScrollView scrollView,
                               TextView temperatureTv, TextView weatherDescTv,
                               TextView weatherDescribeTv, ImageView weatherIconIv,
                               ShadowLinearLayout weatherInfoVg) {
        this.root = root;
        this.adContainer = adContainer;
        this.adLine = adLine;
        this.addressTv = addressTv;
        this.back = back;
        this.backIv = backIv;
        this.bgView = bgView;
        this.bgView2 = bgView2;
        this.closeView = closeView;
        this.contentView = contentView;
        this.customCalendar = customCalendar;
        this.dateTv = dateTv;
        this.dayWeatherView = dayWeatherView;
        this.fortyDetailView = fortyDetailView;
        this.jumpToFortyDetail = jumpToFortyDetail;
        this.lunarDateTv = lunarDateTv;
        this.lunarDescTv = lunarDescTv;
        this.modulesLl = modulesLl;
        this.moreIv = moreIv;
        this.nextIv = nextIv;
        this.scrollView = scrollView;
        this.temperatureTv = temperatureTv;
        this.weatherDescTv = weatherDescTv;
        this.weatherDescribeTv = weatherDescribeTv;
        this.weatherIconIv = weatherIconIv;
        this.weatherInfoVg = weatherInfoVg;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and no attachment, so the root's layout_ attributes from the XML are
     * not turned into LayoutParams by any parent.
     */
    public static WeatherFortyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WeatherFortyBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        // attachToRoot is always false here, even when attachToParent is true, because with true
        // the inflater would return the parent instead of the layout's own root and bind would
        // look in the wrong tree. The parent only supplies LayoutParams; the addView below does
        // any attaching.
        View root = inflater.inflate(R.layout.fragment_40day_weather, parent, false);
        // A true attachToParent needs a non-null parent, since addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every lookup must succeed before anything is built, and rootView itself must be a
     * RelativeLayout. If it is not, the final cast throws ClassCastException after all twenty-five
     * lookups have passed.
     */
    public static WeatherFortyBinding bind(View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup failed.
        int id;
        // Each break missingId skips the return and lands on the error code after the block; only
        // a pass through every lookup returns a binding.
        missingId: {
            id = R.id.ad_container;
            // The id is assigned before each search, which is what makes the error message
            // accurate. A view that has the right id but a different class fails the cast with
            // ClassCastException rather than the missing-view error.
            ShadowLinearLayout adContainer = (ShadowLinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.ad_line;
            // Kept as a plain View with no cast, so any view type is accepted for this id.
            View adLine = ViewBindings.findChildViewById(rootView, id);
            if (adLine == null) {
                break missingId;
            }

            id = R.id.address_tv;
            TextView addressTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (addressTv == null) {
                break missingId;
            }

            id = R.id.back;
            ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.back_iv;
            ImageView backIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.bg_view;
            ImageView bgView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (bgView == null) {
                break missingId;
            }

            id = R.id.bg_view2;
            ImageView bgView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (bgView2 == null) {
                break missingId;
            }

            id = R.id.close_view;
            RelativeLayout closeView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (closeView == null) {
                break missingId;
            }

            id = R.id.content_view;
            LinearLayout contentView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.custom_calendar;
            CustomCalendar customCalendar = (CustomCalendar) ViewBindings.findChildViewById(rootView, id);
            if (customCalendar == null) {
                break missingId;
            }

            id = R.id.date_tv;
            TextView dateTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dateTv == null) {
                break missingId;
            }

            id = R.id.day_weather_view;
            DayWeatherView dayWeatherView = (DayWeatherView) ViewBindings.findChildViewById(rootView, id);
            if (dayWeatherView == null) {
                break missingId;
            }

            id = R.id.forty_detail_view;
            ShadowLinearLayout fortyDetailView = (ShadowLinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (fortyDetailView == null) {
                break missingId;
            }

            id = R.id.jump_to_forty_detail;
            LinearLayout jumpToFortyDetail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (jumpToFortyDetail == null) {
                break missingId;
            }

            id = R.id.lunar_date_tv;
            TextView lunarDateTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (lunarDateTv == null) {
                break missingId;
            }

            id = R.id.lunar_desc_tv;
            TextView lunarDescTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (lunarDescTv == null) {
                break missingId;
            }

            id = R.id.modules_ll;
            LinearLayout modulesLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (modulesLl == null) {
                break missingId;
            }

            id = R.id.more_iv;
            ImageView moreIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (moreIv == null) {
                break missingId;
            }

            id = R.id.next_iv;
            ImageView nextIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (nextIv == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ObservableScrollView scrollView = (ObservableScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.temperature_tv;
            TextView temperatureTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (temperatureTv == null) {
                break missingId;
            }

            id = R.id.weather_desc_tv;
            TextView weatherDescTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (weatherDescTv == null) {
                break missingId;
            }

            id = R.id.weather_describe_tv;
            TextView weatherDescribeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (weatherDescribeTv == null) {
                break missingId;
            }

            id = R.id.weather_icon_iv;
            ImageView weatherIconIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (weatherIconIv == null) {
                break missingId;
            }

            id = R.id.weather_info_vg;
            ShadowLinearLayout weatherInfoVg = (ShadowLinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (weatherInfoVg == null) {
                break missingId;
            }

            // Reached only when all twenty-five lookups found a view. The argument order must
            // match the constructor's parameter order exactly, because many parameters share a
            // type and a swap would still compile.
            return new WeatherFortyBinding((RelativeLayout) rootView, adContainer, adLine, addressTv,
                    back, backIv, bgView, bgView2, closeView, contentView, customCalendar, dateTv,
                    dayWeatherView, fortyDetailView, jumpToFortyDetail, lunarDateTv, lunarDescTv,
                    modulesLl, moreIv, nextIv, scrollView, temperatureTv, weatherDescTv,
                    weatherDescribeTv, weatherIconIv, weatherInfoVg);
        }
        // Converts the numeric id into its full resource name, in the form package:id/ad_container
        // when the first lookup failed, so the message names the view instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means no caller ever receives a partly bound
        // instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
