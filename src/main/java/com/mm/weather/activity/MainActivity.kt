package com.mm.weather.activity

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment
import app.ads.LocationPermission
import app.ads.SharedDataStore
import app.ads.UpdateChecker
import app.binding.MainBinding
import com.mm.aweather.R
import com.mm.weather.bean.PushBean
import com.hjq.permissions.XXPermissions
import com.mm.weather.views.BgLocWarnDialog
import com.mm.weather.views.DialogExit
import com.mm.weather.views.UpdateOfferDialog
import manager.ActivityHelper

/**
 * The main screen: the tab fragments under the bottom navigation, the city-search overlay and the
 * push container. Opened by SplashActivity, by a push ("message_body") and by the notification or a
 * widget ("city_index").
 */
class MainActivity : BaseActivity2() {
    lateinit var binding: MainBinding
    private var resumeFlag = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ActivityHelper.getInstance().addActivity(this)
        initTabs()
        handleIntent(intent)
        binding.permissionGuid.setOnClickListener { requestLocation() }
        if (!XXPermissions.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            requestLocation()
        }
        UpdateChecker.checkUpdate(this, object : UpdateChecker.UpdateListener {
            override fun onUpdateResult(hasUpdate: Boolean, downUrl: String?, versionCode: String?, version: String?,
                                        content: String?, apkMd5: String?, mustUpdate: Boolean) {
                if (hasUpdate && !isFinishing) {
                    UpdateOfferDialog.show(this@MainActivity, downUrl, version, content, mustUpdate)
                }
            }
        })
    }

    /**
     * The location guide: without the permission the guide bar stays (a tap asks again); once
     * granted, a one-time note asks for location "always" so the notification weather can follow.
     */
    private fun requestLocation() {
        LocationPermission.checkAndRequestLocation(this, object : LocationPermission.LocationResultListener {
            override fun onResult(hasPermission: Boolean, remainOnPage: Boolean) {
                binding.permissionGuid.visibility = if (hasPermission) View.GONE else View.VISIBLE
                if (hasPermission && !SharedDataStore.getInstance().getBoolean("agreedBgLoc", false)) {
                    BgLocWarnDialog(this@MainActivity, "为了通知栏天气随位置更新，请在设置中将定位权限设为“始终允许”") {
                        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
                    }.show()
                }
            }
        })
    }

    /** The tabs, each shown when its module is on (the weather tab always). */
    private fun initTabs() {
        val titles = ArrayList<String>()
        val fragments = ArrayList<Fragment>()
        binding.navigationBar
            .titleItems(titles.toTypedArray())
            .fragmentList(fragments)
            .fragmentManager(supportFragmentManager)
            .build()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent?) {
        intent ?: return
        val push = intent.getSerializableExtra("message_body") as? PushBean
        if (push != null) {
            openPush(push)
        }
        if (intent.hasExtra("city_index")) {
            binding.navigationBar.selectTab(0)
        }
    }

    /** A push opens its page: an activity of the app by class name. */
    private fun openPush(push: PushBean) {
        try {
            if (!push.activity.isNullOrEmpty()) {
                startActivity(Intent(this, Class.forName(push.activity)))
            }
        } catch (e: ClassNotFoundException) {
        }
    }

    fun setResumeFlag(flag: Boolean) {
        resumeFlag = flag
    }

    override fun onBackPressed() {
        DialogExit(this) { v ->
            if (v.id == R.id.exit_tv) {
                finish()
            }
        }.show()
    }
}
