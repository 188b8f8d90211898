/*
 * Lazily loaded news tab that hosts a content view from the content SDK for one channel id.
 * onFragmentFirstVisible and the retry button both call loadAd. loadAd replaces any previous view
 * with a new one, requests its data and centres it in parent_block. The loading view's visibility
 * is shared state: the listener callbacks set it to GONE, and loadAd refuses to run while it is
 * GONE. As a result, a new load needs the retry button, which makes the loading view visible
 * again.
 */
package com.mm.weather.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.baidu.mobads.sdk.api.CPUWebAdRequestParam
import com.baidu.mobads.sdk.api.CpuAdView
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.mm.aweather.R
import com.mm.weather.views.LazyFragment
import app.util.Logger
import app.ads.NetworkUtils
import app.util.ToastUtil
import java.util.UUID
import mvp.BasePresenter
import mvp.BaseView
import app.ads.SharedDataStore

/**
 * 新闻类fragment
 */
class NewFragment : LazyFragment<BasePresenter<*,*>, BaseView>() {

    /**
     * Read from the "channel" argument and passed to each CpuAdView; getInt yields 0 when the key
     * is missing.
     */
    private var channelId: Int = 0

    private val fontSize = CpuLpFontSize.REGULAR

    /**
     * The view currently attached to parent_block; it is replaced on every load and destroyed in
     * onDestroy.
     */
    private var adView: CpuAdView? = null

    /**
     * Its visibility is the gate for loadAd. If the view is null the check against GONE fails, so
     * loads go ahead.
     */
    private var loadingView: View? = null

    companion object {}

    override fun getContentViewId(): Int {
        return R.layout.fragment_new
    }

    override fun initView() {
        loadingView = rootView.findViewById(R.id.loading)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            channelId = it.getInt("channel")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The SDK view is torn down after the fragment's own onDestroy.
        adView?.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView.findViewById<View>(R.id.try_bt).setOnClickListener{
            // Without a network this only shows a toast; the loading view is still shown and the
            // load is still attempted.
            if (!NetworkUtils.isNetworkAvailable(context)) {
                ToastUtil.show("当前网络不可用，请检查网络设置")
            }
            loadingView?.visibility = View.VISIBLE
            loadAd()
        }
    }

    /** The content loads when the tab is first shown. */
    override fun onFragmentFirstVisible() {
        loadAd()
    }

    fun getLoadingView(): View? {
        return loadingView
    }

    fun loadAd() {
        // For example, once onAdImpression has hidden the loading view, a second call returns here
        // until retry makes it visible again.
        if (loadingView?.visibility == View.GONE){
            return
        }
        // Persistent user id handed to the content SDK, generated once
        var outer: String = SharedDataStore.getInstance().getString("OUTER_ID")
        if (TextUtils.isEmpty(outer)) {
            outer = UUID.randomUUID().toString()
            // The 36-character UUID becomes 32 hex characters once the dashes are removed, and the
            // first 16 are kept and stored so later loads reuse the same id.
            outer = outer.replace("-", "").substring(0, 16)
            SharedDataStore.getInstance().setString("OUTER_ID", outer)
        }
        val param: CPUWebAdRequestParam =
            CPUWebAdRequestParam.Builder().setLpFontSize(fontSize).setLpDarkMode(false)
                .setCustomUserId(outer).build()
        // If mActivity is null nothing is built, and the loading view keeps its current state.
        if (mActivity != null) {
            // The old view is detached and destroyed before its replacement, so parent_block holds
            // at most one.
            adView?.let {
                (it.parent as? ViewGroup)?.removeView(it)
                it.onDestroy()
            }
            // Each call builds a new view and adds it to parent_block in place of the previous one.
            adView = CpuAdView(mActivity, "YOUR_BAIDU_APP_ID", channelId, param,
                object : CpuAdView.CpuAdViewInternalStatusListener {
                    override fun onAdImpression(impressionAdNums: String) {
                        Logger.d("onAdImpression: impressionAdNums $impressionAdNums")
                        // A successful impression clears both the error layout and the loading
                        // view.
                        rootView.findViewById<View>(R.id.load_error_layout).visibility = View.GONE
                        getLoadingView()?.visibility = View.GONE
                    }

                    override fun onAdClick() {
                    }

                    override fun loadDataError(errorMsg: String) {
                        // After an error the loading view is GONE, so loadAd does nothing until
                        // the retry button makes it visible again.
                        rootView.findViewById<View>(R.id.load_error_layout).visibility = View.VISIBLE
                        getLoadingView()?.visibility = View.GONE
                    }

                    override fun onContentImpression(impressionContentNums: String) {
                        // This only hides the loading view and leaves the error layout as it was.
                        getLoadingView()?.visibility = View.GONE
                    }

                    override fun onContentClick() {}
                    override fun onLpContentStatus(map: Map<String, Any>?) {}
                    override fun onExitLp() {}
                })
            // Data is requested before the view is added; the callbacks reach the layout through
            // rootView, not through the new view.
            adView!!.requestData()
            val parent = rootView.findViewById<View>(R.id.parent_block) as RelativeLayout
            val adLayoutParams: RelativeLayout.LayoutParams =
                RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            adLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            parent.addView(adView, adLayoutParams)
        }
    }
}
