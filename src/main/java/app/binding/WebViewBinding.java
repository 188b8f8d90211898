/*
 * Binds the web-view screen layout. inflate builds R.layout.activity_webview, and bind collects a
 * progress view, an included title bar and the web view from it. The title bar is not stored as a
 * raw view but wrapped in its own TitleBarBinding, so callers reach its children through that
 * nested binding. Any missing required id makes bind throw a NullPointerException naming that
 * resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mm.aweather.R;
import com.mm.weather.views.H5VideoWebView;
import com.mm.weather.views.WebProgress;

import androidx.viewbinding.ViewBindings;

public final class WebViewBinding {
    public final LinearLayout root;

    public final WebProgress progressBar;

    public final TitleBarBinding titleBar;

    public final H5VideoWebView webView;

    public WebViewBinding(LinearLayout root, WebProgress progressBar, TitleBarBinding titleBar,
                          H5VideoWebView webView) {
        this.root = root;
        this.progressBar = progressBar;
        this.titleBar = titleBar;
        this.webView = webView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static WebViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                         boolean attachToParent) {
        // attachToRoot stays false so bind receives this layout's root; attaching, when requested,
        // is done by addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WebViewBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.progressBar;
            WebProgress progressBar = (WebProgress) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.title_bar;
            // Fetched as a plain View because it is handed to TitleBarBinding.bind next, which
            // binds the views inside it.
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // Runs only after the null check above, so TitleBarBinding.bind is never given null;
            // its result, not the raw view, is what the titleBar field holds.
            TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

            id = R.id.web_view;
            H5VideoWebView webView = (H5VideoWebView) ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout for this cast to succeed.
            return new WebViewBinding((LinearLayout) rootView, progressBar, binding_titleBar,
                    webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
