/*
 * Shows the privacy page in a WebView inside a dialog and reports whether the user agreed.
 * onCreate inflates the layout and wires the WebView so that a finished page replaces the progress
 * bar, while a main-frame error shows the error text instead. The agree button dismisses the
 * dialog and reports true; the disagree button reports false and leaves the dialog open. The
 * window is set to full width and three fifths of the screen height, and show then narrows the
 * width.
 */
package com.mm.weather.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mm.aweather.R;

import app.util.AppConfig;
import app.util.AppUtils;
import app.util.ScreenUtils;

/**
 * Dialog that cannot be cancelled, showing a web page with agree and disagree buttons. The choice
 * is reported through AgreeCallback.
 */
public class PrivacyDialog extends Dialog {

    /**
     * Set on the first main-frame load error and never reset, so from then on onPageFinished no
     * longer reveals the WebView.
     */
    private boolean isError = false;
    private Context context;
    AgreeCallback agreeCallback;

    public PrivacyDialog(Context context, final AgreeCallback agreeCallback) {
        super(context, R.style.styleDialog);
        this.agreeCallback = agreeCallback;
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_privacy, null);

        // For channel meta-data "1001" the disagree button gets a different label.
        if ("1001".equals(AppUtils.getMetaData(AppConfig.channelKey))){
            ((TextView)view.findViewById(R.id.not_agree_tv)).setText("退出App");
        }

        final ProgressBar progressBar = view.findViewById(R.id.progressBar);
        final TextView errorText = view.findViewById(R.id.error_tv);
        final WebView webView = view.findViewById(R.id.webview);
        // Back steps through the WebView's history first. Returning false lets the key through,
        // but the dialog is not cancellable, so back at the first page does nothing.
        webView.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                        return true;
                    }
                }
            }
            return false;
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // A page that finishes after an error still leaves the error text showing.
                if (!isError) {
                    webView.setVisibility(View.VISIBLE);
                    errorText.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    super.onPageFinished(view, url);
                }

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Failed subresources such as images or scripts are ignored; only a main-frame
                // failure switches to the error state.
                if (!request.isForMainFrame()) {
                    super.onReceivedError(view, request, error);
                    return;
                }
                isError = true;
                webView.setVisibility(View.INVISIBLE);
                errorText.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                super.onReceivedError(view, request, error);
            }

            @SuppressWarnings("deprecation")
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                isError = true;
                webView.setVisibility(View.INVISIBLE);
                errorText.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });

        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(true);
        view.findViewById(R.id.agree_tv).setOnClickListener(v -> {
            // The dialog is dismissed before the callback runs.
            dismiss();
            if (agreeCallback != null) {
                agreeCallback.agree(true);
            }
        });
        view.findViewById(R.id.not_agree_tv).setOnClickListener(v -> {
            // The dialog stays open; the callback decides what happens after a refusal.
            if (agreeCallback != null) {
                agreeCallback.agree(false);
            }
        });
        webView.loadUrl(AppConfig.privacyUrl);
        setContentView(view);
        // With both flags off, only the two buttons can close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height is three fifths of the screen, for example 1152px on a 1920px screen.
        lp.height = ScreenUtils.getScreenHeight(context) * 3 / 5;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void show() {
        // The width is applied after super.show(), which runs onCreate on first display, so it
        // overrides MATCH_PARENT: 295/375 of the screen width, for example 849px on a 1080px
        // screen.
        super.show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ScreenUtils.getScreenWidth(context) * 295 / 375;
        getWindow().setAttributes(lp);
    }

    /**
     * agree receives true from the agree button and false from the disagree button.
     */
    public interface AgreeCallback {
        void agree(boolean isAgree);
    }
}
