/*
 * A WebView that must be created with an Activity, because it uses that Activity's window, decor
 * view and dialogs. It sets up the page settings and installs its own clients, which forward title
 * and progress to an optional listener. When a page asks for a fullscreen view, such as a playing
 * video, showCustomView wraps that view in a black container on the decor view, hides the status
 * bar and can overlay a title bar with a back arrow. The bar fades out after two seconds and
 * toggles when the screen is tapped. hideCustomView undoes all of this and is reached from the
 * page, the arrow or the back key.
 */
package com.mm.weather.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.mm.aweather.R;

/**
 * 仅可以使用Activity作为上下文，其余类型暂不支持。
 */
public class H5VideoWebView extends WebView {

	/**
	 * Values for setTitleLocation. Only LEFT is tested, so any other value centres the title.
	 */
	public static final int LEFT = 0;
	public static final int CENTER = 1;

	/**
	 * Marker looked for in the page URL to build a fallback title.
	 */
	private static final String COM = "com";
	/**
	 * Passed straight to setMargins, so it is in pixels, not dp.
	 */
	private static final int DEFAULT_MARGIN = 20;

	/**
	 * 用于处理头部的消失问题。
	 */
	private Handler mHandler;

	/**
	 * 用于处理头部的消失问题。
	 */
	private Runnable mHideRun;

	/**
	 * 全屏时的容器View。
	 */
	private FrameLayout mFullContainerView;

	/**
	 * 自定义的全屏的View。
	 */
	private View mCustomView;
	/**
	 * Saved by showCustomView and told in hideCustomView that the fullscreen view is gone.
	 */
	private WebChromeClient.CustomViewCallback mCustomViewCallBack;

	/**
	 * 用于实现全屏
	 */
	private final FrameLayout.LayoutParams FULL_SCREEN_PARAMS = new FrameLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

	/**
	 * 是否显示头部的TitleView
	 */
	private boolean mIsShowTitleView = true;

	/**
	 * 所在的Activity
	 */
	private Activity mActivity;

	/**
	 * TitleView的内容
	 */
	private String mTitle;

	/**
	 * 是否显示。
	 */
	private boolean mTitleShow = false;

	/**
	 * 开始的透明度。
	 */
	private float mShowAlpha = 0f;

	/**
	 * 用于绘制头部的TitleView。
	 */

	private View mTitleView;

	/**
	 * 返回箭头的资源ID。
	 */
	private int mResourceId = -1;

	/**
	 * TitleView的高度。
	 */
	private int mHeight;

	/**
	 * Title距离返回按钮的margin距离。
	 */
	private int mTitleMargin = DEFAULT_MARGIN;

	/**
	 * 后退按钮左边的距离。
	 */
	private int mBackMargin = DEFAULT_MARGIN;

	/**
	 * Title的位置。
	 */
	private int mLocation = LEFT;

	/**
	 * Show and hide fades for the title bar; each one cancels the other before starting, so the
	 * two never run at once.
	 */
	private ObjectAnimator mShowAnimator;
	private ObjectAnimator mHideAnimator;

	/**
	 * Defaults come from initDefaultParam. The setters only affect a bar that createTitleView
	 * builds after they are called.
	 */
	private int mTitleViewBackground;
	private int mTitleColor;
	private int mTitleSize;
	private MyWebChromeClient mMyWebChromeClient;

	/**
	 * 生成TitleView
	 *
	 * @return TitleView
	 */
	private View createTitleView() {
		// Also stores the bar in mTitleView. It is a full-width RelativeLayout of height mHeight,
		// with the arrow on the left and the text either beside it or centred.
		mTitleView = new RelativeLayout(mActivity);
		mTitleView.setBackgroundColor(mTitleViewBackground);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.height = mHeight;
		params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		mTitleView.setLayoutParams(params);

		RelativeLayout.LayoutParams paramsImage = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
		);
		ImageView image = new ImageView(mActivity);
		// -1 means no custom arrow was set, so the built-in white back icon is used.
		if (mResourceId != -1) {
			image.setImageResource(mResourceId);
		} else {
			image.setImageResource(R.drawable.ic_back_white);
		}

		// A generated id is needed so the title can be placed RIGHT_OF the arrow.
		image.setId(View.generateViewId());
		image.setPadding(10, 10, 10, 10);
		image.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				hideCustomView();
			}
		});
		paramsImage.setMargins(mBackMargin, 0, 0, 0);
		paramsImage.addRule(RelativeLayout.CENTER_VERTICAL);
		paramsImage.addRule(RelativeLayout.LEFT_OF);
		image.setLayoutParams(paramsImage);
		((RelativeLayout) mTitleView).addView(image, paramsImage);

		RelativeLayout.LayoutParams text = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
		);
		TextView textView = new TextView(mActivity);
		textView.setTextColor(mTitleColor);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTitleSize);
		if (mLocation == LEFT) {
			text.addRule(RelativeLayout.RIGHT_OF, image.getId());
			text.addRule(RelativeLayout.CENTER_VERTICAL);
			text.setMargins(mTitleMargin, 0, 0, 0);
		} else {
			text.addRule(RelativeLayout.CENTER_IN_PARENT);
		}
		textView.setLayoutParams(text);
		String url = getUrl();
		if (TextUtils.isEmpty(mTitle) && !TextUtils.isEmpty(url)) {
			int comIndex = url.indexOf(COM);
			// 网址中没有"com"时不截取
			if (comIndex > 0) {
				mTitle = url.substring(0, comIndex - 1);
			}
		}
		textView.setText(mTitle);
		((RelativeLayout) mTitleView).addView(textView, text);
		return mTitleView;
	}

	/**
	 * dp转换像素点。
	 *
	 * @param dipValue dp值。
	 * @return 对应与dp大小的像素点。
	 */
	private int dip2px(float dipValue) {
		// Returns 0 when there is no Activity to read the density from.
		if (mActivity == null) {
			return 0;
		}
		float scale = mActivity.getApplicationContext().getResources().getDisplayMetrics().density;
		// Adding 0.5 rounds to the nearest pixel. Example: 44 dp at density 2.625 is 115.5, which
		// becomes 116.
		return (int) (dipValue * scale + 0.5f);
	}


	/**
	 * 隐藏自定義
	 */
	private void hideCustomView() {
		// Does nothing unless a fullscreen view is showing.
		if (mCustomView == null) {
			return;
		}
		// Restores the status bar and detaches the container before telling the page. It then
		// clears the title bar, so the next fullscreen builds a fresh one; this also drops a bar
		// given through setTitleView.
		setStatusBarVisibility(true);
		FrameLayout decor = (FrameLayout) mActivity.getWindow().getDecorView();
		decor.removeView(mFullContainerView);
		mFullContainerView = null;
		mCustomView = null;
		mCustomViewCallBack.onCustomViewHidden();
		mTitleView = null;

		mTitleShow = false;
		if (mHandler != null) {
			// Cancels a pending auto-fade and drops the handler, so the next hideTitleView creates
			// a new one.
			mHandler.removeCallbacks(mHideRun);
		}
		mHandler = null;
		this.setVisibility(View.VISIBLE);
	}

	/**
	 * Schedules the bar to fade out after two seconds. The first call creates the handler and
	 * runnable; later calls remove the pending run first, so each call restarts the countdown.
	 */
	private void hideTitleView() {
		if (mTitleView != null) {
			if (mHandler == null) {
				mHandler = new Handler();
				mHideRun = new Runnable() {
					@Override
					public void run() {
						// Marks the bar hidden, so the next tap on the container runs the show
						// branch.
						mTitleShow = false;
						ObjectAnimator alpha = ObjectAnimator.ofFloat(mTitleView, View.ALPHA, 1f, 0f);
						alpha.setDuration(1000);
						alpha.start();
					}
				};
				// 2秒后隐藏。
				mHandler.postDelayed(mHideRun, 2000);
			} else {
				if (mHideRun != null) {
					mHandler.removeCallbacks(mHideRun);
				}
				mHandler.postDelayed(mHideRun, 2000);
			}
		}
	}

	/**
	 * The 44 dp height needs mActivity, so this runs only after the constructor has set it.
	 */
	private void initDefaultParam() {
		mHeight = dip2px(44);
		mTitleViewBackground = mActivity.getResources().getColor(R.color.color_999999);
		mTitleColor = mActivity.getResources().getColor(R.color.white);
		mTitleSize = 14;
	}

	/**
	 * 初始化WebView
	 */
	private void initWebView() {
		initDefaultParam();
		WebSettings webSettings = getSettings();
		webSettings.setSupportZoom(true);
		// Playback waits for a user gesture; zoom is allowed, but the on-screen zoom buttons are
		// hidden.
		webSettings.setMediaPlaybackRequiresUserGesture(true);
		// 设置内置的缩放的控件图标
		webSettings.setBuiltInZoomControls(true);
		webSettings.setDisplayZoomControls(false);
		webSettings.setAllowFileAccess(true);
		webSettings.setAllowContentAccess(true);
		//缩放至屏幕大小
		webSettings.setLoadWithOverviewMode(true);
		//文字不随系统缩放
		webSettings.setTextZoom(100);
		webSettings.setUseWideViewPort(true);
		webSettings.setSupportMultipleWindows(false);
		webSettings.setLoadsImagesAutomatically(true);
		webSettings.setBlockNetworkImage(false);
		webSettings.setBlockNetworkLoads(false);
		// JavaScript, DOM storage and geolocation are enabled for the page's scripts; mixed
		// content below follows the compatibility mode.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setPluginState(WebSettings.PluginState.ON);
		webSettings.setDomStorageEnabled(true);
		webSettings.setGeolocationEnabled(true);
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		//支持缩放
		webSettings.setBuiltInZoomControls(true);
		webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

		WebViewClient webViewClient = new WebViewClient() {
			// Defers to the default WebViewClient handling of the certificate error.
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				super.onReceivedSslError(view, handler, error);
			}
		};

		setWebViewClient(webViewClient);

		// Sends fullscreen enter and exit to showCustomView and hideCustomView, shows alerts in
		// the app's own dialog, and passes progress and title on to mMyWebChromeClient after the
		// default handling.
		WebChromeClient chromeClient = new WebChromeClient() {
			@Override
			public View getVideoLoadingProgressView() {
				return super.getVideoLoadingProgressView();
			}

			@Override
			public void onHideCustomView() {
				hideCustomView();
			}

			@Override
			public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
				// Shows the dialog_wx_tip layout with the message, and its bottom view dismisses
				// it.
				final AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext(), R.style.styleDialog);
				builder.setView(R.layout.dialog_wx_tip);
				final AlertDialog dialog = builder.create();
				dialog.show();
				final Window window = dialog.getWindow();
				TextView messageTv = window.findViewById(R.id.message);
				messageTv.setText(message);
				View textView = (View) window.findViewById(R.id.bottom_view);
				textView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				// The alert is confirmed at once, so the script resumes without waiting for the
				// dialog. Returning true stops the WebView from showing its default alert.
				result.confirm();
				return true;
			}

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
				if (mMyWebChromeClient != null) {
					mMyWebChromeClient.onProgressChanged(view, newProgress);
				}
			}

			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				if (mMyWebChromeClient != null) {
					mMyWebChromeClient.onReceivedTitle(view, title);
				}
			}

			@Override
			public void onShowCustomView(View view, CustomViewCallback callback) {
				showCustomView(view, callback);
			}
		};

		setWebChromeClient(chromeClient);

	}

	private void setStatusBarVisibility(boolean visible) {
		int flag = visible ? 0 :
				WindowManager.LayoutParams.FLAG_FULLSCREEN;
		// FLAG_FULLSCREEN is the mask, so passing 0 clears it and passing the flag sets it.
		mActivity.getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	// 监听后退键
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Back first leaves fullscreen, then goes back in page history, and finishes the Activity
		// only when there is no history. The back key is always consumed.
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				if (mCustomView != null) {
					hideCustomView();
				} else {
					if (this.canGoBack()) {
						this.goBack();
					} else {
						mActivity.finish();
					}
				}
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	public void setBackLeftMargin(int margin) {
		mBackMargin = margin;
	}

	public void setBackResource(int resourceId) {
		mResourceId = resourceId;
	}

	/**
	 * 设置Title的高度
	 *
	 * @param height 定义的高度
	 */
	public void setHeight(int height) {
		// The height is taken as pixels.
		setHeight(height, false);
	}

	/**
	 * 是否设置全屏后display
	 *
	 * @param isShowTitleView 是否显示
	 */
	public void setIsShowTitleView(boolean isShowTitleView) {
		// Read only in showCustomView, so it applies to the next fullscreen.
		mIsShowTitleView = isShowTitleView;
	}

	public void setMyWebChromeClient(MyWebChromeClient myWebChromeClient) {
		mMyWebChromeClient = myWebChromeClient;
	}

	/**
	 * 设置标题title的内容
	 *
	 * @param title title。
	 */
	public void setTitle(String title) {
		// Set this before fullscreen, or the URL-based fallback in createTitleView is used
		// instead.
		mTitle = title;
	}

	public void setTitleColor(int titleColor) {
		mTitleColor = titleColor;
	}

	/**
	 * title左边的距离。
	 *
	 * @param margin margin
	 */
	public void setTitleLeftMargin(int margin) {
		mTitleMargin = margin;
	}

	/**
	 * 设置Title的位置。
	 *
	 * @param location LEFT或CENTER。
	 */
	public void setTitleLocation(int location) {
		mLocation = location;
	}

	/**
	 * 设置自定义的TitleView。
	 *
	 * @param titleView View
	 */
	public void setTitleView(View titleView) {
		// Used instead of the built bar on the next fullscreen, then cleared by hideCustomView.
		mTitleView = titleView;
	}

	public void setTitleViewBackground(int titleViewBackground) {
		mTitleViewBackground = titleViewBackground;
	}

	/**
	 * The size is in sp, applied with COMPLEX_UNIT_SP.
	 */
	public void setmTitleSize(int mTitleSize) {
		this.mTitleSize = mTitleSize;
	}

	/**
	 * 显示自定义的View
	 *
	 * @param view     View。
	 * @param callback CustomViewCallback。
	 */
	public void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
		// Only one fullscreen view is allowed. A second request is refused by telling its callback
		// at once that the view is hidden.
		if (mCustomView != null) {
			if (callback != null) {
				callback.onCustomViewHidden();
			}
			return;
		}
		FrameLayout decor = (FrameLayout) mActivity.getWindow().getDecorView();
		decor.setBackgroundColor(Color.BLACK);
		// The container toggles the bar on each ACTION_DOWN, then still passes the event to its
		// children through super.
		mFullContainerView = new FrameLayout(mActivity) {
			@Override
			public boolean dispatchTouchEvent(MotionEvent ev) {
				if (ev.getAction() == MotionEvent.ACTION_DOWN && mTitleView != null) {
					// Show branch: it cancels any hide fade, fades in from mShowAlpha over one
					// second and restarts the two-second auto-hide.
					if (!mTitleShow) {
						// 展示标题。
						mTitleShow = true;
						if (mHideAnimator != null) {
							mHideAnimator.cancel();
						}
						mShowAnimator = ObjectAnimator.ofFloat(mTitleView, View.ALPHA, mShowAlpha, 1f);
						mShowAnimator.setDuration(1000);
						mShowAnimator.start();
						hideTitleView();
					} else {
						// Hide branch: it cancels any show fade, fades to 0 over one second and
						// removes the pending auto-hide.
						mTitleShow = false;
						if (mShowAnimator != null) {
							mShowAnimator.cancel();
						}
						mHideAnimator = ObjectAnimator.ofFloat(mTitleView, View.ALPHA, 1f, 0f);
						mHideAnimator.addListener(new AnimatorListenerAdapter() {
							@Override
							public void onAnimationEnd(Animator animation) {
								// onAnimationEnd also runs when the fade is cancelled, so
								// mShowAlpha keeps the alpha it stopped at. The next fade-in then
								// starts from there instead of jumping.
								mShowAlpha = (float) ((ObjectAnimator) animation).getAnimatedValue();
								super.onAnimationEnd(animation);
							}
						});
						mHideAnimator.setDuration(1000);
						mHideAnimator.start();

						if (mHideRun != null) {
							mHandler.removeCallbacks(mHideRun);
						}
					}
				}
				return super.dispatchTouchEvent(ev);
			}
		};
		mFullContainerView.setBackgroundColor(Color.BLACK);
		mFullContainerView.addView(view, FULL_SCREEN_PARAMS);
		// When the bar is enabled it starts visible, and the two-second countdown begins at once.
		if (mIsShowTitleView) {
			if (mTitleView == null) {
				mTitleView = createTitleView();
			}
			mFullContainerView.addView(mTitleView);
			mTitleShow = true;
			// 2秒后隐藏标题。
			hideTitleView();
		}
		decor.addView(mFullContainerView, FULL_SCREEN_PARAMS);
		// A non-null mCustomView marks fullscreen as active for back handling and for refusing a
		// second request.
		mCustomView = view;
		setStatusBarVisibility(false);
		mCustomViewCallBack = callback;
	}

	/**
	 * 设置Title的高度
	 *
	 * @param height 高度。
	 * @param isDp   是否按dp转换为像素。
	 */
	public void setHeight(int height, boolean isDp) {
		// When isDp is true, dip2px converts the value using the Activity's density.
		if (isDp) {
			mHeight = dip2px(height);
		} else {
			mHeight = height;
		}
	}

	/**
	 * Optional listener that receives title and progress after the internal chrome client's
	 * default handling.
	 */
	public interface MyWebChromeClient {
		void onReceivedTitle(WebView view, String title);

		void onProgressChanged(WebView view, int newProgress);
	}

	/**
	 * A non-Activity context throws IllegalArgumentException before any setup. mActivity has to be
	 * set before initWebView, which reads resources through it.
	 */
	public H5VideoWebView(Context context) {
		super(context);
		if (context instanceof Activity) {
			mActivity = (Activity) context;
		} else {
			throw new IllegalArgumentException("context must be Activity");
		}
		initWebView();
	}

	public H5VideoWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (context instanceof Activity) {
			mActivity = (Activity) context;
		} else {
			throw new IllegalArgumentException("context must be Activity");
		}
		initWebView();
	}

	public H5VideoWebView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		if (context instanceof Activity) {
			mActivity = (Activity) context;
		} else {
			throw new IllegalArgumentException("context must be Activity");
		}
		initWebView();
	}

}
