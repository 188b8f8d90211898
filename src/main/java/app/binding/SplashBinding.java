/*
 * Gives typed access to the views of the activity_splash layout, whose root must be a
 * RelativeLayout. Both inflate overloads end in bind, which finds the two required children by id
 * and throws naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mm.aweather.R;

import androidx.viewbinding.ViewBindings;

/**
 * @enName SplashBinding
 * @zhName 启动页（activity_splash 布局）
 */
public final class SplashBinding {
	public final RelativeLayout rootView;

	public final ImageView adImgIv;

	public final FrameLayout splashContainer;

	/**
	 * Refers to the same object as rootView; bind passes the root for both fields.
	 */
	public final RelativeLayout splashRoot;

	public SplashBinding(
			RelativeLayout rootView,
			ImageView adImgIv,
			FrameLayout splashContainer,
			RelativeLayout splashRoot) {
		this.rootView = rootView;
		this.adImgIv = adImgIv;
		this.splashContainer = splashContainer;
		this.splashRoot = splashRoot;
	}

	public RelativeLayout getRoot() {
		return rootView;
	}

	public static SplashBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static SplashBinding inflate(
			LayoutInflater inflater,
			ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(R.layout.activity_splash, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static SplashBinding bind(View rootView) {
		int id;
		missingId:
		{
			// As in the other lookups, id is set first so a break leaves the missing id available
			// to the error message below.
			id = R.id.ad_img_iv;
			ImageView adImgIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (adImgIv == null) {
				break missingId;
			}

			id = R.id.splash_container;
			FrameLayout splashContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
			if (splashContainer == null) {
				break missingId;
			}

			// splashRoot is the root itself, so it is not searched for among the children.
			return new SplashBinding(
					(RelativeLayout) rootView,
					adImgIv,
					splashContainer,
					/* splashRoot= */ (RelativeLayout) rootView);
		}
		// Reached only through a break.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
