package com.mm.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.mm.weather.activity.MainActivity;
import com.mm.weather.activity.SplashActivity;
import com.mm.weather.activity.WebActivity;
import com.mm.weather.bean.PushBean;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import app.ads.JsBridge;
import app.util.AppConfig;
import stubserver.StubServer;

/** The web page, its JS bridge and external links; a push's web page. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    private static String base;

    @BeforeClass
    public static void server() throws Exception {
        AppRun.startServer();
        base = AppConfig.tinyBaseUrl;
    }

    @Before
    public void freshInstall() {
        AppRun.freshInstall();
    }

    @AfterClass
    public static void stop() {
        StubServer.stop();
    }

    private static WebActivity open(Intent intent) {
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    @Test
    public void aPushWithAWebPageOpensItWithItsTitle() {
        ActivityController<MainActivity> main = TabNav.openMainController();
        String url = base + "web/push/1.html";
        Intent push = new Intent(main.get(), MainActivity.class)
                .putExtra("message_body", new PushBean("1", "今日提醒", "内容", url, "", ""));
        main.newIntent(push);
        Intent started = AppRun.nextStarted();
        assertNotNull(started);
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());

        WebActivity web = open(started);
        ShadowWebView shadow = shadowOf((android.webkit.WebView) web.findViewById(com.mm.aweather.R.id.web_view));
        assertEquals(url, shadow.getLastLoadedUrl());
        assertEquals("今日提醒", ((android.widget.TextView) web.findViewById(com.mm.aweather.R.id.title_tv)).getText().toString());
    }

    @Test
    public void aPushNamingAnActivityOpensThatActivityAndNoPage() {
        ActivityController<MainActivity> main = TabNav.openMainController();
        main.newIntent(new Intent(main.get(), MainActivity.class).putExtra("message_body",
                new PushBean("2", "t", "c", base + "web/push/2.html", SplashActivity.class.getName(), "")));
        Intent started = AppRun.nextStarted();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(null, AppRun.nextStarted());
    }

    @Test
    public void theRewardedVideoRequestIsAnsweredThroughTheAdSdk() {
        Intent intent = new Intent(AppRun.app(), WebActivity.class).putExtra("url", base + "web/a.html");
        WebActivity web = open(intent);
        ShadowWebView shadow = shadowOf((android.webkit.WebView) web.findViewById(com.mm.aweather.R.id.web_view));
        JsBridge bridge = (JsBridge) shadow.getJavascriptInterface("jsBridge");
        bridge.loadRewardedVideoAd("1");
        // The ad stand-in has no video, so the page hears state 1 (not loaded).
        assertTrue(AppRun.waitFor(() -> "javascript:onRewardedVideoAdState(1)".equals(shadow.getLastLoadedUrl()), 5000));
    }

    @Test
    public void backGoesThroughThePageHistoryBeforeClosing() {
        Intent intent = new Intent(AppRun.app(), WebActivity.class).putExtra("url", base + "web/a.html");
        WebActivity web = open(intent);
        ShadowWebView shadow = shadowOf((android.webkit.WebView) web.findViewById(com.mm.aweather.R.id.web_view));
        shadow.setCanGoBack(true);
        web.onBackPressed();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(web.isFinishing());
        shadow.setCanGoBack(false);
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    @Test
    public void theImageShareDialogShowsTheImageAndDeletesTheFileWhenClosed() throws Exception {
        MainActivity main = TabNav.openMain();
        java.io.File image = java.io.File.createTempFile("share", ".png", main.getCacheDir());
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(image)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        com.mm.weather.fragment.ImageShareFragment dialog = new com.mm.weather.fragment.ImageShareFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putString("url", image.getPath());
        dialog.setArguments(args);
        dialog.show(main.getSupportFragmentManager(), "share");
        AppRun.waitFor(() -> dialog.getView() != null, 5000);
        assertNotNull(dialog.getView().findViewById(com.mm.aweather.R.id.img_iv));
        // The title bar sits below the status bar.
        android.view.View bar = dialog.getView().findViewById(com.mm.aweather.R.id.title_bar);
        assertTrue(((android.view.ViewGroup.MarginLayoutParams) bar.getLayoutParams()).topMargin > 0);
        dialog.getView().findViewById(com.mm.aweather.R.id.bt_cancel).performClick();
        assertTrue(AppRun.waitFor(() -> !image.exists(), 5000));
        assertFalse(dialog.isAdded());
    }

    @Test
    public void aPageDownloadGoesToTheDownloadManagerOnlyForAnApk() {
        shadowOf(AppRun.app()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        Intent intent = new Intent(AppRun.app(), WebActivity.class).putExtra("url", base + "web/a.html");
        WebActivity web = open(intent);
        ShadowWebView shadow = shadowOf((android.webkit.WebView) web.findViewById(com.mm.aweather.R.id.web_view));
        android.app.DownloadManager dm = (android.app.DownloadManager) AppRun.app().getSystemService(android.content.Context.DOWNLOAD_SERVICE);

        shadow.getDownloadListener().onDownloadStart(base + "download/doc.pdf", "ua", "", "application/pdf", 10);
        assertTrue(AppRun.quiet(10000));
        assertEquals(0, shadowOf(dm).getRequestCount());

        shadow.getDownloadListener().onDownloadStart(base + "download/game.apk", "ua", "",
                "application/vnd.android.package-archive", 10);
        assertTrue(AppRun.waitFor(() -> shadowOf(dm).getRequestCount() == 1, 5000));
    }

    @Test
    public void webLinksStayInThePageAndOtherSchemesGoToTheirApps() {
        Intent intent = new Intent(AppRun.app(), WebActivity.class).putExtra("url", base + "web/a.html");
        WebActivity web = open(intent);
        ShadowWebView shadow = shadowOf((android.webkit.WebView) web.findViewById(com.mm.aweather.R.id.web_view));
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading((android.webkit.WebView) web.findViewById(com.mm.aweather.R.id.web_view), base + "web/b.html"));
        assertEquals(base + "web/b.html", shadow.getLastLoadedUrl());

        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading((android.webkit.WebView) web.findViewById(com.mm.aweather.R.id.web_view), "weixin://dl/business"));
        Intent started = AppRun.nextStarted();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("weixin://dl/business"), started.getData());
    }
}
