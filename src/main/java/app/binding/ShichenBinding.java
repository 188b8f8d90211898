/*
 * Gives typed access to the views of the activity_shichen layout, whose root must be a
 * LinearLayout. The inflate overloads build the tree and delegate to bind, which can also wrap a
 * root inflated elsewhere. bind resolves each required child by id and returns the binding only
 * when all are found; otherwise it throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mm.aweather.R;

import androidx.viewbinding.ViewBindings;

/**
 * @enName ShichenBinding
 * @zhName 时辰界面（activity_shichen 布局）
 */
public final class ShichenBinding {
	/**
	 * Returned by getRoot; bind casts the given view to LinearLayout, so a root of another type
	 * throws ClassCastException.
	 */
	public final LinearLayout rootView;

	public final ImageView back;

	public final RelativeLayout commonTitle;

	public final FrameLayout flCurrent;

	public final RecyclerView shichenRv;

	public final TextView rightBt, title;

	public ShichenBinding(
			LinearLayout rootView,
			ImageView back,
			RelativeLayout commonTitle,
			FrameLayout flCurrent,
			TextView rightBt,
			RecyclerView shichenRv,
			TextView title) {
		this.rootView = rootView;
		this.back = back;
		this.commonTitle = commonTitle;
		this.flCurrent = flCurrent;
		this.rightBt = rightBt;
		this.shichenRv = shichenRv;
		this.title = title;
	}

	public LinearLayout getRoot() {
		return rootView;
	}

	public static ShichenBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ShichenBinding inflate(
			LayoutInflater inflater,
			ViewGroup parent,
			boolean attachToParent) {
		// The parent only provides layout params here; attaching is done by hand below, which
		// needs a non-null parent when attachToParent is true.
		View root = inflater.inflate(R.layout.activity_shichen, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static ShichenBinding bind(View rootView) {
		int id;
		// id is set before each lookup so a break leaves the failing id in place: if back and
		// common_title resolve but fl_current does not, the message names fl_current and the
		// remaining views are skipped.
		missingId:
		{
			id = R.id.back;
			ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (back == null) {
				break missingId;
			}

			id = R.id.common_title;
			RelativeLayout commonTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
			if (commonTitle == null) {
				break missingId;
			}

			id = R.id.fl_current;
			FrameLayout flCurrent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
			if (flCurrent == null) {
				break missingId;
			}

			id = R.id.right_bt;
			TextView rightBt = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (rightBt == null) {
				break missingId;
			}

			id = R.id.shichen_rv;
			RecyclerView shichenRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
			if (shichenRv == null) {
				break missingId;
			}

			id = R.id.title;
			TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (title == null) {
				break missingId;
			}

			return new ShichenBinding(
					(LinearLayout) rootView,
					back,
					commonTitle,
					flCurrent,
					rightBt,
					shichenRv,
					title);
		}
		// Reached only through a break; the resource name makes the failing int id readable.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
