/*
 * Gives typed access to the views of the activity_weather layout, whose root must be a
 * RelativeLayout, including library and app-specific view types such as PAGView, LoadingView and
 * NoSlidingViewPager. Both inflate overloads build the tree and delegate to bind, which is also
 * public for roots inflated elsewhere. bind resolves its thirty required children by id in a fixed
 * order, stopping at the first missing one and throwing with its resource name. rootView and
 * containerView hold the same object. All fields are final and set once by the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mm.aweather.R;
import com.mm.weather.views.ADFrameLayout;
import com.mm.weather.views.BezierBannerDot;
import com.mm.weather.views.LoadingView;
import com.mm.weather.views.NoSlidingViewPager;

import androidx.viewbinding.ViewBindings;

import org.libpag.PAGView;

/**
 * @enName WeatherBinding
 * @zhName 主界面（activity_weather 布局）
 */
public final class WeatherBinding {
	/**
	 * Returned by getRoot; bind casts the incoming view to RelativeLayout, so a root of another
	 * type throws ClassCastException.
	 */
	public final RelativeLayout rootView;

	public final LinearLayout adBg, bxmAdView, refreshView, chooseCityView;

	public final ImageView adImg, adLocationIv, adWeatherIv, addCityIv, editLocation, weatherAnimBg, weatherBg;

	public final TextView adLocationTv, adTemperatureTv, backToWeather, chooseCityBtn, locationTv, refreshTv;

	public final RelativeLayout adRefreshView, adTitleBar, addCityView, channelAdRl, titleView;

	public final BezierBannerDot bannerDot;

	public final ADFrameLayout channelAdContainer;

	public final LoadingView loadingView;

	public final PAGView pagView;

	public final ProgressBar refreshIv;

	/**
	 * containerView is not looked up: bind passes the root view for it, so it always equals
	 * rootView.
	 */
	public final RelativeLayout containerView, titleBarView;

	/**
	 * Declared as a plain View, so any view type with the view id is accepted.
	 */
	public final View viewOverlay;

	public final NoSlidingViewPager weatherViewpager;

	public WeatherBinding(
			RelativeLayout rootView,
			LinearLayout adBg,
			ImageView adImg,
			ImageView adLocationIv,
			TextView adLocationTv,
			RelativeLayout adRefreshView,
			TextView adTemperatureTv,
			RelativeLayout adTitleBar,
			ImageView adWeatherIv,
			ImageView addCityIv,
			RelativeLayout addCityView,
			TextView backToWeather,
			BezierBannerDot bannerDot,
			LinearLayout bxmAdView,
			ADFrameLayout channelAdContainer,
			RelativeLayout channelAdRl,
			TextView chooseCityBtn,
			LinearLayout chooseCityView,
			ImageView editLocation,
			LoadingView loadingView,
			TextView locationTv,
			PAGView pagView,
			ProgressBar refreshIv,
			TextView refreshTv,
			LinearLayout refreshView,
			RelativeLayout containerView,
			RelativeLayout titleBarView,
			RelativeLayout titleView,
			View viewOverlay,
			ImageView weatherAnimBg,
			ImageView weatherBg,
			NoSlidingViewPager weatherViewpager) {
		this.rootView = rootView;
		this.adBg = adBg;
		this.adImg = adImg;
		this.adLocationIv = adLocationIv;
		this.adLocationTv = adLocationTv;
		this.adRefreshView = adRefreshView;
		this.adTemperatureTv = adTemperatureTv;
		this.adTitleBar = adTitleBar;
		this.adWeatherIv = adWeatherIv;
		this.addCityIv = addCityIv;
		this.addCityView = addCityView;
		this.backToWeather = backToWeather;
		this.bannerDot = bannerDot;
		this.bxmAdView = bxmAdView;
		this.channelAdContainer = channelAdContainer;
		this.channelAdRl = channelAdRl;
		this.chooseCityBtn = chooseCityBtn;
		this.chooseCityView = chooseCityView;
		this.editLocation = editLocation;
		this.loadingView = loadingView;
		this.locationTv = locationTv;
		this.pagView = pagView;
		this.refreshIv = refreshIv;
		this.refreshTv = refreshTv;
		this.refreshView = refreshView;
		this.containerView = containerView;
		this.titleBarView = titleBarView;
		this.titleView = titleView;
		this.viewOverlay = viewOverlay;
		this.weatherAnimBg = weatherAnimBg;
		this.weatherBg = weatherBg;
		this.weatherViewpager = weatherViewpager;
	}

	public RelativeLayout getRoot() {
		return rootView;
	}

	public static WeatherBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static WeatherBinding inflate(
			LayoutInflater inflater,
			ViewGroup parent,
			boolean attachToParent) {
		// Inflation never attaches; the parent only shapes layout params, and the manual addView
		// below requires a non-null parent when attachToParent is true.
		View root = inflater.inflate(R.layout.activity_weather, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static WeatherBinding bind(View rootView) {
		int id;
		// Each lookup sets id before searching, so a break exits with the id that failed. For
		// example, if ad_bg and ad_img resolve but ad_location_iv does not, id holds
		// R.id.ad_location_iv, the message names that view, and the lookups from ad_location_tv
		// onward are skipped.
		missingId:
		{
			id = R.id.ad_bg;
			LinearLayout adBg = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
			if (adBg == null) {
				break missingId;
			}

			id = R.id.ad_img;
			ImageView adImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (adImg == null) {
				break missingId;
			}

			id = R.id.ad_location_iv;
			ImageView adLocationIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (adLocationIv == null) {
				break missingId;
			}

			id = R.id.ad_location_tv;
			TextView adLocationTv = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (adLocationTv == null) {
				break missingId;
			}

			id = R.id.ad_refresh_view;
			RelativeLayout adRefreshView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
			if (adRefreshView == null) {
				break missingId;
			}

			id = R.id.ad_temperature_tv;
			TextView adTemperatureTv = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (adTemperatureTv == null) {
				break missingId;
			}

			id = R.id.ad_title_bar;
			RelativeLayout adTitleBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
			if (adTitleBar == null) {
				break missingId;
			}

			id = R.id.ad_weather_iv;
			ImageView adWeatherIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (adWeatherIv == null) {
				break missingId;
			}

			id = R.id.add_city_iv;
			ImageView addCityIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (addCityIv == null) {
				break missingId;
			}

			id = R.id.add_city_view;
			RelativeLayout addCityView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
			if (addCityView == null) {
				break missingId;
			}

			id = R.id.back_to_weather;
			TextView backToWeather = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (backToWeather == null) {
				break missingId;
			}

			// Field names do not always follow their ids: bannerDot is bound from the id bd,
			// editLocation from edit_location_tv and viewOverlay from view, so renaming one of
			// those ids means changing the matching line here.
			id = R.id.bd;
			BezierBannerDot bannerDot = (BezierBannerDot) ViewBindings.findChildViewById(rootView, id);
			if (bannerDot == null) {
				break missingId;
			}

			id = R.id.bxm_ad_view;
			LinearLayout bxmAdView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
			if (bxmAdView == null) {
				break missingId;
			}

			id = R.id.channel_ad_container;
			ADFrameLayout channelAdContainer = (ADFrameLayout) ViewBindings.findChildViewById(rootView, id);
			if (channelAdContainer == null) {
				break missingId;
			}

			id = R.id.channel_ad_rl;
			RelativeLayout channelAdRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
			if (channelAdRl == null) {
				break missingId;
			}

			id = R.id.choose_city_btn;
			TextView chooseCityBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (chooseCityBtn == null) {
				break missingId;
			}

			id = R.id.choose_city_view;
			LinearLayout chooseCityView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
			if (chooseCityView == null) {
				break missingId;
			}

			// The id ends in _tv but the cast is to ImageView; if the view with this id is not an
			// ImageView, the cast throws ClassCastException.
			id = R.id.edit_location_tv;
			ImageView editLocation = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (editLocation == null) {
				break missingId;
			}

			id = R.id.loading_view;
			LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
			if (loadingView == null) {
				break missingId;
			}

			id = R.id.location_tv;
			TextView locationTv = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (locationTv == null) {
				break missingId;
			}

			id = R.id.pag_view;
			PAGView pagView = (PAGView) ViewBindings.findChildViewById(rootView, id);
			if (pagView == null) {
				break missingId;
			}

			// The cast is to ProgressBar, so the view with id refresh_iv must be a ProgressBar or
			// a subclass of it.
			id = R.id.refresh_iv;
			ProgressBar refreshIv = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
			if (refreshIv == null) {
				break missingId;
			}

			id = R.id.refresh_tv;
			TextView refreshTv = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (refreshTv == null) {
				break missingId;
			}

			id = R.id.refresh_view;
			LinearLayout refreshView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
			if (refreshView == null) {
				break missingId;
			}

			id = R.id.title_bar_view;
			RelativeLayout titleBarView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
			if (titleBarView == null) {
				break missingId;
			}

			id = R.id.title_view;
			RelativeLayout titleView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
			if (titleView == null) {
				break missingId;
			}

			// There is no cast, because the field is a plain View.
			id = R.id.view;
			View viewOverlay = ViewBindings.findChildViewById(rootView, id);
			if (viewOverlay == null) {
				break missingId;
			}

			id = R.id.weather_anim_bg;
			ImageView weatherAnimBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (weatherAnimBg == null) {
				break missingId;
			}

			id = R.id.weather_bg;
			ImageView weatherBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (weatherBg == null) {
				break missingId;
			}

			id = R.id.weather_viewpager;
			NoSlidingViewPager weatherViewpager = (NoSlidingViewPager) ViewBindings.findChildViewById(rootView, id);
			if (weatherViewpager == null) {
				break missingId;
			}

			// Reached only when every lookup succeeded, so every argument is non-null; the root
			// fills both the rootView and containerView parameters.
			return new WeatherBinding(
					(RelativeLayout) rootView,
					adBg,
					adImg,
					adLocationIv,
					adLocationTv,
					adRefreshView,
					adTemperatureTv,
					adTitleBar,
					adWeatherIv,
					addCityIv,
					addCityView,
					backToWeather,
					bannerDot,
					bxmAdView,
					channelAdContainer,
					channelAdRl,
					chooseCityBtn,
					chooseCityView,
					editLocation,
					loadingView,
					locationTv,
					pagView,
					refreshIv,
					refreshTv,
					refreshView,
					/* containerView= */ (RelativeLayout) rootView,
					titleBarView,
					titleView,
					viewOverlay,
					weatherAnimBg,
					weatherBg,
					weatherViewpager);
		}
		// Only a break reaches this line; the resource name turns the stored int id into readable
		// text for the exception.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
