/*
 * Gives typed access to the views of the activity_report_weather layout, whose root must be a
 * LinearLayout. Both inflate overloads end in bind, and a caller holding an already inflated root
 * can call bind directly. bind looks up each required child by id and either returns a filled
 * binding or throws naming the first view it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mm.aweather.R;

import androidx.viewbinding.ViewBindings;

/**
 * @enName ReportWeatherBinding
 * @zhName 天气上报（activity_report_weather 布局）
 */
public final class ReportWeatherBinding {
	/**
	 * Returned by getRoot; bind casts the view it is given to LinearLayout, so a root of another
	 * type fails with a ClassCastException.
	 */
	public final LinearLayout rootView;

	public final RecyclerView gridView;

	public final LinearLayout topView;

	public final ImageView backIv;

	public final TextView btnCommit, tvCity, titleTv;

	public ReportWeatherBinding(
			LinearLayout rootView,
			ImageView backIv,
			TextView btnCommit,
			RecyclerView gridView,
			TextView titleTv,
			LinearLayout topView,
			TextView tvCity) {
		this.rootView = rootView;
		this.backIv = backIv;
		this.btnCommit = btnCommit;
		this.gridView = gridView;
		this.titleTv = titleTv;
		this.topView = topView;
		this.tvCity = tvCity;
	}

	public LinearLayout getRoot() {
		return rootView;
	}

	public static ReportWeatherBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ReportWeatherBinding inflate(
			LayoutInflater inflater,
			ViewGroup parent,
			boolean attachToParent) {
		// Passing false lets the parent supply layout params without attaching; the root is then
		// added by hand, so parent must be non-null whenever attachToParent is true.
		View root = inflater.inflate(R.layout.activity_report_weather, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static ReportWeatherBinding bind(View rootView) {
		int id;
		// Each step sets id before its lookup, so a break leaves id naming the missing view: if
		// back_iv and btn_commit resolve but grid_view does not, id holds R.id.grid_view and the
		// later lookups are skipped.
		missingId:
		{
			id = R.id.back_iv;
			ImageView backIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (backIv == null) {
				break missingId;
			}

			id = R.id.btn_commit;
			TextView btnCommit = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (btnCommit == null) {
				break missingId;
			}

			id = R.id.grid_view;
			RecyclerView gridView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
			if (gridView == null) {
				break missingId;
			}

			id = R.id.title_tv;
			TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (titleTv == null) {
				break missingId;
			}

			id = R.id.top_view;
			LinearLayout topView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
			if (topView == null) {
				break missingId;
			}

			id = R.id.tv_city;
			TextView tvCity = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (tvCity == null) {
				break missingId;
			}

			return new ReportWeatherBinding(
					(LinearLayout) rootView,
					backIv,
					btnCommit,
					gridView,
					titleTv,
					topView,
					tvCity);
		}
		// Only a break reaches this line; the resource name makes the failing id readable in the
		// message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
