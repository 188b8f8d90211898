/*
 * Hosts a web page in a WebView: launchers put the URL, a title and optional colour or
 * title-replacement flags into the intent, and onCreate reads them, styles the title bar and then
 * calls initWebSettings, which wires every client and listener before loading the URL. The page's
 * scripts reach the activity through a JsBridge, which can ask for a rewarded ad whose result is
 * sent back as a JavaScript call. Links are routed by WebPageClient: http and https links stay in
 * the WebView with a running Referer header, and other schemes go out as view intents. Downloads
 * go through handleDownload, which asks for storage permission through a bottom dialog when it is
 * missing; the activity-wide downloadEnabled flag can turn them off.
 */
package com.mm.weather.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ads.DownloadHelper;
import app.ads.JsBridge;
import app.ads.RewardAdHelper;
import app.ads.StatusBarUtil;
import com.mm.weather.activity.BaseActivity2;
import app.binding.WebViewBinding;
import app.util.Logger;

import com.haibin.calendarview.LogUtils;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.ToastManage;
import com.mm.aweather.R;
import com.mm.weather.views.H5VideoWebView;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class WebActivity extends BaseActivity2 implements JsBridge.RewardedVideoListener {

    private WebViewBinding binding;
    private String url;
    private String title;
    /**
     * Optional colour string from the intent; when present it must parse with Color.parseColor, or
     * onCreate throws.
     */
    private String color;
    /**
     * When true, page titles may overwrite the title passed in the intent; see onReceivedTitle.
     */
    private boolean replaceTitle;

    /**
     * No colour extra is set, so onCreate falls back to the title_bar_color resource for the
     * status bar.
     */
    public static void startWithTitle(Context context, String url, String title) {
        Intent starter = new Intent(context, WebActivity.class);
        starter.putExtra("url", url);
        starter.putExtra("title", title);
        context.startActivity(starter);
    }


    public static void startWithColor(Context context, String url, String title, String color) {
        Intent starter = new Intent(context, WebActivity.class);
        starter.putExtra("url", url);
        starter.putExtra("title", title);
        starter.putExtra("color", color);
        context.startActivity(starter);
    }


    public static void startWithReplaceTitle(Context context, String url, String title,boolean replaceTitle) {
        Logger.log("recetitle:"+title);
        Intent starter = new Intent(context, WebActivity.class);
        starter.putExtra("url", url);
        starter.putExtra("title", title);
        starter.putExtra("replaceTitle", replaceTitle);
        context.startActivity(starter);
    }

    /**
     * Cleared once the custom app link is opened in shouldOverrideUrlLoading, and never set back,
     * so every later download request on this screen is ignored.
     */
    private boolean downloadEnabled = true;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding =  WebViewBinding.inflate(getLayoutInflater());
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        color = getIntent().getStringExtra("color");
        replaceTitle = getIntent().getBooleanExtra("replaceTitle",false);

        // Tints the status bar before setContentView; the same colour check is repeated below
        // because the title bar views exist only after the binding is inflated.
        if(TextUtils.isEmpty(color)) {
            StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.title_bar_color));
        } else {
            StatusBarUtil.setStatusBarColor(this, Color.parseColor(color));
        }

        setContentView(binding.getRoot());
        // A custom background colour also switches the back icon and the title text to a fixed
        // colour.
        if(!TextUtils.isEmpty(color)) {
            binding.titleBar.titleBar.setBackgroundColor(Color.parseColor(color));
            binding.titleBar.backIv.setColorFilter(Color.parseColor("#B98441"));
            binding.titleBar.titleTv.setTextColor(Color.parseColor("#B98441"));
        }
        binding.titleBar.titleTv.setText(title);
        binding.titleBar.backIv.setOnClickListener(this::closeActivity);
        initWebSettings();
    }

    private void closeActivity(View view) {
        finish();
    }

    @Override
    public void onRewardedVideoRequested(String rewarded) {
        LogUtils.e("webview","loadRewardedVideoAd~ type= " + rewarded);
        // View.post runs the Runnable on the main thread, so the ad helper is built and the result
        // script is sent from there.
        binding.webView.post(new Runnable() {
            @Override
            public void run() {
                RewardAdHelper rewardAdHelper = new RewardAdHelper(WebActivity.this);
                rewardAdHelper.loadAd(new RewardAdHelper.RewardListener() {
                    @Override
                    public void onState(boolean isLoad) {
                        // The page receives 0 when the ad loaded and 1 when it did not; for
                        // example, isLoad false produces "javascript:onRewardedVideoAdState(1)".
                        binding.webView.loadUrl("javascript:onRewardedVideoAdState(" + (isLoad ? 0 : 1) + ")");
                    }
                });
            }
        });
    }


    /**
     * 处理后退事件
     *
     * @return true = 后退成功
     */
    public boolean handleBackNavigation() {
        // Returns true when the WebView consumed the back step, so the caller must not also close
        // the screen.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView history first; the activity closes only when there is no earlier
        // page.
        if (handleBackNavigation()) {
            return;
        }
        super.onBackPressed();
    }

    public final void initWebSettings() {

        WebSettings settings = binding.webView.getSettings();
        // JavaScript must be on for both the page and the jsBridge interface to work.
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true); // 起支持缩放
        settings.setUseWideViewPort(true); // 图片自适应手机屏幕
        settings.setLoadWithOverviewMode(true); // 图片自适应手机屏幕
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // Geolocation data is kept in an app-private "database" directory.
        String databasePath = this.getApplicationContext()
                .getDir("database", Context.MODE_PRIVATE).getPath();
        settings.setGeolocationDatabasePath(databasePath);
        settings.setGeolocationEnabled(true);
        binding.webView.setWebViewClient(new WebPageClient());
        // Page scripts reach the bridge under the name jsBridge; the activity is passed both as
        // the context and as the rewarded-video listener.
        binding.webView.addJavascriptInterface(new JsBridge(this, this), "jsBridge");

        binding.webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
          handleDownload(url, userAgent, contentDisposition, mimetype, contentLength);});

        binding.webView.setMyWebChromeClient(new H5VideoWebView.MyWebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // At 100 the WebView is shown, image loading is unblocked and the progress bar is
                // hidden; the final progress value is still passed to the bar afterwards.
                if(progress >= 100){
                    binding.webView.setVisibility(View.VISIBLE);
                    binding.webView.getSettings().setBlockNetworkImage(false);
                    binding.progressBar.hide();
                }
                binding.progressBar.setWebProgress(progress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (!TextUtils.isEmpty(title)) {
                    // Titles that are themselves valid URLs are skipped, so the bar never shows a
                    // raw address.
                    if (URLUtil.isValidUrl(title)) {
                        return;
                    }

                    // With no title from the intent, any page title is used; with an intent title,
                    // it is replaced only when replaceTitle is set and the page title lacks the
                    // filtered prefix.
                    if (TextUtils.isEmpty(WebActivity.this.title)) {
                        binding.webView.setTitle(title);
                        binding.titleBar.titleTv.setText(title);
                    } else if(replaceTitle){
                        if(!title.startsWith("m.partner.example")) {
                            binding.webView.setTitle(title);
                            binding.titleBar.titleTv.setText(title);
                        }
                    }
                }
            }
        });

        // Loaded last so the clients, bridge and download listener are all in place for the first
        // page.
        binding.webView.loadUrl(url);
    }

    private void handleDownload(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Once the app link has been opened, downloads are dropped silently.
        if (!downloadEnabled) {
            return;
        }
        RxPermissions rxPermissions = new RxPermissions(WebActivity.this);
        // With permission already granted the file is fetched at once; otherwise a confirm dialog
        // asks before requesting it.
        if (rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            DownloadHelper.downloadFileIfMounted(WebActivity.this, url, contentDisposition, mimetype);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(WebActivity.this);
            View inflate = View.inflate(WebActivity.this, R.layout.alert_dialog_store2, null);
            builder.setView(inflate);
            final AlertDialog show = builder.create();
            inflate.findViewById(R.id.confirm_button)
                    .setOnClickListener(new DownloadConfirmListener(WebActivity.this, show, url, contentDisposition, mimetype));
            show.setCanceledOnTouchOutside(false);
            // Back closes the dialog, and touching outside it does nothing.
            show.setOnKeyListener(new DialogBackKeyListener(WebActivity.this));
            show.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            show.getWindow().setGravity(Gravity.BOTTOM);
            show.show();
        }
    }

    public class WebPageClient extends WebViewClient {
        /**
         * One header map is reused for every load; each http(s) navigation overwrites its Referer
         * entry.
         */
        private final Map<String, String> extraHeaders = new HashMap<>();
        /**
         * Starts as the URL the activity was opened with, then follows each link loaded in
         * shouldOverrideUrlLoading.
         */
        private String referer = WebActivity.this.url; // 其实就是wx.tenpay.com的时候 需要上一个url作为头部信息

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            String title = view.getTitle();
            if (!TextUtils.isEmpty(title)) {
                // Fills the title bar after load only when no title came in the intent, in the
                // same way as onReceivedTitle.
                if (TextUtils.isEmpty(WebActivity.this.title)) {
                    binding.titleBar.titleTv.setText(title);
                }
            }
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            //证书问题时调用
            super.onReceivedSslError(view, handler, error);
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            LogUtils.e("webview","override url =="+url);

            // The exact custom-scheme URL is handed to the system; success disables downloads, and
            // failure falls back to the default WebView handling.
            if (url.equals("sampleapp://app/data")) {
                try {
                    Intent intent_phone0o = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent_phone0o.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent_phone0o);
                    downloadEnabled = false;
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
            // For example, the first link tapped is loaded with Referer set to the start URL, then
            // becomes the Referer for the next link.
            if (url.startsWith("http:") || url.startsWith("https:")) {
                extraHeaders.put("Referer", referer);
                view.loadUrl(url, extraHeaders);
                referer = url;
                return true;
            } else {
                // Any other scheme goes to whatever app handles it; failures are only printed, and
                // the WebView never loads such a URL itself.
                try {
                    Intent intent_phone0o = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent_phone0o.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    // title here is the activity's intent title; when it contains the marker text,
                    // this screen closes before the external app opens.
                    if(title != null && title.contains("微信客服")){
                        finish();
                    }

                    startActivity(intent_phone0o);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Both non-custom branches return true, so the WebView never navigates on its own.
            return true;
        }
    }


    /**
     * Bound to the dialog's confirm button; it closes the dialog, then requests storage permission
     * and downloads when it is granted.
     */
    public class DownloadConfirmListener implements View.OnClickListener {
        private final WebActivity activity;
        private final android.app.AlertDialog dialog;
        private final String url;
        private final String contentDisposition;
        private final String mimetype;

        public DownloadConfirmListener(WebActivity activity, android.app.AlertDialog show, String url, String contentDisposition, String mimetype) {
            this.activity = activity;
            dialog = show;
            this.url = url;
            this.contentDisposition = contentDisposition;
            this.mimetype = mimetype;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
            {
                try {
                    RxPermissions rxPermissions = new RxPermissions(this.activity);
                    // The request is asynchronous, and its result arrives in
                    // PermissionResultObserver.onNext.
                    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new PermissionResultObserver(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        private class PermissionResultObserver implements Observer<Boolean> {
            private final DownloadConfirmListener confirmListener;

            public PermissionResultObserver(DownloadConfirmListener confirmListener) {
                this.confirmListener = confirmListener;
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(Boolean permission) {
                // On grant the same download path as the already-granted case is used; on denial
                // only a toast is shown.
                if (permission) {
                    DownloadHelper.downloadFileIfMounted(confirmListener.activity, confirmListener.url, confirmListener.contentDisposition, confirmListener.mimetype);
                } else {
                    ToastManage.s(confirmListener.activity, "获取权限失败");
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {

            }
        }
    }

    public class DialogBackKeyListener implements DialogInterface.OnKeyListener {
        private final WebActivity activity;

        public DialogBackKeyListener(WebActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            //按下的如果是BACK
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog.dismiss();
            }
            // Returning false leaves the key event unconsumed after the dialog is dismissed.
            return false;
        }
    }


}
