/*
 * Runs the launch screen. It first asks for privacy consent unless consent is already stored. It
 * then loads a splash ad and the module configuration in parallel and opens MainActivity. Two
 * flags gate that jump: isAdComplete and isModuleConfigLoad. Every event that sets a flag calls
 * requestJump, which jumps only when both flags are true and otherwise restarts a wait timer. A
 * pre-draw listener holds back drawing until isAdShow is true. AdManager is tried first, and on
 * its failure loadSplashAd2 loads an ad directly through TTAdSdk.
 */
package com.mm.weather.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo
import com.mm.aweather.R
import com.mm.common.utils.BarUtils
import com.mm.weather.AppContext
import com.mm.weather.bean.ModuleTreeBean
import com.mm.weather.bean.PushBean
import com.mm.weather.views.PrivacyDialog
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer
import com.umeng.analytics.MobclickAgent
import app.ads.AdManager
import app.ads.ChineseCalendarUtils
import app.ads.SharedDataStore
import app.binding.SplashBinding
import app.zennerix.ModuleConfigs
import app.util.AppConfig
import app.util.Logger
import app.util.ScreenUtils
import java.util.concurrent.TimeUnit
import com.mm.weather.activity.BaseActivity2
import api.ModuleApi
import manager.ActivityHelper
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import http.HttpClient2

class SplashActivity : BaseActivity2() {
    private lateinit var mViewBinding: SplashBinding
    /**
     * Set once loadSplashAd2 has been called, so checkSdkAndLoadAd loads the direct ad at most
     * once.
     */
    private var isInitStart = false
    /**
     * The number of 500 ms readiness rechecks allowed before the direct ad is loaded anyway.
     */
    private var reloadCount = 3
    var isAdComplete = false
    var isModuleConfigLoad = false
    var isAdClicked = false
    var isAdDismiss = false
    private var splashAd: CSJSplashAd? = null
    var timerDisposable: Disposable? = null
    /**
     * Read by the pre-draw listeners. While it is false, every draw pass of the root view is
     * cancelled.
     */
    var isAdShow = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger.log("SplashActivity oncreate ~~~~~~~~~~~~")
        mViewBinding = SplashBinding.inflate(layoutInflater)
        window.setBackgroundDrawable(null)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        setContentView(mViewBinding.root)
        ActivityHelper.getInstance().addActivity(this)
        BarUtils.applyBarStyle(this)
        checkPrivacy()

    }

    private fun initAppSdks(activity: SplashActivity) {
        AppContext.preInitSdks(activity)
        AppContext.initSdks(activity)
    }

    private fun checkPrivacy() {
        // Consent is stored under "agreedPrivacy", and SDK init and the ad flow wait for it.
        // Declining finishes the activity with nothing else started.
        val agreedPrivacy = SharedDataStore.instance.getBoolean("agreedPrivacy", false)
        if (!agreedPrivacy) {
            if (isFinishing)
                return
            mViewBinding.splashRoot.visibility = View.VISIBLE
            val dialog = PrivacyDialog(this@SplashActivity) { agreed ->
                if (!agreed) {
                    finish()
                } else {
                    TencentMapInitializer.setAgreePrivacy(true)
                    // preInitSdks and then initSdks run on a plain background thread. The ad flow
                    // below starts without waiting for them. checkSdkAndLoadAd polls
                    // TTAdSdk.isSdkReady before its direct load.
                    Thread {
                        initAppSdks(this@SplashActivity)
                    }.start()
                    // Returning false from onPreDraw cancels the current draw pass. Nothing new
                    // appears until an ad view is added or jumpToMainActivity sets isAdShow. The
                    // listener then removes itself and lets drawing continue.
                    mViewBinding.root.viewTreeObserver.addOnPreDrawListener(object :
                        ViewTreeObserver.OnPreDrawListener {
                        override fun onPreDraw(): Boolean {
                            return if (isAdShow) {
                                mViewBinding.root.viewTreeObserver.removeOnPreDrawListener(this)
                                true
                            } else {
                                false
                            }
                        }
                    })
                    startAdFlow()
                    // Consent is saved only after the flow has started. onPrivacyAgreed receives
                    // the application context.
                    SharedDataStore.instance.setBoolean(
                        "agreedPrivacy", true
                    )
                    AppContext.onPrivacyAgreed(AppContext.getContext())
                }
            }
            dialog.show()
        } else {

            // This is the same draw gate as in the consent path, for launches where consent is
            // already stored.
            mViewBinding.root.viewTreeObserver.addOnPreDrawListener(object :
                ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    return if (isAdShow) {
                        mViewBinding.root.viewTreeObserver.removeOnPreDrawListener(this)
                        true
                    } else {
                        false
                    }
                }
            })
            TencentMapInitializer.setAgreePrivacy(true)
            startAdFlow()

        }
    }

    private fun startAdFlow() {
        // The config request and the ad load run in parallel. Whichever finishes second triggers
        // the jump through preJumpMainActivity.
        fetchModuleInfo()
        AdManager.loadSplashAd(
            this, object : AdManager.SplashAdListener {
                override fun onAdClosed() {
                    isAdDismiss = true
                    // If another screen is on top, for example one opened by an ad click, the jump
                    // is left to onResume, which sees isAdDismiss.
                    if (ChineseCalendarUtils.isTopActivity(SplashActivity::class.java, this@SplashActivity)) {
                        isAdComplete = true
                        requestJump(this@SplashActivity)
                    }
                }

                override fun onAdShown(view: View) {
                    // The container is cleared so it holds only the ad view just shown. Setting
                    // isAdShow releases the draw gate.
                    mViewBinding.splashContainer.removeAllViews()
                    mViewBinding.splashContainer.addView(view)
                    isAdShow = true
                }

                override fun onAdClicked() {
                    isAdClicked = true
                }

                override fun onAdFailed() {
                    // A failure here leads to the direct TTAdSdk load rather than straight to the
                    // main screen.
                    retryLoadAd(this@SplashActivity)
                }

            }
        )
    }


    override fun onResume() {
        super.onResume()
        Logger.log("SplashActivity onResume !!!")
        // Coming back after an ad click, or with the ad already closed, goes straight to the main
        // screen. onPause has already disposed any pending timer.
        if (isAdClicked || isAdDismiss) {
            jumpToMainActivity()
        }
    }

    fun loadSplashAd2() {
        mViewBinding.splashRoot.visibility = View.VISIBLE
        val createAdNative = TTAdSdk.getAdManager().createAdNative(this)
        // The last argument, 3500, is the timeout passed to the SDK. Both load failure and render
        // failure record an event with the error code and message, mark the ad complete and
        // request the jump.
        createAdNative.loadSplashAd(
            AdSlot.Builder().setCodeId("YOUR_SPLASH_CODE_ID").setImageAcceptedSize(
                ScreenUtils.getScreenWidth(this),
                ScreenUtils.getScreenHeight(this)
            ).setMediationAdSlot(
                MediationAdSlot.Builder().setMediationSplashRequestInfo(
                    object : MediationSplashRequestInfo("pangle", "YOUR_PANGLE_SLOT_ID", "YOUR_PANGLE_APP_ID", "") {}
                ).build()
            ).build(), object : TTAdNative.CSJSplashAdListener {
                // Loading alone shows nothing; the view is added in onSplashRenderSuccess.
                override fun onSplashLoadSuccess(csjSplashAd: CSJSplashAd?) {
                    Logger.logTag("splash", "onSplashLoadSuccess")
                }

                override fun onSplashLoadFail(p0: CSJAdError) {
                    Logger.logTag("splash", "onError code = " + p0.code + " msg = " + p0.msg)
                    MobclickAgent.onEvent(
                        AppContext.getContext(), AppConfig.splashAdErrorEventKey, p0.code.toString() + ":" + p0.msg
                    )
                    isAdComplete = true
                    requestJump(this@SplashActivity)
                }

                override fun onSplashRenderSuccess(csjSplashAd: CSJSplashAd) {
                    // Kept so that onDestroy can destroy its mediation manager.
                    splashAd = csjSplashAd
                    csjSplashAd.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                        override fun onSplashAdShow(csjSplashAd: CSJSplashAd?) {}
                        override fun onSplashAdClick(csjSplashAd: CSJSplashAd?) {
                            Logger.logTag("splash", "onAdClicked")
                            isAdClicked = true
                        }

                        override fun onSplashAdClose(csjSplashAd: CSJSplashAd?, type: Int) {
                            Logger.logTag("splash", "onAdSkip")
                            isAdDismiss = true
                            Logger.log("splash onAdDismiss")
                            if (ChineseCalendarUtils.isTopActivity(SplashActivity::class.java, this@SplashActivity)) {
                                Logger.log("splash isActivityTop true")
                                isAdComplete = true
                                requestJump(this@SplashActivity)
                            }

                        }
                    })
                    val splashView: View = csjSplashAd.splashView
                    // A View can have only one parent, so the ad view is detached from any earlier
                    // parent first; otherwise addView would throw.
                    val parent = splashView.parent
                    if (parent != null && parent is ViewGroup) parent.removeView(splashView)
                    mViewBinding.splashContainer.removeAllViews()
                    mViewBinding.splashContainer.addView(splashView)
                    isAdShow = true
                }

                override fun onSplashRenderFail(p0: CSJSplashAd, p1: CSJAdError) {
                    MobclickAgent.onEvent(
                        AppContext.getContext(), AppConfig.splashAdErrorEventKey, p1.code.toString() + ":" + p1.msg
                    )
                    isAdComplete = true
                    requestJump(this@SplashActivity)
                }

            }, 3500
        )

    }


    private fun requestJump(activity: SplashActivity) {
        activity.preJumpMainActivity()
    }

    override fun onPause() {
        super.onPause()
        // Disposing here stops the timer from jumping while another screen is in front. onResume
        // decides what happens on return.
        timerDisposable?.dispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the timer, and the ad's mediation manager when there is one.
        timerDisposable?.dispose()
        if (splashAd != null) {
            if (splashAd!!.mediationManager != null) {
                splashAd!!.mediationManager!!.destroy()
            }
        }
    }

    /**
     * Jumps only when the config has loaded and the ad is complete. Otherwise it replaces any
     * running timer: 3 s when only the config is missing, 10 s while the ad is still pending. For
     * example, if the ad closes at t=2 s before the config arrives, a 3 s timer starts; if the
     * config then arrives at t=3 s, its own call jumps at once. Observable.timer emits off the
     * main thread, so the jump is posted with runOnUiThread.
     */
    @SuppressLint("CheckResult")
    private fun preJumpMainActivity() {
        Logger.log("preJumpMainActivity,  isModuleConfigLoad= $isModuleConfigLoad, isAdComplete=$isAdComplete")
        if (isModuleConfigLoad && isAdComplete) {
            jumpToMainActivity()
        } else {
            timerDisposable?.dispose()
            timerDisposable = Observable.timer(
                if (isAdComplete) 3L else 10L, TimeUnit.SECONDS
            ).subscribe {
                Logger.log("延时后跳转主页 ==" + timerDisposable?.isDisposed)
                runOnUiThread { jumpToMainActivity() }
            }
        }
    }

    private fun jumpToMainActivity() {
        // If MainActivity is already running, the splash just finishes to reveal it. Otherwise a
        // new MainActivity is started, and any PushBean under "message_body" in the launching
        // intent is forwarded. isAdShow is set so the draw gate no longer blocks the exit.
        if (ChineseCalendarUtils.isActivityRunning(MainActivity::class.java)) {
            timerDisposable?.dispose()
            finish()
            overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)
        } else {
            isAdShow = true
            val intent = Intent(this@SplashActivity, MainActivity::class.java)
            val body = this@SplashActivity.intent.getSerializableExtra("message_body")
            if (body != null) {
                intent.putExtra("message_body", body as PushBean)
            }
            startActivity(intent)
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            timerDisposable?.dispose()
            finish()
        }

    }

    private fun checkSdkAndLoadAd() {
        Logger.log("TTAdSdk isInit Success ==" + TTAdSdk.isInitSuccess() + ",  reloadCount = " + reloadCount)
        // Trace: with the SDK not ready and reloadCount at 3, this posts three 500 ms rechecks
        // (count 2, then 1, then 0). At 0 the first branch is skipped and the ad loads even if the
        // SDK is still not ready, about 1.5 s after the failure. A ready SDK loads at once.
        if (!TTAdSdk.isSdkReady() && reloadCount > 0) {
            mViewBinding.root.postDelayed({ onRetryInit(this) }, 500)
        } else if (!isInitStart) {

            isInitStart = true
            Logger.log("SplashActivity init ad~~~~~~~~~~~~")
            loadSplashAd2()

        }
    }

    private fun retryLoadAd(activity: SplashActivity) {
        activity.checkSdkAndLoadAd()
    }

    private fun onRetryInit(activity: SplashActivity) {
        activity.reloadCount--
        activity.checkSdkAndLoadAd()
    }



    /**
     * Back is ignored, so the user cannot leave the splash during the ad or the wait.
     */
    override fun onBackPressed() {
    }

    @SuppressLint("CheckResult")
    private fun fetchModuleInfo() {
        HttpClient2.create(ModuleApi::class.java).getModuleTree()
            .subscribeWith(object : Observer<ModuleTreeBean<MutableList<ModuleTreeBean.Data>>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(data: ModuleTreeBean<MutableList<ModuleTreeBean.Data>>) {
                    Log.i("UUU", "fetchModuleInfo onNext ModuleTreeBean.Data = $data")
                    // dispatchConfig receives the data list before the flag is set and the jump is
                    // requested.
                    val configs = ModuleConfigs.Companion
                    configs.dispatchConfig(data.data)
                    isModuleConfigLoad = true
                    requestJump(this@SplashActivity)

                }

                override fun onComplete() {
                    Log.i("UUU", "fetchModuleInfo onComplete")
                }

                override fun onError(p0: Throwable) {
                    Log.i("UUU", "fetchModuleInfo onError p0= " + p0.message)
                    // An error also marks the config as loaded, so a failed request does not hold
                    // back the jump; only the ad side then gates it.
                    isModuleConfigLoad = true
                    requestJump(this@SplashActivity)
                }
            })
    }

}
