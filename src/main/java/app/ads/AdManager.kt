/*
 * Builds an ad request describing the app and the device, posts it as JSON to the ad endpoint, and
 * turns the first image creative in the reply into a splash view or a native view. Both loaders
 * walk seat_bids, then bids, then adm.items, then imgs, and take the first element at each level.
 * They report failure through their callback when the request errors, status_code is not 0, or any
 * of those lists is empty. Showing an ad pings every exposal URL. A click tries the deeplink
 * first, then click_url, and then pings every click monitor URL, all through sendMonitorRequest.
 * The splash closes once, either on skip or after a 3 s timer on mainHandler, while the native ad
 * is sized after the container's first layout.
 */
package app.ads

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.util.AppConfig
import app.util.Misc
import app.util.ScreenUtils
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.mm.aweather.R
import com.mm.weather.AppContext
import com.mm.weather.bean.AdRequestBean
import com.mm.weather.bean.AdResponseBean
import com.mm.weather.views.RoundImageView
import com.google.gson.reflect.TypeToken
import com.xuexiang.xhttp2.XHttp
import com.xuexiang.xhttp2.callback.SimpleCallBack
import com.xuexiang.xhttp2.exception.ApiException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import java.io.IOException

/**
 * Has no instance state: everything lives in the companion object, so callers use
 * AdManager.loadSplashAd and AdManager.loadNativeAd directly.
 */
class AdManager {

    /**
     * onAdShown carries the inflated view for the caller to attach. onAdClosed arrives at most
     * once per shown ad. onAdFailed is called instead of onAdShown when no usable creative
     * arrives.
     */
    interface SplashAdListener {
        fun onAdShown(view: View)
        fun onAdClicked()
        fun onAdClosed()
        fun onAdFailed()
    }

    /**
     * onAdLoaded fires only after the native view has been added to the container during its first
     * layout pass, not when the response arrives.
     */
    interface AdLoadCallback {
        fun onAdLoaded()
        fun onAdFailed()
    }

    companion object {
        /**
         * The splash timeout is posted here, so it runs on the main thread, the same thread as the
         * skip click that checks the shared closed flag.
         */
        val mainHandler = Handler(Looper.getMainLooper())

        /**
         * Gathers app identity, OS release, OAID, IP, user agent, connection type, brand and
         * model, the hashed IMEI, screen size, dpi, memory and disk size into one request with a
         * single impression for tagId. Device fields are passed to AdRequestBean.Device by
         * position, so their order must match that constructor.
         */
        fun buildAdRequest(context: Context, tagId: String): AdRequestBean {
            val packageName = context.getPackageName()
            val app = AdRequestBean.App(packageName, "YOUR_APP_ID")
            val os = Build.VERSION.RELEASE;
            val buyeruid = AppContext.oaid;
            val ip = NetworkUtils.getIpAddress(context)

            // http.agent holds the platform's default HTTP user agent. When it is unset, an empty
            // string is sent so the field is never null.
            val agent = System.getProperty("http.agent");
            val userAgent = agent ?: "";
            val connectionType = NetworkUtils.getConnectionType(context)

            val brand = Build.BRAND
            val model = Build.MODEL

            // The IMEI goes through Misc.md5 before it is put in the request, so the raw value is
            // not sent.
            val imei = Misc.md5(Misc.getImei(context))

            val width = ScreenUtils.getScreenWidth(context)
            val height = ScreenUtils.getScreenHeight(context)

            // xdpi is the physical pixels per inch along the X axis, truncated to Int. It is not
            // the densityDpi bucket.
            val dpi = context.resources.displayMetrics.xdpi.toInt()
            // Traffic type, language, country and idfa are constants here rather than read from
            // the device settings.
            val flowType = 3
            val language = "zh"
            val idfa = ""
            val country = "CN"

            val totalMemory = Misc.getTotalMemory(context)
            val diskSize = Misc.getDiskSize()

            // The leading 1 and the fixed string are sent unchanged on every call. Every other
            // argument comes from the values gathered above.
            val device = AdRequestBean.Device(
                1,
                os,
                "1688979227891",
                buyeruid,
                ip,
                userAgent,
                connectionType,
                brand,
                model,
                imei,
                idfa,
                flowType,
                language,
                width,
                height,
                dpi,
                country,
                totalMemory,
                diskSize
            )
            // One impression is requested per call, and it carries the caller's tagId.
            val impressions =
                listOf(AdRequestBean.Impression("123456789101112", tagId))

            return AdRequestBean("2023042814012803119591", "4.0", impressions, app, device)
        }

        /**
         * Posts the request with the splash tag and hands a ready view to the listener. The caller
         * must attach the view from onAdShown itself, because this method never adds it to a
         * parent.
         */
        fun loadSplashAd(context: Context, splashAdListener: SplashAdListener) {
            val adRequestBean = buildAdRequest(context, "YOUR_SPLASH_TAG_ID")
            // keepJson together with SimpleCallBack<String> gives onSuccess the body as a string,
            // which is then read manually with JSONObject.
            XHttp.post("/api/jd/v1")
                .baseUrl(AppConfig.adBaseUrl)
                .keepJson(true)
                .upJson(JsonUtil.toJson(adRequestBean))
                .accessToken(true)
                .execute(object : SimpleCallBack<String>() {
                    // On a request error only onAdFailed is called; onAdShown and onAdClosed never
                    // follow for this load.
                    override fun onError(e: ApiException) {
                        splashAdListener.onAdFailed();
                    }

                    override fun onSuccess(response: String) {
                        Log.i("UUU", "response:" + response);
                        val responseObject = JSONObject(response)
                        // Only status_code 0 counts as a fill. Example: a body with status_code 1
                        // skips all parsing and falls through to onAdFailed at the end.
                        if (responseObject.getInt("status_code") == 0) {
                            // Only seat_bids is mapped with Gson. The TypeToken keeps the List
                            // element type past erasure, and the rest of the response is read with
                            // JSONObject.
                            val seatBids: List<AdResponseBean.SeatBid> = Gson().fromJson(
                                responseObject.getJSONArray("seat_bids").toString(),
                                object : TypeToken<List<AdResponseBean.SeatBid>>() {}.type)
                            // Each nesting level uses only its first element. An empty list at any
                            // level leaves the if-chain and reaches onAdFailed.
                            if (!seatBids.isEmpty()) {
                                val bids = seatBids[0].bids
                                if (!bids.isEmpty()) {
                                    val items = bids[0].adm.items
                                    if (!items.isEmpty()) {
                                        val item = items[0]
                                        val imgs = item.imgs
                                        if (!imgs.isEmpty()) {
                                            val url = imgs[0].url
                                            val clickUrl = item.click_url
                                            // The view is inflated without a parent, so the root
                                            // layout params from the XML are not applied until the
                                            // caller attaches it.
                                            val adView = LayoutInflater.from(context)
                                                .inflate(R.layout.layout_jd_splash, null);
                                            val imageView = adView.findViewById(R.id.iv) as ImageView
                                            Glide.with(context).load(url).into(imageView);
                                            // A click reports onAdClicked first, then opens
                                            // deeplink_url with ACTION_VIEW. If that startActivity
                                            // throws, for example when no activity handles the
                                            // link, click_url is opened instead.
                                            // FLAG_ACTIVITY_NEW_TASK lets this work when context
                                            // is not an Activity.
                                            imageView.setOnClickListener {
                                                splashAdListener.onAdClicked()
                                                try {
                                                    val intent = Intent(
                                                        Intent.ACTION_VIEW,
                                                        Uri.parse(item.deeplink_url)
                                                    )
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                    context.startActivity(intent)
                                                } catch (e: Exception) {
                                                    val intent =
                                                        Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl))
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                    context.startActivity(intent)
                                                }
                                                // Click monitors fire after navigation, whichever of
                                                // the two intents was used.
                                                for (clickMonitorUrl in item.click_monitor_urls) {
                                                    sendMonitorRequest(clickMonitorUrl)
                                                }
                                            }
                                            // The view is handed over before the exposal URLs are
                                            // pinged. Impressions are therefore reported when the
                                            // creative is passed on, not when Glide finishes
                                            // loading the image.
                                            splashAdListener.onAdShown(adView)
                                            for (exposalUrl in item.exposal_urls) {
                                                sendMonitorRequest(exposalUrl)
                                            }
                                            val skipTv =
                                                adView.findViewById<View>(R.id.skip_tv) as TextView
                                            // This mutable box is shared by the skip click and the
                                            // timer. Whichever runs first sets it and delivers
                                            // onAdClosed, and the other then does nothing.
                                            // Example: skip tapped at 1 s closes the ad, and the
                                            // timer at 3 s sees true and returns.
                                            val closed = Ref.BooleanRef()
                                            skipTv.setOnClickListener {
                                                if (!closed.element) {
                                                    closed.element = true
                                                    splashAdListener.onAdClosed()
                                                }
                                            }
                                            // Auto-closes 3000 ms after the view is handed over.
                                            // The runnable is not removed on skip; it just finds
                                            // closed already set.
                                            mainHandler.postDelayed({
                                                if (!closed.element) {
                                                    closed.element = true
                                                    splashAdListener.onAdClosed()
                                                }
                                            }, 3000L)
                                            // Returning here skips the trailing onAdFailed, which
                                            // runs only when a check above fails.
                                            return
                                        }
                                    }
                                }
                            }
                        }
                        splashAdListener.onAdFailed()
                    }

                });
        }

        /**
         * Uses the same request and parsing path as the splash ad, with the native tag. Unlike the
         * splash loader, it places the view into adContainer itself and sizes it from the
         * container width and the image's aspect ratio.
         */
        fun loadNativeAd(context: Context, adContainer: ViewGroup, adLoadCallback: AdLoadCallback) {
            val adRequestBean = buildAdRequest(context, "YOUR_NATIVE_TAG_ID")
            XHttp.post("/api/jd/v1")
                .baseUrl(AppConfig.adBaseUrl)
                .keepJson(true)
                .upJson(JsonUtil.toJson(adRequestBean))
                .accessToken(true)
                .execute(object : SimpleCallBack<String>() {
                    override fun onError(e: ApiException) {
                        adLoadCallback.onAdFailed()
                    }

                    override fun onSuccess(response: String) {
                        Log.i("UUU", "response:" + response);
                        val responseObject = JSONObject(response)
                        if (responseObject.getInt("status_code") == 0) {
                            val seatBids: List<AdResponseBean.SeatBid> = Gson().fromJson(
                                responseObject.getJSONArray("seat_bids").toString(),
                                object : TypeToken<List<AdResponseBean.SeatBid>>() {}.type)
                            if (!seatBids.isEmpty()) {
                                val bids = seatBids[0].bids
                                if (!bids.isEmpty()) {
                                    val items = bids[0].adm.items
                                    if (!items.isEmpty()) {
                                        val item = items[0]
                                        val imgs = item.imgs
                                        if (!imgs.isEmpty()) {
                                            val url = imgs[0].url
                                            // The image's height and width are captured here for
                                            // the aspect-ratio computation inside onGlobalLayout.
                                            val height = imgs[0].height
                                            val width = imgs[0].width
                                            val clickUrl = item.click_url
                                            val adView = LayoutInflater.from(context)
                                                .inflate(R.layout.layout_jd_native, null)
                                            val imageView = adView.findViewById<RoundImageView>(R.id.iv)
                                            imageView.setBorderRadius(DensityUtil.dpToPx(12f))
                                            // The close button only hides the container; it
                                            // neither removes the view nor calls any callback.
                                            adView.findViewById<View>(R.id.close_iv)
                                                .setOnClickListener { adContainer.setVisibility(View.GONE) }
                                            Log.i("UUU", "addView:" + url)
                                            // The container is made VISIBLE first so that it gets
                                            // laid out and reports a real width. The listener
                                            // below waits for that layout pass.
                                            adContainer.visibility = View.VISIBLE;
                                            adContainer.viewTreeObserver.addOnGlobalLayoutListener(object :
                                                ViewTreeObserver.OnGlobalLayoutListener {
                                                override fun onGlobalLayout() {
                                                    Log.i(
                                                        "UUU",
                                                        "containwidth:" + adContainer.width
                                                    );
                                                    // The listener removes itself on its first call.
                                                    // Otherwise later layouts, including the one that
                                                    // addView below triggers, would re-add the ad and
                                                    // fire the exposal pings again.
                                                    adContainer.viewTreeObserver
                                                        .removeOnGlobalLayoutListener(this)
                                                    // Clears any previous ad or other content from the
                                                    // container before the new view is added.
                                                    adContainer.removeAllViews()
                                                    val adw = adContainer.width
                                                    val margin = DensityUtil.dpToPx(20f)
                                                    // The height keeps the image ratio over the
                                                    // container width minus 20 dp, then adds another 20
                                                    // dp, all in integer math. Example: adw 1080 px, 20
                                                    // dp = 60 px, image 690x388 gives (1080-60)*388/690
                                                    // = 573, plus 60 = 633 px.
                                                    val adh =
                                                        (adw - margin) * height / width + DensityUtil.dpToPx(
                                                            20f
                                                        )
                                                    val layoutParams = FrameLayout.LayoutParams(
                                                        adw,
                                                        adh
                                                    )
                                                    layoutParams.gravity = Gravity.CENTER
                                                    adContainer.addView(adView, layoutParams)
                                                    // Exposal pings fire once the view is attached,
                                                    // before the image has finished loading.
                                                    for (exposalUrl in item.exposal_urls) {
                                                        sendMonitorRequest(exposalUrl)
                                                    }
                                                    Glide.with(context)
                                                        .load(url)
                                                        .into(imageView)
                                                    // Native clicks follow the same
                                                    // deeplink-then-click_url order as the splash ad.
                                                    // AdLoadCallback has no click event to report.
                                                    imageView.setOnClickListener {
                                                        try {
                                                            val intent = Intent(
                                                                Intent.ACTION_VIEW,
                                                                Uri.parse(item.deeplink_url)
                                                            )
                                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                            context.startActivity(intent)
                                                        } catch (e: java.lang.Exception) {
                                                            val intent =
                                                                Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl))
                                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                            context.startActivity(intent)
                                                        }
                                                        for (clickMonitorUrl in item.click_monitor_urls) {
                                                            sendMonitorRequest(clickMonitorUrl)
                                                        }
                                                    }
                                                    // onAdLoaded is called from inside the layout
                                                    // callback, after the view is in the container.
                                                    adLoadCallback.onAdLoaded()
                                                }
                                            })
                                            return
                                        }
                                    }
                                }
                            }
                        }
                        // Reached when status_code is not 0 or any list is empty; the success path
                        // returns before this point.
                        adLoadCallback.onAdFailed()
                    }
                })
        }

        /**
         * Sends a fire-and-forget GET on an OkHttp background thread. Failures are ignored, and
         * the response is closed to release its connection. Each call builds its own OkHttpClient.
         */
        fun sendMonitorRequest(url: String) {
            OkHttpClient().newCall(Request.Builder().url(url).build())
                .enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {}

                    override fun onResponse(call: Call, response: Response) {
                        if (response.isSuccessful) Log.i("UUU", "isSuccessful")
                        response.close()
                    }
                })
        }
    }
}
