/*
 * Binds the web screen's H5VideoWebView, title text and WebProgress bar into the activity, and
 * clears them on an unbind that may run only once.
 */
package com.mm.weather.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mm.aweather.R;
import com.mm.weather.views.H5VideoWebView;
import com.mm.weather.views.WebProgress;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    // The layout view must be an H5VideoWebView, not just any WebView, or the type check fails.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", H5VideoWebView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", WebProgress.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Unbind clears only the field; it does not stop or destroy the web view itself.
    target.mWebView = null;
    target.mTitleTv = null;
    target.mProgressBar = null;
  }
}
