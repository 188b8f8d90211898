/*
 * Gives typed access to the views of the activity_settings layout, whose root must be a
 * LinearLayout. Both inflate overloads build the view tree and pass it to bind, which is also
 * public for roots inflated by other means. bind finds each required child by id in a fixed order
 * and returns a binding only when every one is present; the first missing id ends the search and
 * is reported by resource name in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mm.aweather.R;

import androidx.viewbinding.ViewBindings;

/**
 * @enName SettingsBinding
 * @zhName 设置页（activity_settings 布局）
 */
public final class SettingsBinding {
	/**
	 * Returned by getRoot; it comes from casting the view passed to bind, so a root that is not a
	 * LinearLayout throws ClassCastException.
	 */
	public final LinearLayout rootView;

	public final RelativeLayout aboutView, feedbackView, widgetSetView;

	/**
	 * Each checkbox is found by an id ending in _cb; a view with that id but a type other than
	 * CheckBox makes its cast in bind throw.
	 */
	public final CheckBox noDisturbCb, notificationCb, notificationDetailCb, notificationRecommendCb;

	public final TextView tv1, tv3, tvDetailWeather, tvPersonalRecommend;

	public SettingsBinding(
			LinearLayout rootView,
			RelativeLayout aboutView,
			RelativeLayout feedbackView,
			CheckBox noDisturbCb,
			CheckBox notificationCb,
			CheckBox notificationDetailCb,
			CheckBox notificationRecommendCb,
			TextView tv1,
			TextView tv3,
			TextView tvDetailWeather,
			TextView tvPersonalRecommend,
			RelativeLayout widgetSetView) {
		this.rootView = rootView;
		this.aboutView = aboutView;
		this.feedbackView = feedbackView;
		this.noDisturbCb = noDisturbCb;
		this.notificationCb = notificationCb;
		this.notificationDetailCb = notificationDetailCb;
		this.notificationRecommendCb = notificationRecommendCb;
		this.tv1 = tv1;
		this.tv3 = tv3;
		this.tvDetailWeather = tvDetailWeather;
		this.tvPersonalRecommend = tvPersonalRecommend;
		this.widgetSetView = widgetSetView;
	}

	public LinearLayout getRoot() {
		return rootView;
	}

	public static SettingsBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static SettingsBinding inflate(
			LayoutInflater inflater,
			ViewGroup parent,
			boolean attachToParent) {
		// Inflation does not attach, so the parent only shapes layout params; the manual addView
		// below requires a non-null parent when attachToParent is true.
		View root = inflater.inflate(R.layout.activity_settings, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static SettingsBinding bind(View rootView) {
		int id;
		// Every step records id before searching, so a break exits with the id that failed: if
		// about_view and feedback_view resolve but no_disturb_cb does not, the message names
		// no_disturb_cb and none of the later views are searched.
		missingId:
		{
			id = R.id.about_view;
			RelativeLayout aboutView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
			if (aboutView == null) {
				break missingId;
			}

			id = R.id.feedback_view;
			RelativeLayout feedbackView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
			if (feedbackView == null) {
				break missingId;
			}

			id = R.id.no_disturb_cb;
			CheckBox noDisturbCb = (CheckBox) ViewBindings.findChildViewById(rootView, id);
			if (noDisturbCb == null) {
				break missingId;
			}

			id = R.id.notification_cb;
			CheckBox notificationCb = (CheckBox) ViewBindings.findChildViewById(rootView, id);
			if (notificationCb == null) {
				break missingId;
			}

			id = R.id.notification_detail_cb;
			CheckBox notificationDetailCb = (CheckBox) ViewBindings.findChildViewById(rootView, id);
			if (notificationDetailCb == null) {
				break missingId;
			}

			id = R.id.notification_recommend_cb;
			CheckBox notificationRecommendCb = (CheckBox) ViewBindings.findChildViewById(rootView, id);
			if (notificationRecommendCb == null) {
				break missingId;
			}

			// The tv1 and tv3 fields carry the same names as their ids.
			id = R.id.tv1;
			TextView tv1 = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (tv1 == null) {
				break missingId;
			}

			id = R.id.tv3;
			TextView tv3 = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (tv3 == null) {
				break missingId;
			}

			id = R.id.tv_detail_weather;
			TextView tvDetailWeather = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (tvDetailWeather == null) {
				break missingId;
			}

			id = R.id.tv_personal_recommend;
			TextView tvPersonalRecommend = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (tvPersonalRecommend == null) {
				break missingId;
			}

			id = R.id.widget_set_view;
			RelativeLayout widgetSetView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
			if (widgetSetView == null) {
				break missingId;
			}

			// Reached only when every lookup above returned a view, so all constructor arguments
			// are non-null.
			return new SettingsBinding(
					(LinearLayout) rootView,
					aboutView,
					feedbackView,
					noDisturbCb,
					notificationCb,
					notificationDetailCb,
					notificationRecommendCb,
					tv1,
					tv3,
					tvDetailWeather,
					tvPersonalRecommend,
					widgetSetView);
		}
		// Only a break gets here; the int id is turned into its resource name for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
