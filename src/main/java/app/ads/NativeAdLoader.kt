/*
 * Requests feed ads from TTAdSdk for one code id and hands the result to a NativeAdLoadCallback.
 * loadAd only clears the given container and forwards the loaded list. loadExpressAd also renders
 * the first ad: its load listener stores the ad in feedAd and calls renderAd. On render success
 * the ad view is moved into the container together with a dislike callback that can clear it
 * again. Each load keeps only the first ad in feedAd, replacing any earlier one.
 */
package app.ads

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.util.ScreenUtils
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener

/**
 * 信息流广告
 */
class NativeAdLoader(private val adId: String) {

    /**
     * Holds list[0] of the latest non-empty load, which may itself be null given the nullable
     * element type, and stays null until a load succeeds.
     */
    var feedAd: TTFeedAd? = null

    /**
     * 加载信息流广告
     */
    fun loadAd(activity: Activity, group: ViewGroup?, gmNativeAdLoadCallback: NativeAdLoadCallback) {
        //创建TTAdNative对象
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        //创建信息流广告请求参数AdSlot
        val adSlot = AdSlot.Builder()
            .setCodeId(adId)
            .setImageAcceptedSize(ScreenUtils.getScreenWidth(activity),0)
            .setExpressViewAcceptedSize(
                ScreenUtils.getScreenWidth(activity)
                    .toFloat(), 0f
            )
            .setAdCount(1)
            .build()

        // The container is emptied before the request, so an earlier ad disappears even if this
        // load fails or returns nothing.
        group?.let { it.removeAllViews() }

        //请求广告，调用feed广告异步请求接口
        mTTAdNative.loadFeedAd(adSlot, FeedAdLoadListener(gmNativeAdLoadCallback,this))
    }

    /**
     * 加载模版化信息流广告
     */
    fun loadExpressAd(activity: Activity, flContent: ViewGroup, gmNativeAdLoadCallback: NativeAdLoadCallback) {
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        // Express ads use the screen width less DensityUtil.dpToPx(24F) pixels, e.g. 1008 if that
        // is 72 on a 1080px screen, for both image and view width. Unlike loadAd, flContent is not
        // cleared before this request.
        val adSlot = AdSlot.Builder()
            .setCodeId(adId) //代码位Id
            .setImageAcceptedSize(ScreenUtils.getScreenWidth(activity) - DensityUtil.dpToPx(24F),0)
            .setExpressViewAcceptedSize(
                (ScreenUtils.getScreenWidth(activity) - DensityUtil.dpToPx(24F)).toFloat(), 0f
            ) //期望模板广告view的size
            .setAdCount(1)
            .build()
        //请求广告，调用feed广告异步请求接口
        mTTAdNative.loadFeedAd(adSlot, ExpressFeedAdLoadListener(gmNativeAdLoadCallback,this, activity, flContent))
    }

    // 广告加载回调
    interface NativeAdLoadCallback {
        fun onAdLoaded(ads: List<TTFeedAd?>)
        fun onError(error: String?)
    }

    class FeedAdLoadListener(
        private val callback: NativeAdLoadCallback?,
        private val loader: NativeAdLoader
    ) : TTAdNative.FeedAdListener {

        override fun onError(code: Int, message: String?) {
            LogUtils.i("GroMoreNativeAd", "onError code = $code msg = $message")
            callback?.onError(message)
        }

        override fun onFeedAdLoad(list: List<TTFeedAd?>?) {
            LogUtils.i("GroMoreNativeAd", "onFeedAdLoad list.size = " + list?.size)
            // An empty or null list triggers neither onAdLoaded nor onError, so the caller hears
            // nothing in that case.
            if (list != null && list.size > 0) {
                loader.feedAd = list[0]
                callback?.onAdLoaded(list)
            }
        }
    }

    /**
     * 广告加载回调
     */
    class ExpressFeedAdLoadListener(
        private val callback: NativeAdLoadCallback?,
        private val loader: NativeAdLoader,
        private val activity: Activity,
        private val flContent: ViewGroup
    ) : TTAdNative.FeedAdListener {
        override fun onError(code: Int, message: String?) {
            LogUtils.i("GroMoreNativeAd", "onError code = $code msg = $message")
            callback?.onError(message)
        }

        override fun onFeedAdLoad(list: List<TTFeedAd?>?) {
            LogUtils.i("GroMoreNativeAd", "onFeedAdLoad list.size = " + list?.size)
            if (list != null && list.size > 0) {
                loader.feedAd = list[0]
                // Rendering starts before onAdLoaded is called, and the view only reaches
                // flContent later, when onRenderSuccess fires.
                loader.renderAd(loader.feedAd!!,activity, flContent)
                callback?.onAdLoaded(list)
            }
        }
    }

    /**
     * 广告渲染
     */
    fun renderAd(ad: TTFeedAd, activity: Activity, flContent: ViewGroup) {
        // The listener is attached before render() so the render result reaches
        // ExpressRenderListener.
        ad.setExpressRenderListener(ExpressRenderListener(ad,activity, flContent))
        ad.render()
    }

    class ExpressRenderListener(
        private val ad: TTFeedAd,
        private val activity: Activity,
        private val group: ViewGroup
    ) : MediationExpressRenderListener {
        override fun onAdClick() {
            LogUtils.i("GroMoreNativeAd", "onAdClick")
        }

        override fun onAdShow() {
            LogUtils.i("GroMoreNativeAd", "onAdShow")
        }

        /**
         * A failed render only logs, leaving the container with whatever it held before.
         */
        override fun onRenderFail(view: View?, msg: String?, code: Int) {
            LogUtils.i("GroMoreNativeAd", "onRenderFail")
        }

        override fun onRenderSuccess(
            view: View?,
            width: Float,
            height: Float,
            isDynamic: Boolean
        ) {
            LogUtils.i("GroMoreNativeAd", "onRenderSuccess")
            // The dislike callback gets the same container, so a later dislike selection clears
            // what this method adds.
            ad.setDislikeCallback(activity, DislikeCallback(group))
            val adView = ad.getAdView()
            if (adView != null) {
                // An Android view can have only one parent, so the ad view is detached from any
                // previous one before addView, which would otherwise throw.
                if (adView.getParent() != null) {
                    (adView.getParent() as ViewGroup).removeView(adView)
                }
                group.removeAllViews()
                group.addView(adView)
                group.setVisibility(View.VISIBLE)
            }
        }
    }


    /**
     * 反馈关闭模版广告
     */
    class DislikeCallback(private val group: ViewGroup) : TTAdDislike.DislikeInteractionCallback {
        override fun onCancel() {
            LogUtils.i("GroMoreNativeAd", "express dislike 点击了取消")
        }

        override fun onSelected(position: Int, value: String?, enforce: Boolean) {
            LogUtils.i("GroMoreNativeAd", "express 点击 $value")

            // 用户选择不喜欢原因后，移除广告展示
            group.removeAllViews()
        }

        override fun onShow() {
            LogUtils.i("GroMoreNativeAd", "express dislike 点击show")
        }
    }
}
