package com.mm.weather.activity

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.SearchCityAdapter
import app.ads.LocationPermission
import app.health.HomeFragment
import app.ads.SharedDataStore
import app.ads.UpdateChecker
import app.binding.MainBinding
import app.health.WeatherFragment
import app.health.Weather40DayFragment
import app.health.HealthFragment2
import app.zennerix.ModuleConfigs
import com.mm.aweather.R
import com.mm.weather.bean.CityBean
import com.mm.weather.bean.CityWeather
import com.mm.weather.bean.HotCity
import com.mm.weather.bean.PushBean
import com.mm.weather.event.AddNewCityEvent
import com.mm.weather.fragment.CpsFragment
import com.mm.weather.fragment.NewFragment
import com.hjq.permissions.XXPermissions
import com.mm.weather.views.BgLocWarnDialog
import com.mm.weather.views.DialogExit
import com.mm.weather.views.UpdateOfferDialog
import manager.ActivityHelper
import org.greenrobot.eventbus.EventBus
import org.litepal.LitePal

/**
 * The main screen: the tab fragments under the bottom navigation, the city-search overlay and the
 * push container. Opened by SplashActivity, by a push ("message_body") and by the notification or a
 * widget ("city_index").
 */
class MainActivity : BaseActivity2() {
    lateinit var binding: MainBinding
    private var resumeFlag = true
    private var provinces: List<CityBean> = emptyList()
    private val savedCodes = HashSet<String>()
    private val searchResults = ArrayList<HotCity>()
    private lateinit var searchAdapter: SearchCityAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ActivityHelper.getInstance().addActivity(this)
        initTabs()
        initSearchView()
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
        titles.add("天气")
        fragments.add(WeatherFragment())
        if (ModuleConfigs.isModuleVisible(ModuleConfigs.Module12Holder.module, "12")) {
            titles.add("40日天气")
            fragments.add(Weather40DayFragment())
        }
        if (ModuleConfigs.isModuleVisible(ModuleConfigs.getConfigData()?.find { it.mid == "15" }, "15")) {
            titles.add("养生")
            fragments.add(HealthFragment2())
        }
        titles.add("资讯")
        fragments.add(NewFragment())
        if (ModuleConfigs.isModuleVisible(ModuleConfigs.Module14Holder.module, "14")) {
            titles.add("好物")
            fragments.add(CpsFragment())
        }
        titles.add("万年历")
        fragments.add(HomeFragment())
        binding.navigationBar
            .titleItems(titles.toTypedArray())
            .fragmentList(fragments)
            .fragmentManager(supportFragmentManager)
            .build()
    }

    /** The city-search overlay: the field filters the cities, a chosen one becomes a new home page. */
    private fun initSearchView() {
        searchAdapter = SearchCityAdapter(this, searchResults, savedCodes, savedCodes)
        searchAdapter.setClickListener { _, position ->
            val city = searchResults[position]
            EventBus.getDefault().post(AddNewCityEvent(-1, city.province, city.name, city.street, city.code, "", true))
            closeSearchView()
        }
        binding.searchRv.layoutManager = LinearLayoutManager(this)
        binding.searchRv.adapter = searchAdapter
        binding.openSearchView.setOnClickListener { binding.searchEt.requestFocus() }
        binding.searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                showSearchResults(s.toString().trim())
            }
        })
        binding.closeSearchIv.setOnClickListener { closeSearchView() }
    }

    /** Opens the city-search overlay (the home page calls it to add a city). */
    fun showSearchView() {
        if (provinces.isEmpty()) {
            provinces = AddCityActivity.loadProvinces(this)
        }
        savedCodes.clear()
        LitePal.findAll(CityWeather::class.java).forEach { savedCodes.add(it.code) }
        binding.searchEt.setText("")
        binding.searchView.visibility = View.VISIBLE
        binding.searchEt.requestFocus()
    }

    fun closeSearchView() {
        binding.searchEt.setText("")
        binding.searchView.visibility = View.GONE
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(binding.searchEt.windowToken, 0)
    }

    private fun showSearchResults(keyword: String) {
        searchResults.clear()
        if (keyword.isNotEmpty()) {
            searchResults.addAll(AddCityActivity.searchCities(provinces, keyword, savedCodes))
        }
        searchAdapter.notifyDataSetChanged()
        binding.noResultTv.visibility = if (keyword.isNotEmpty() && searchResults.isEmpty()) View.VISIBLE else View.GONE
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
            // The home page shows the city page at that index.
            EventBus.getDefault().post(AddNewCityEvent(intent.getIntExtra("city_index", 0), "", "", "", "", false))
        }
    }

    /** A push opens its page: an activity of the app by class name, else its web page. */
    private fun openPush(push: PushBean) {
        var opened = false
        try {
            if (!push.activity.isNullOrEmpty()) {
                startActivity(Intent(this, Class.forName(push.activity)))
                opened = true
            }
        } catch (e: ClassNotFoundException) {
        }
        if (!opened && !push.url.isNullOrEmpty()) {
            WebActivity.startWithTitle(this, push.url, push.title)
        }
    }

    fun setResumeFlag(flag: Boolean) {
        resumeFlag = flag
    }

    override fun onBackPressed() {
        if (binding.searchView.visibility == View.VISIBLE) {
            closeSearchView()
            return
        }
        DialogExit(this) { v ->
            if (v.id == R.id.exit_tv) {
                finish()
            }
        }.show()
    }
}
