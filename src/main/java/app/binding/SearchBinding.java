/*
 * Gives typed access to the views of the activity_search layout, whose root must be a
 * LinearLayout. Both inflate overloads create the view tree and hand it to bind, and bind can also
 * wrap a root the caller inflated elsewhere. bind resolves each required child in a fixed order,
 * builds the binding only when all are found, and otherwise throws with the resource name of the
 * first missing id. Every field is final and set once in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.aweather.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import androidx.viewbinding.ViewBindings;
import me.dkzwm.widget.srl.MaterialSmoothRefreshLayout;

/**
 * @enName SearchBinding
 * @zhName 搜索页（activity_search 布局）
 */
public final class SearchBinding {
	/**
	 * The layout root, returned by getRoot; bind casts the incoming view to LinearLayout, so a
	 * root of any other type throws ClassCastException there.
	 */
	public final LinearLayout rootView;

	public final ImageView actTitleMainLeftIv, deleteBtn;

	public final TextView btnCancel;

	public final FrameLayout btnClear;

	public final EditText etSearch;

	public final TagFlowLayout flowHot;

	public final NestedScrollView nestedScrollView;

	public final RecyclerView recyclerView;

	public final MaterialSmoothRefreshLayout refreshLayout;

	public final LinearLayout searchHistory;

	/**
	 * Declared as a plain View, so bind applies no cast and any view type carrying the top_view id
	 * is accepted.
	 */
	public final View topView;

	public SearchBinding(
			LinearLayout rootView,
			ImageView actTitleMainLeftIv,
			TextView btnCancel,
			FrameLayout btnClear,
			ImageView deleteBtn,
			EditText etSearch,
			TagFlowLayout flowHot,
			NestedScrollView nestedScrollView,
			RecyclerView recyclerView,
			MaterialSmoothRefreshLayout refreshLayout,
			LinearLayout searchHistory,
			View topView) {
		this.rootView = rootView;
		this.actTitleMainLeftIv = actTitleMainLeftIv;
		this.btnCancel = btnCancel;
		this.btnClear = btnClear;
		this.deleteBtn = deleteBtn;
		this.etSearch = etSearch;
		this.flowHot = flowHot;
		this.nestedScrollView = nestedScrollView;
		this.recyclerView = recyclerView;
		this.refreshLayout = refreshLayout;
		this.searchHistory = searchHistory;
		this.topView = topView;
	}

	public LinearLayout getRoot() {
		return rootView;
	}

	public static SearchBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static SearchBinding inflate(
			LayoutInflater inflater,
			ViewGroup parent,
			boolean attachToParent) {
		// The parent is used only for layout params during inflation; attaching happens in the
		// next step, so a true attachToParent with a null parent fails at addView.
		View root = inflater.inflate(R.layout.activity_search, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static SearchBinding bind(View rootView) {
		int id;
		// id is assigned before every lookup so that, after a break, it still holds the id that
		// failed; for example, if etSearch is absent, id equals R.id.etSearch and flowHot and the
		// views after it are never searched.
		missingId:
		{
			// Field names do not always match their ids: actTitleMainLeftIv comes from
			// act_title_main_left, and nestedScrollView, recyclerView and refreshLayout come from
			// ids with an m prefix, so renaming a layout id means changing the matching line here.
			id = R.id.act_title_main_left;
			ImageView actTitleMainLeftIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (actTitleMainLeftIv == null) {
				break missingId;
			}

			id = R.id.btnCancel;
			TextView btnCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (btnCancel == null) {
				break missingId;
			}

			id = R.id.btn_clear;
			FrameLayout btnClear = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
			if (btnClear == null) {
				break missingId;
			}

			id = R.id.delete_btn;
			ImageView deleteBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (deleteBtn == null) {
				break missingId;
			}

			id = R.id.etSearch;
			EditText etSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
			if (etSearch == null) {
				break missingId;
			}

			id = R.id.flowHot;
			TagFlowLayout flowHot = (TagFlowLayout) ViewBindings.findChildViewById(rootView, id);
			if (flowHot == null) {
				break missingId;
			}

			id = R.id.mNestedScrollView;
			NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
			if (nestedScrollView == null) {
				break missingId;
			}

			id = R.id.mRecyclerView;
			RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
			if (recyclerView == null) {
				break missingId;
			}

			id = R.id.mRefreshLayout;
			MaterialSmoothRefreshLayout refreshLayout = (MaterialSmoothRefreshLayout) ViewBindings.findChildViewById(rootView, id);
			if (refreshLayout == null) {
				break missingId;
			}

			id = R.id.search_history;
			LinearLayout searchHistory = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
			if (searchHistory == null) {
				break missingId;
			}

			id = R.id.top_view;
			// No cast is needed because the field type is View.
			View topView = ViewBindings.findChildViewById(rootView, id);
			if (topView == null) {
				break missingId;
			}

			return new SearchBinding(
					(LinearLayout) rootView,
					actTitleMainLeftIv,
					btnCancel,
					btnClear,
					deleteBtn,
					etSearch,
					flowHot,
					nestedScrollView,
					recyclerView,
					refreshLayout,
					searchHistory,
					topView);
		}
		// Only a break reaches this line; the resource name turns the stored int id into readable
		// text for the exception.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
