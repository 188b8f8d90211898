/*
 * Holds typed references to the views of the activity_webview layout, so callers avoid repeated
 * lookups. Both inflate overloads build the view tree and pass it to bind, which finds each
 * required child by ID in a fixed order and throws on the first one that is absent. The included
 * title bar is wrapped in its own TitleBarBinding and is not kept as a raw view. All fields are
 * final and are set only by the constructor.
 */
package com.mm.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.aweather.R;
import com.mm.weather.views.H5VideoWebView;
import com.mm.weather.views.WebProgress;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WebProgress progressBar;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final H5VideoWebView webView;

  public ActivityWebviewBinding(@NonNull LinearLayout rootView, @NonNull WebProgress progressBar,
      @NonNull TitleBarBinding titleBar, @NonNull H5VideoWebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false even when a parent is given means the parent only
    // supplies layout parameters and the returned view is the layout's own root, which is what
    // bind must receive; the parent is attached by hand below.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so breaking out of this labeled block
    // leaves id naming the view that was not found.
    missingId: {
      id = R.id.progressBar;
      WebProgress progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar child is handed to TitleBarBinding.bind, and that binding is what the field
      // holds.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.web_view;
      H5VideoWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityWebviewBinding((LinearLayout) rootView, progressBar, binding_titleBar,
          webView);
    }
    // Reached only after a failed lookup; getResourceName turns the numeric ID into a readable
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
