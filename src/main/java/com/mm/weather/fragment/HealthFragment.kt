/*
 * Builds a scrolling health page whose middle sections are rearranged at runtime from a module
 * list. The page also holds a tabbed pager of news channel fragments, a rotating top-right image
 * and a feed ad slot. onCreateView inflates the binding and registers with EventBus. The first
 * onResume builds the channel tabs, inflates the ad view and starts the staggered presenter
 * requests, and every onResume then reapplies ModuleConfig.getModules() through bindModules. The
 * presenter returns its results through the HealthView overrides, each of which fills or hides one
 * section of the binding. Most nested listener classes share one pattern: a per-view 800 ms click
 * throttle, then a page opened in WebActivity.
 */
package com.mm.weather.fragment

import android.content.Context
import android.os.Handler
import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import com.mm.weather.activity.WebActivity
import com.mm.weather.adapter.HealthRumorItemAdapter
import com.mm.weather.bean.HealthHoursBean
import com.mm.weather.bean.LunarNewsBean
import com.mm.weather.bean.ModuleTreeBean
import app.ads.ImageLoader
import app.ads.ClickThrottle as ViewClickTimes
import kotlin.jvm.internal.Ref
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import c5.ModuleConfig
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.google.android.material.tabs.TabLayout
import com.mm.aweather.R
import com.mm.common.utils.BarUtils
import com.mm.weather.adapter.NewsPagerAdapter
import com.mm.weather.bean.HealthCookbookBean
import com.mm.weather.bean.HealthItemBean
import com.mm.weather.bean.HealthTipBean
import com.mm.weather.databinding.FragmentHealthBinding
import com.mm.weather.event.UpdateCurrentDataEvent
import com.mm.weather.model.HealthModel
import com.mm.weather.views.BaseFragment
import com.to.aboomy.pager2banner.IndicatorView
import f5.HealthPresenter
import g5.FeedAdLoader
import j4.StatusBarHelper
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import u5.SolarDate
import app.util.Logger as LogUtils
import app.ads.DensityUtil as ScreenTools
import y4.HealthItemAdapter
import z4.HealthView

/**
 * Results asked for in refreshAllData come back through showRumors, showHealthTip,
 * showHealthHours, showHealthHoursDetail and showCookbook. Each of these writes only to views of
 * viewBinding, so none of them may arrive before onCreateView has run.
 */
class HealthFragment : BaseFragment<HealthPresenter, HealthModel>(), HealthView {
    /**
     * Assigned in onCreateView and read by nearly every member, so any access before then throws
     * UninitializedPropertyAccessException. Nothing in this class clears it after onDestroyView.
     */
    private lateinit var viewBinding: FragmentHealthBinding
    private var pagerAdapter: NewsPagerAdapter? = null
    /**
     * Written only by the scroll listener in setupTabs, and only while the fragment is resumed. It
     * receives that listener's second lambda argument.
     */
    private var scrollY = 0
    /**
     * Becomes true once the scroll offset first goes above 150, so the scroll listener loads the
     * first channel at most once. Later channel loads come from page selection.
     */
    private var nativeLoaded = false

    /**
     * Section views that bindModules detaches and inserts again. Six of them point at binding
     * containers set in initView, and adView is inflated separately in loadAd.
     */
    private var wikiView: View? = null
    private var hoursView: View? = null
    private var rumorView: View? = null
    private var cookbookView: View? = null
    private var constitutionView: View? = null
    private var tipsView: View? = null
    private var adView: View? = null

    /**
     * Created at most once, because loadAd builds it only while it is still null and an activity
     * is attached.
     */
    private var adLoader: FeedAdLoader? = null
    /**
     * Limits channel setup, ad loading and data requests in onResume to the first resume.
     * initChannels appends to the channel lists, so running it twice would duplicate the tabs.
     */
    private var firstLoad = true

    /**
     * Parallel list with channelFragments, both filled together in initChannels: index i in both
     * refers to the same channel, and the pager listener indexes channelFragments by page
     * position.
     */
    private val channelTitles: MutableList<String> = ArrayList()
    private val channelFragments: MutableList<Fragment> = ArrayList()
    /**
     * Position in the scroll container where bindModules inserts each section. Child 0 is never
     * removed or displaced by the module pass.
     */
    private val insertIndex = 1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated first so that the later lines and the super call find viewBinding set. The
        // registration here pairs with the unregister in onDestroyView.
        viewBinding = FragmentHealthBinding.inflate(inflater, container, false)
        EventBus.getDefault().register(this)
        // The cast requires dateLy's parent to supply FrameLayout params, or it throws
        // ClassCastException. The date row is pushed down by the status bar height plus 10 dp, and
        // the sticky offset equals the status bar height. topContainer is sized to cover exactly
        // the status bar, and the scroll listener in setupTabs drives its alpha.
        val params = viewBinding.dateLy.layoutParams as FrameLayout.LayoutParams
        val statusBarHeight = BarUtils.getStatusBarHeight(context)
        params.topMargin = statusBarHeight + ScreenTools.dip2px(10f)
        viewBinding.scrollerYellow.setStickyOffset(statusBarHeight)
        viewBinding.topContainer.layoutParams.height = statusBarHeight
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBarHelper.with(this).init()
    }

    /**
     * The isRegistered check means unregister runs only for a fragment that is still registered
     * from onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * banner.B runs whenever the page becomes visible or resumes, and banner.C whenever it is
     * hidden or paused. This keeps the two calls paired with what the user can see.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            LogUtils.debug("health fragment visible")
            fixLayoutParent()
            viewBinding.banner.B()
            return
        }
        viewBinding.banner.C()
    }

    override fun onPause() {
        super.onPause()
        viewBinding.banner.C()
    }

    /**
     * bindModules runs on every resume, so a changed module list takes effect when the user
     * returns. loadAd runs before the first bindModules, so adView already exists when a 15003
     * entry inserts it.
     */
    override fun onResume() {
        super.onResume()
        LogUtils.debug("health on resume")
        viewBinding.banner.B()
        if (firstLoad) {
            initChannels()
            loadAd()
            refreshAllData()
            firstLoad = false
        }
        bindModules(ModuleConfig.getModules())
    }

    private fun fixLayoutParent() {
        val view = hoursView ?: return
        view.parent
    }

    /**
     * Returns the root created in onCreateView. Calling it before then throws, because viewBinding
     * is lateinit.
     */
    override fun getLayoutResource(): View {
        return viewBinding.root
    }

    /**
     * rumorView holds containerFoodTherapy and tipsView holds containerFoodRumor, and bindModules
     * relies on exactly this pairing. The method then binds the fixed wiki buttons and fills the
     * three grids with their built-in lists. Module data later refills the grids with its own
     * items.
     */
    override fun initView() {
        wikiView = viewBinding.containerFoodWiki
        hoursView = viewBinding.containerHours
        rumorView = viewBinding.containerFoodTherapy
        cookbookView = viewBinding.containerCookbook
        constitutionView = viewBinding.containerBodyAnalysis
        tipsView = viewBinding.containerFoodRumor
        setDateTexts()
        bindWikiButtons()
        setupHealthTools(null)
        setupSeasonList(null)
        setupConstitutionList(null)
    }

    /**
     * Calendar.MONTH is zero-based, hence the +1: the third month reads 2 from the calendar and is
     * passed as 3. When toLunar returns null, neither label is written and the font is not loaded.
     * Otherwise songti.otf is read from assets again on every call.
     */
    private fun setDateTexts() {
        val calendar = Calendar.getInstance()
        val day = calendar[Calendar.DAY_OF_MONTH]
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH] + 1
        val format = SimpleDateFormat("yyyy年MM月dd日", Locale.US).format(Date())
        val lunar = SolarDate.of(year, month, day).toLunar()
        if (lunar != null) {
            val typeface = Typeface.createFromAsset(
                context?.assets, "songti.otf"
            )
            viewBinding.lunarDate.typeface = typeface
            viewBinding.lunarDate.text = "${lunar.monthLabel()}月${lunar.dayLabel()}"
            viewBinding.solarDate.text = String.format(format, calendar)
        }
    }

    /**
     * Installs the default destinations for the four wiki buttons. A 15007 module entry later
     * replaces each listener, because setOnClickListener keeps only the last one set.
     */
    private fun bindWikiButtons() {
        wikiView?.findViewById<View?>(R.id.btn_wiki_1)?.let { btn ->
            btn.setOnClickListener(SeasonalFruitClickListener(btn, 800L, this))
        }
        wikiView?.findViewById<View?>(R.id.btn_wiki_2)?.let { btn ->
            btn.setOnClickListener(FoodEffectClickListener(btn, 800L, this))
        }
        wikiView?.findViewById<View?>(R.id.btn_wiki_3)?.let { btn ->
            btn.setOnClickListener(NutritionRankClickListener(btn, 800L, this))
        }
        wikiView?.findViewById<View?>(R.id.btn_wiki_4)?.let { btn ->
            btn.setOnClickListener(HealthRecipeClickListener(btn, 800L, this))
        }
    }

    /**
     * Walks the indices of the code array, so the title array needs at least as many entries or
     * the loop throws ArrayIndexOutOfBoundsException. Setting offscreenPageLimit to the channel
     * count keeps every channel page alive once it has been created.
     */
    private fun initChannels() {
        val channelArray = resources.getStringArray(R.array.health_channel_native)
        val codeArray = resources.getIntArray(R.array.health_channel_native_code)
        for (i in codeArray.indices) {
            val title = channelArray[i]
            channelTitles.add(title)
            channelFragments.add(NewNativeFragment.newInstance((codeArray[i]).toString()))
        }
        pagerAdapter = NewsPagerAdapter(channelFragments, channelTitles, childFragmentManager)
        viewBinding.vpYellowAd.adapter = pagerAdapter
        viewBinding.vpYellowAd.offscreenPageLimit = channelTitles.size
        // Called after the adapter is set, because setupWithViewPager creates one tab per adapter
        // page. getTabAt returns null for a tab that does not exist.
        setupTabs(channelArray)
        viewBinding.magicIndicator.visibility = View.VISIBLE
        viewBinding.vpYellowAd.visibility = View.VISIBLE
    }

    /**
     * Only tab 0 starts in the selected style, and the selection listener restyles the tabs
     * afterwards. The listeners use customView!!, which holds because every tab created here
     * received a custom view in the loop.
     */
    private fun setupTabs(channelArray: Array<String>) {
        viewBinding.magicIndicator.setupWithViewPager(viewBinding.vpYellowAd)
        for (i in channelArray.indices) {
            viewBinding.magicIndicator.getTabAt(i)?.setCustomView(
                createTabView(
                    channelArray, i, i == 0
                )
            )
        }
        viewBinding.magicIndicator.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val textView = tab.customView!!.findViewById<TextView>(R.id.textview)
                setSelectedTabStyle(textView)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val textView = tab.customView!!.findViewById<TextView>(R.id.textview)
                setUnselectedTabStyle(textView)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        viewBinding.vpYellowAd.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {}

            // Each page selection asks that channel to load its data. The cast holds because
            // initChannels stores only NewNativeFragment instances.
            override fun onPageSelected(position: Int) {
                (channelFragments[position] as NewNativeFragment).loadData()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        viewBinding.scrollerYellow.setOnVerticalScrollChangeListener { v, scrollX, scrollY ->
            LogUtils.debug("scroll  -----$scrollX")
            // Callbacks that arrive while the fragment is not resumed leave the stored offset
            // unchanged.
            if (isResumed) {
                this.scrollY = scrollX
            }
            // Load the first news channel once the user scrolls towards it
            if (!nativeLoaded && scrollX > 150) {
                (channelFragments[0] as NewNativeFragment).loadData()
                nativeLoaded = true
            }
            // Fades topContainer in over the first 180 px: an offset of 90 gives alpha 0.5, and
            // from 180 upward the value is 1.0 or more. At 400 and beyond the alpha is not
            // updated, so it keeps the last value set below 400.
            if (scrollX < 400) {
                viewBinding.topContainer.alpha = scrollX / 180.0f
                LogUtils.debug("scroll 2222 -----" + scrollX / 300.0f)
            }
        }
    }

    /**
     * adView is inflated with the scroller only for its layout params and stays detached until a
     * 15003 module entry adds it. It is inflated again on every call, while the loader is built
     * once and fills the ad_container of the view inflated at that time. A failed load is ignored
     * and leaves adView at its inflated visibility.
     */
    private fun loadAd() {
        adView = LayoutInflater.from(context)
            .inflate(R.layout.f1_ad_layout, viewBinding.scrollerYellow, false)
        if (activity != null && adLoader == null) {
            adLoader = FeedAdLoader("YOUR_AD_CODE_ID").also {
                it.load(requireActivity(), adView?.findViewById<ViewGroup>(R.id.ad_container) as ViewGroup,
                    object : FeedAdLoader.FeedAdListener {
                        override fun onAdLoaded(ads: List<TTFeedAd>) {
                            adView?.visibility = View.VISIBLE
                        }

                        override fun onError(msg: String) {}
                    })
            }
        }
    }

    /**
     * Only entries whose mid is "15" are processed, and each of their sub types is dispatched on
     * its own mid. Every section is inserted at insertIndex, so later sub types end up above
     * earlier ones. For example, sub types 15008 then 15005 yield spacer, rumor section, spacer,
     * hours section from index 1 downward.
     */
    private fun bindModules(modules: List<ModuleTreeBean.Data>?) {
        if (modules == null) return
        for (data in modules) {
            // The removal keeps child 0 and the last four children. With eleven children,
            // removeViews(1, 6) drops indexes 1 to 6 and leaves five.
            if ("15" == data.mid) {
                // Drop the sections added on the previous pass before inserting them again
                viewBinding.scrollerYellow.removeViews(
                    insertIndex, viewBinding.scrollerYellow.childCount - 5
                )
                val inflater = LayoutInflater.from(context)
                for (i in data.sub_types) {
                    // Each sub type has its own try, so a throw in one (a short sub_datas, for
                    // example) is printed and the loop continues with the next.
                    try {
                        // A sub type whose disp is "1" and for which ModuleConfig.isDisabled
                        // returns true adds nothing. For 15007 it also hides business18009, and
                        // for 15010 the tab strip and the channel pager. No later code in this
                        // class shows these views again.
                        if ("1" == i.disp && ModuleConfig.isDisabled(i.vcode, i.channel)) {
                            if ("15007" == i.mid) {
                                viewBinding.business18009.visibility = View.GONE
                            }
                            if ("15010" == i.mid) {
                                viewBinding.scrollerYellow.findViewById<View>(R.id.magic_indicator).visibility =
                                    View.GONE
                                viewBinding.scrollerYellow.findViewById<View>(R.id.vp_yellow_ad).visibility =
                                    View.GONE
                            }
                            continue
                        }
                        // The top image uses only sub_datas[0]. An empty list leaves url empty and
                        // skips both the image load and the click binding. A click target is
                        // attached only when that entry's url is not empty.
                        if ("15001" == i.mid) {
                            var url = ""
                            if (i.sub_datas.size > 0) {
                                url =
                                    (i.sub_datas[0] as ModuleTreeBean.Data.SubTypes.SubDatas).images
                            }
                            if (url.isNotEmpty()) {
                                val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                                Glide.with(this).load(url).apply(options).into(viewBinding.topImg)
                                val routeUrl =
                                    (i.sub_datas[0] as ModuleTreeBean.Data.SubTypes.SubDatas).url
                                if (routeUrl.isNotEmpty()) {
                                    viewBinding.topImg.setOnClickListener(
                                        ModuleEntryZeroClickListener(
                                            viewBinding.topImg, 800L, this, i
                                        )
                                    )
                                }
                            }
                        } else if ("15007" == i.mid) {
                            val space = inflater.inflate(
                                R.layout.health_space_layout, viewBinding.scrollerYellow, false
                            )
                            // ViewGroup.addView throws IllegalStateException for a view that
                            // already has a parent, so a section can be added again only if the
                            // removal above detached it. Such a throw lands in the outer catch.
                            // Adding the spacer second at the same index places it above the
                            // section.
                            viewBinding.scrollerYellow.addView(wikiView, insertIndex)
                            viewBinding.scrollerYellow.addView(space, insertIndex)
                            // This branch reads sub_datas[0] to sub_datas[3]. With fewer than four
                            // entries the index throws, and the outer catch takes it. Fields set
                            // before the failing index keep their new values.
                            wikiView?.findViewById<TextView>(R.id.wiki_fruit_title)
                                ?.text = (i.sub_datas[0] as ModuleTreeBean.Data.SubTypes.SubDatas).appname
                            wikiView?.findViewById<TextView>(R.id.wiki_fruit_desc)
                                ?.text = (i.sub_datas[0] as ModuleTreeBean.Data.SubTypes.SubDatas).remark
                            wikiView?.findViewById<ImageView>(R.id.wiki_fruit_img)
                                ?.let { img ->
                                    val imageUrl = (i.sub_datas[0] as ModuleTreeBean.Data.SubTypes.SubDatas).images
                                    if (imageUrl.isNotEmpty()) {
                                        // Only the first wiki image gets 0.7 alpha; the other
                                        // three are loaded at full opacity.
                                        img.alpha = 0.7f
                                        Glide.with(this)
                                            .load((i.sub_datas[0] as ModuleTreeBean.Data.SubTypes.SubDatas).images)
                                            .into(img)
                                    }
                                }
                            // Replaces the default listener from bindWikiButtons with one that
                            // reads sub_datas[0] at click time. Buttons 2 to 4 follow the same way
                            // with indexes 1 to 3.
                            wikiView?.findViewById<View?>(R.id.btn_wiki_1)?.let { btn ->
                                btn.setOnClickListener(
                                    ModuleEntryZeroAltClickListener(
                                        btn, 800L, this, i
                                    )
                                )
                            }
                            wikiView?.findViewById<TextView>(R.id.wiki_therapy_title)
                                ?.text = (i.sub_datas[1] as ModuleTreeBean.Data.SubTypes.SubDatas).appname
                            wikiView?.findViewById<TextView>(R.id.wiki_therapy_desc)
                                ?.text = (i.sub_datas[1] as ModuleTreeBean.Data.SubTypes.SubDatas).remark
                            wikiView?.findViewById<ImageView>(R.id.wiki_therapy_img)
                                ?.let { img ->
                                    val imageUrl = (i.sub_datas[1] as ModuleTreeBean.Data.SubTypes.SubDatas).images
                                    if (imageUrl.isNotEmpty()) {
                                        Glide.with(this)
                                            .load((i.sub_datas[1] as ModuleTreeBean.Data.SubTypes.SubDatas).images)
                                            .into(img)
                                    }
                                }
                            wikiView?.findViewById<View?>(R.id.btn_wiki_2)?.let { btn ->
                                btn.setOnClickListener(
                                    ModuleEntryOneClickListener(
                                        btn, 800L, this, i
                                    )
                                )
                            }
                            wikiView?.findViewById<TextView>(R.id.wiki_rank_title)
                                ?.text = (i.sub_datas[2] as ModuleTreeBean.Data.SubTypes.SubDatas).appname
                            wikiView?.findViewById<TextView>(R.id.wiki_rank_desc)
                                ?.text = (i.sub_datas[2] as ModuleTreeBean.Data.SubTypes.SubDatas).remark
                            wikiView?.findViewById<ImageView>(R.id.wiki_rank_img)
                                ?.let { img ->
                                    val imageUrl = (i.sub_datas[2] as ModuleTreeBean.Data.SubTypes.SubDatas).images
                                    if (imageUrl.isNotEmpty()) {
                                        Glide.with(this)
                                            .load((i.sub_datas[2] as ModuleTreeBean.Data.SubTypes.SubDatas).images)
                                            .into(img)
                                    }
                                }
                            wikiView?.findViewById<View?>(R.id.btn_wiki_3)?.let { btn ->
                                btn.setOnClickListener(
                                    ModuleEntryTwoClickListener(
                                        btn, 800L, this, i
                                    )
                                )
                            }
                            wikiView?.findViewById<TextView>(R.id.wiki_cookbook_title)
                                ?.text = (i.sub_datas[3] as ModuleTreeBean.Data.SubTypes.SubDatas).appname
                            wikiView?.findViewById<TextView>(R.id.wiki_cookbook_desc)
                                ?.text = (i.sub_datas[3] as ModuleTreeBean.Data.SubTypes.SubDatas).remark
                            wikiView?.findViewById<ImageView>(R.id.wiki_cookbook_img)
                                ?.let { img ->
                                    val imageUrl = (i.sub_datas[3] as ModuleTreeBean.Data.SubTypes.SubDatas).images
                                    if (imageUrl.isNotEmpty()) {
                                        Glide.with(this)
                                            .load((i.sub_datas[3] as ModuleTreeBean.Data.SubTypes.SubDatas).images)
                                            .into(img)
                                    }
                                }
                            wikiView?.findViewById<View?>(R.id.btn_wiki_4)?.let { btn ->
                                btn.setOnClickListener(
                                    ModuleEntryThreeClickListener(
                                        btn, 800L, this, i
                                    )
                                )
                            }
                        } else if ("15008" == i.mid) {
                            val space = inflater.inflate(
                                R.layout.health_space_layout, viewBinding.scrollerYellow, false
                            )
                            // Only placement happens here. The hours texts come from
                            // showHealthHours and showHealthHoursDetail.
                            viewBinding.scrollerYellow.addView(hoursView, insertIndex)
                            viewBinding.scrollerYellow.addView(space, insertIndex)
                        } else if ("15005" == i.mid) {
                            val space = inflater.inflate(
                                R.layout.health_space_layout, viewBinding.scrollerYellow, false
                            )
                            viewBinding.scrollerYellow.addView(rumorView, insertIndex)
                            viewBinding.scrollerYellow.addView(space, insertIndex)
                            // Each sub data becomes one grid item of appname and url, and this
                            // list replaces the built-in one. An empty sub_datas yields an empty
                            // grid rather than the defaults, because the list passed in is not
                            // null.
                            val healthItems = ArrayList<HealthItemBean>().apply {
                                for (sub in i.sub_datas) {
                                    add(HealthItemBean(sub.appname, sub.url))
                                }
                            }
                            setupHealthTools(healthItems)
                        } else if ("15009" == i.mid) {
                            val space = inflater.inflate(
                                R.layout.health_space_layout, viewBinding.scrollerYellow, false
                            )
                            // The section heading comes from the sub type's typename and is set
                            // before the view is inserted.
                            cookbookView?.findViewById<TextView>(R.id.cookbook_title)
                                ?.text = i.typename
                            viewBinding.scrollerYellow.addView(cookbookView, insertIndex)
                            viewBinding.scrollerYellow.addView(space, insertIndex)
                            // As with the food therapy grid, a non-null list replaces the three
                            // built-in season entries, even when it is empty.
                            val healthItems = ArrayList<HealthItemBean>().apply {
                                for (sub in i.sub_datas) {
                                    add(HealthItemBean(sub.appname, sub.url))
                                }
                            }
                            setupSeasonList(healthItems)
                        } else if ("15004" == i.mid) {
                            val space = inflater.inflate(
                                R.layout.health_space_layout, viewBinding.scrollerYellow, false
                            )
                            viewBinding.scrollerYellow.addView(constitutionView, insertIndex)
                            viewBinding.scrollerYellow.addView(space, insertIndex)
                            // A non-null list, even an empty one, replaces the nine built-in
                            // entries and makes constitutionView visible.
                            val healthItems = ArrayList<HealthItemBean>().apply {
                                for (sub in i.sub_datas) {
                                    add(HealthItemBean(sub.appname, sub.url))
                                }
                            }
                            setupConstitutionList(healthItems)
                        } else if ("15006" == i.mid) {
                            val space = inflater.inflate(
                                R.layout.health_space_layout, viewBinding.scrollerYellow, false
                            )
                            // tipsView is containerFoodRumor, whose visibility showRumors also
                            // sets. An empty rumor response therefore hides this section even
                            // after it has been inserted.
                            viewBinding.scrollerYellow.addView(tipsView, insertIndex)
                            viewBinding.scrollerYellow.addView(space, insertIndex)
                        } else if ("15002" == i.mid) {
                            try {
                                // Handler() takes the looper of the calling thread. bindModules
                                // runs from onResume on the main thread, so the carousel updates
                                // the image there. Each pass builds a new handler, index holder
                                // and task.
                                val imageView = viewBinding.business18009?.findViewById<ImageView>(
                                    R.id.top_right_ad
                                )
                                imageView?.visibility = View.VISIBLE
                                // The index and the handler are wrapped in Ref holders, so the
                                // posted task and this code share the same objects rather than
                                // copies of the references.
                                val state = Ref.IntRef()
                                val handler = Ref.ObjectRef<Handler>()
                                handler.element = Handler()
                                handler.element.post(
                                    BannerCarouselTask(
                                        imageView, i, state, this, handler
                                    )
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else if ("15003" == i.mid) {
                            // The ad slot is inserted without a spacer. adView comes from loadAd,
                            // which runs before the first bindModules.
                            viewBinding.scrollerYellow.addView(adView, insertIndex)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Starts four presenter requests: two at once, one after 300 ms and one after 500 ms, the
     * delayed ones posted on the root view's queue. The empty tip view calls this again through
     * FragmentActionClickListener, which repeats all four.
     */
    private fun refreshAllData() {
        mPresenter.loadData()
        mPresenter.loadExtraData()
        viewBinding.root.postDelayed({
            mPresenter.loadDelayedData()
        }, 300)
        viewBinding.root.postDelayed({
            mPresenter.loadLateData()
        }, 500)
    }

    /**
     * Selected tabs use 18 sp text and unselected tabs 16 sp; the textSize setter takes scaled
     * pixel units.
     */
    private fun setSelectedTabStyle(textView: TextView) {
        textView.setTextColor(Color.parseColor("#E04E4B"))
        textView.textSize = 18.0f
    }

    private fun setUnselectedTabStyle(textView: TextView) {
        textView.setTextColor(Color.parseColor("#323232"))
        textView.textSize = 16.0f
    }

    /**
     * Inflated with a null parent, so the tab view gets its layout params from TabLayout when
     * attached. isSelected picks only the initial style.
     */
    private fun createTabView(
        channelArray: Array<String>, i: Int, isSelected: Boolean
    ): View {
        val view = LayoutInflater.from(context).inflate(R.layout.text_news_tab, null)
        val textView = view.findViewById<TextView>(R.id.textview)
        textView.text = channelArray[i]
        if (isSelected) {
            setSelectedTabStyle(textView)
        } else {
            setUnselectedTabStyle(textView)
        }
        return view
    }

    /**
     * Null or empty data hides containerFoodRumor. Without a context the method returns after
     * making the section visible, and the banner gets no new adapter. Each call builds a fresh
     * adapter and indicator, and the item listener keeps lunarData to map positions to URLs.
     */
    override fun showRumors(lunarData: ArrayList<LunarNewsBean.DataDTO.ListsDTO>?) {
        if (lunarData == null || lunarData.isEmpty()) {
            viewBinding.containerFoodRumor.visibility = View.GONE
            return
        }
        viewBinding.containerFoodRumor.visibility = View.VISIBLE
        val ctx = context ?: return
        val adapter = HealthRumorItemAdapter(
            ctx, lunarData, RumorItemClickListener(ctx, lunarData)
        )
        // The indicator is placed with RelativeLayout rules at the bottom right with a 2 dp bottom
        // margin before it is handed to the banner.
        val indicatorView = IndicatorView(ctx).m(Color.parseColor("#D8D8D8"))
            .p(Color.parseColor("#F5D5AA"))
            .n(3.0f).o(3.0f).q(6.0f).r(0)
        val layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        layoutParams.bottomMargin = ScreenTools.dip2px(2f)
        indicatorView.s(layoutParams)
        viewBinding.banner.x(indicatorView)
        viewBinding.banner.v(5000)
        viewBinding.banner.setAdapter(adapter)

        // The more link opens a fixed article list page, throttled like the other buttons.
        viewBinding.rumorMore.setOnClickListener(
            ArticleListClickListener(viewBinding.rumorMore, 800L, ctx)
        )
    }

    /**
     * A null or empty exp shows the empty view and hides the tip content. Tapping the empty view
     * then reruns refreshAllData.
     */
    override fun showHealthTip(info: HealthTipBean.DataBean) {
        if (info.exp == null || info.exp.isEmpty()) {
            viewBinding.emptyView.visibility = View.VISIBLE
            viewBinding.tipContent.visibility = View.GONE
            viewBinding.emptyView.setOnClickListener(
                FragmentActionClickListener(viewBinding.emptyView, 800L, this)
            )
            return
        }
        viewBinding.emptyView.visibility = View.GONE
        viewBinding.tipContent.visibility = View.VISIBLE
        viewBinding.tvTip.text = info.exp
        viewBinding.foodTitle.text = info.fruit_name
        viewBinding.foodTitle2.text = info.food_name
        // Image URLs are built as imgpath[0] + id + imgpath[1]: with imgpath entries p and s and
        // fruit_id 12, the URL is p12s. A null imgpath makes each of its slots render as the text
        // null.
        val fruitImg = "${info.imgpath?.get(0)}${info.fruit_id}${info.imgpath?.get(1)}"
        val foodImg = "${info.imgpath?.get(0)}${info.food_id}${info.imgpath?.get(1)}"
        Glide.with(this).load(fruitImg).into(viewBinding.foodImg)
        Glide.with(this).load(foodImg).into(viewBinding.foodImg2)
        val fruitId = info.fruit_id
        val foodId = info.food_id
        // Both listeners capture their ids at bind time and open the same detail page shape, one
        // with the fruit id and the other with the food id.
        viewBinding.btnFood1.setOnClickListener(
            FoodDetailClickListener(viewBinding.btnFood1, 800L, this, fruitId)
        )
        viewBinding.btnFood2.setOnClickListener(
            FoodDetailAltClickListener(viewBinding.btnFood2, 800L, this, foodId)
        )
    }

    /**
     * A null list selects the built-in nine entries with empty URLs and hides the section; a
     * non-null list shows it. Whenever the section is gone, the spacer is hidden too, and nothing
     * here shows the spacer again.
     */
    private fun setupConstitutionList(healthItems: ArrayList<HealthItemBean>?) {
        val items = healthItems ?: ArrayList<HealthItemBean>().apply {
            add(HealthItemBean("气郁体质", ""))
            add(HealthItemBean("气虚体质", ""))
            add(HealthItemBean("阴寒体质", ""))
            add(HealthItemBean("血虚体质", ""))
            add(HealthItemBean("阳虚体质", ""))
            add(HealthItemBean("瘀血体质", ""))
            add(HealthItemBean("痰湿体质", ""))
            add(HealthItemBean("阳热体质", ""))
            add(HealthItemBean("阴虚体质", ""))
            constitutionView?.visibility = View.GONE
        }
        if (healthItems != null) {
            constitutionView?.visibility = View.VISIBLE
        }
        if (constitutionView?.visibility == View.GONE) {
            viewBinding.spacer.visibility = View.GONE
        }
        val ctx = context
        // Without a context the grid gets a null adapter. An item click opens that item's url with
        // its title, and any exception from starting the page is swallowed.
        val adapter = if (ctx != null) {
            HealthItemAdapter(ctx, items,
                object : HealthItemAdapter.OnItemClickListener {
                    override fun onItemClick(position: Int) {
                        try {
                            WebActivity.start(
                                this@HealthFragment.context, items[position].url,
                                items[position].title, "#F5D5AA"
                            )
                        } catch (e: Exception) {
                        }
                    }
                })
        } else null
        viewBinding.glBodyAnalysis.selector = ColorDrawable(Color.TRANSPARENT)
        viewBinding.glBodyAnalysis.setAdapter(adapter)
    }

    override fun showHealthHours(info: HealthHoursBean.DataBean) {
        // Only the first entry of list is displayed. A null or empty list hides the hours section.
        if (info.list.isNullOrEmpty()) {
            viewBinding.containerHours.visibility = View.GONE
            return
        }
        val item: HealthHoursBean.ListBean? = info.list?.get(0)
        viewBinding.currentHourName.text = item?.name
        // The range is shown as its first and second entries joined by a dash: entries a and b
        // give a-b. A null range or item gives null-null. This method never sets containerHours
        // visible.
        viewBinding.currentHourRange.text = "${item?.range?.get(0)}-${item?.range?.get(1)}"
        viewBinding.currentHourMeridian.text = item?.dyjl
        viewBinding.btnCurrentHour.setOnClickListener(
            CurrentHourClickListener(viewBinding.btnCurrentHour, 800L, this, item)
        )
    }

    /**
     * Unlike showHealthHours, this method sets containerHours visible again, so after an empty
     * response only this method brings the section back. It also fills the title and description
     * from ystx and total.
     */
    override fun showHealthHoursDetail(info: HealthHoursBean.DataBean) {
        if (info.list.isNullOrEmpty()) {
            viewBinding.containerHours.visibility = View.GONE
            return
        }
        viewBinding.containerHours.visibility = View.VISIBLE
        val item: HealthHoursBean.ListBean? = info.list?.get(0)
        viewBinding.shiChen.text = item?.name
        viewBinding.shiKe.text = "${item?.range?.get(0)}-${item?.range?.get(1)}"
        viewBinding.jing.text = item?.dyjl
        viewBinding.healthHourTitle.text = item?.ystx
        viewBinding.healthHourDesc.text = item?.total
        // The listener keeps item and appends its id to the hours page URL when clicked. A null
        // item puts the text null in place of the id.
        viewBinding.btnHoursNow.setOnClickListener(
            ShiChenTabClickListener(viewBinding.btnHoursNow, 800L, this, item)
        )
    }

    /**
     * Works the same way as the other grid setups but never changes visibility. Null selects the
     * nine built-in entries, and the resulting adapter, or null without a context, goes to
     * glFoodTherapy.
     */
    private fun setupHealthTools(healthItems: ArrayList<HealthItemBean>?) {
        val items = healthItems ?: ArrayList<HealthItemBean>().apply {
            add(
                HealthItemBean(
                    "延缓衰老", "https://cdn.tools.example/tools/shiwubaike/index.html#/?channelid=2&sidebarid=15"
                )
            )
            add(
                HealthItemBean(
                    "防治便秘", "https://cdn.tools.example/tools/shiwubaike/index.html#/?channelid=2&sidebarid=16"
                )
            )
            add(
                HealthItemBean(
                    "降胆固醇", "https://cdn.tools.example/tools/shiwubaike/index.html#/?channelid=2&sidebarid=17"
                )
            )
            add(
                HealthItemBean(
                    "降血压", "https://cdn.tools.example/tools/shiwubaike/index.html#/?channelid=2&sidebarid=19"
                )
            )
            add(
                HealthItemBean(
                    "排毒养颜", "https://cdn.tools.example/tools/shiwubaike/index.html#/?channelid=2&sidebarid=13"
                )
            )
            add(
                HealthItemBean(
                    "止咳化痰", "https://cdn.tools.example/tools/shiwubaike/index.html#/?channelid=2&sidebarid=20"
                )
            )
            add(
                HealthItemBean(
                    "健脑益智", "https://cdn.tools.example/tools/shiwubaike/index.html#/?channelid=2&sidebarid=26"
                )
            )
            add(
                HealthItemBean(
                    "开胃消食", "https://cdn.tools.example/tools/shiwubaike/index.html#/?channelid=2&sidebarid=22"
                )
            )
            add(
                HealthItemBean(
                    "护眼明目", "https://cdn.tools.example/tools/shiwubaike/index.html#/?channelid=2&sidebarid=21"
                )
            )
        }
        val ctx = context
        val adapter = if (ctx != null) {
            HealthItemAdapter(ctx, items,
                object : HealthItemAdapter.OnItemClickListener {
                    override fun onItemClick(position: Int) {
                        try {
                            WebActivity.start(
                                this@HealthFragment.context, items[position].url,
                                items[position].title, "#F5D5AA"
                            )
                        } catch (e: Exception) {
                        }
                    }
                })
        } else null
        viewBinding.glFoodTherapy.selector = ColorDrawable(Color.TRANSPARENT)
        viewBinding.glFoodTherapy.setAdapter(adapter)
    }

    override fun showCookbook(foods: List<HealthCookbookBean.DataBean>?) {
        // Only the first two foods are shown. With a single entry only the first slot is updated.
        // An empty or null list hides the cookbook content.
        if (foods == null || foods.isEmpty()) {
            viewBinding.cookbookFoodContent.visibility = View.GONE
            return
        }
        viewBinding.cookbookFoodContent.visibility = View.VISIBLE
        Glide.with(this).load(foods[0].img).into(viewBinding.bookFoodImg1)
        val foodId1 = foods[0].id
        val foodName1 = foods[0].title
        viewBinding.foodName.text = foodName1
        viewBinding.foodDesc.text = foods[0].detail
        // Each id is captured when the listener is bound, so a later call replaces the listener
        // rather than changing the id it uses.
        viewBinding.btnCookFood1.setOnClickListener(
            YangShengRecipeDetailClickListener(viewBinding.btnCookFood1, 800L, this, foodId1)
        )
        if (foods.size < 2) return
        Glide.with(this).load(foods[1].img).into(viewBinding.bookFoodImg2)
        val foodId2 = foods[1].id
        val foodName2 = foods[1].title
        viewBinding.foodName2.text = foodName2
        viewBinding.foodDesc2.text = foods[1].detail
        viewBinding.btnCookFood2.setOnClickListener(
            YangShengRecipeDetailAltClickListener(viewBinding.btnCookFood2, 800L, this, foodId2)
        )
    }

    /**
     * Hands this view and mModel to the presenter. The calls made on mPresenter in refreshAllData
     * deliver their results through the HealthView overrides above.
     */
    override fun initPresenter() {
        mPresenter.attach(this, mModel)
    }

    /**
     * Null selects three built-in entries. The adapter goes to glCookbookType, the grid inside the
     * cookbook section that bindModules inserts for 15009.
     */
    private fun setupSeasonList(healthItems: ArrayList<HealthItemBean>?) {
        val items = healthItems ?: ArrayList<HealthItemBean>().apply {
            add(
                HealthItemBean(
                    "冬季养生", "https://cdn.tools.example/tools/yangshengshipu/index.html#/?tabid=1"
                )
            )
            add(
                HealthItemBean(
                    "养生汤", "https://cdn.tools.example/tools/yangshengshipu/index.html#/list?tabid=1&id=7"
                )
            )
            add(
                HealthItemBean(
                    "养生粥", "https://cdn.tools.example/tools/yangshengshipu/index.html#/list?tabid=1&id=8"
                )
            )
        }
        val ctx = context
        val adapter = if (ctx != null) {
            HealthItemAdapter(ctx, items,
                object : HealthItemAdapter.OnItemClickListener {
                    override fun onItemClick(position: Int) {
                        try {
                            WebActivity.start(
                                this@HealthFragment.context, items[position].url,
                                items[position].title, "#F5D5AA"
                            )
                        } catch (e: Exception) {
                        }
                    }
                })
        } else null
        viewBinding.glCookbookType.selector = ColorDrawable(Color.TRANSPARENT)
        viewBinding.glCookbookType.setAdapter(adapter)
    }

    /**
     * Delivered on the main thread because of ThreadMode.MAIN. Any non-null event recomputes both
     * date labels from the current clock.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: UpdateCurrentDataEvent?) {
        if (event != null) {
            setDateTexts()
        }
    }



    // Shows the sub entries one after another, switching every 5 seconds.
    class BannerCarouselTask(
        val view: ImageView?,
        val types: ModuleTreeBean.Data.SubTypes,
        val index: Ref.IntRef,
        val fragment: HealthFragment,
        val handler: Ref.ObjectRef<Handler>
    ) : Runnable {

        /**
         * Opens url with title in WebActivity using the same header color as every other page
         * opened here.
         */
        companion object {
            fun openBannerLink(fragment: HealthFragment, url: String?, title: String?, view: View?) {
                WebActivity.openWithColor(
                    fragment.context, url, title, "#F5D5AA"
                )
            }
        }

        /**
         * Traced with three entries: successive runs show entries 0, 1 and 2 five seconds apart,
         * then the next run finds index 3 greater than 2 and resets it to 0. With one entry the
         * image loads once and nothing is reposted. removeCallbacks before postDelayed leaves at
         * most one pending run of this task on its handler. A null view or empty list makes the
         * run do nothing and ends the cycle.
         */
        override fun run() {
            view?.let { _view ->
                if (!types.sub_datas.isNullOrEmpty()) {
                    if (index.element > types.sub_datas.size - 1) {
                        index.element = 0
                    }
                    val bannerLink = types.sub_datas[index.element].url
                    val bannerTitle = types.sub_datas[index.element].appname
                    // The click listener is rebuilt on each step with the link and title of the
                    // entry just shown.
                    _view.setOnClickListener {
                        openBannerLink(fragment, bannerLink, bannerTitle, it)
                    }
                    ImageLoader.load(
                        fragment.context, types.sub_datas[index.element].images, _view, 0, 0
                    )
                    if (types.sub_datas.size > 1) {
                        index.element += 1
                        handler.element.removeCallbacks(this)
                        handler.element.postDelayed(this, 5000)
                    }
                }
            }
        }
    }

    /**
     * All the throttled listeners below use this same check. A click passes when more than
     * interval ms have gone by since the time ClickThrottle stored for that view, and the stored
     * time is updated only for clicks that pass. With 800 ms, a pass at 1000 followed by clicks at
     * 1500 and 1900 gives gaps of 500 (ignored) and 900 (passes). Checkable views pass every time.
     */
    class ArticleListClickListener(
        val view: View, val interval: Long, val context: Context
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - ViewClickTimes.getClickTime(view) > interval || view is Checkable) {
                ViewClickTimes.setClickTime(view, currentTimeMillis)
                WebActivity.openWithColor(
                    context,
                    "https://cdn.healthpages.example/tools/article/index.html#/list?typeid=10098",
                    null,
                    "#F5D5AA"
                )
            }
        }
    }

    /**
     * Not throttled: each item click opens the url of the list entry at that position, with no
     * title.
     */
    class RumorItemClickListener(
        val context: Context,
        val list: ArrayList<LunarNewsBean.DataDTO.ListsDTO>
    ) : HealthRumorItemAdapter.OnItemClickListener {

        override fun onItemClick(position: Int) {
            WebActivity.open(context, list[position].url, null)
        }
    }

    /**
     * Appends foodId to the food detail URL. showHealthTip binds this listener to the first tip
     * button with the fruit id.
     */
    class FoodDetailClickListener(
        val view: View,
        val interval: Long,
        val fragment: HealthFragment,
        val foodId: String
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - ViewClickTimes.getClickTime(view) > interval || view is Checkable) {
                ViewClickTimes.setClickTime(view, currentTimeMillis)
                WebActivity.openWithColor(
                    fragment.context,
                    "https://cdn.healthpages.example/tools/shiwubaike/index.html#/detail?food_id=" + foodId,
                    null,
                    "#F5D5AA"
                )
            }
        }
    }

    /**
     * Opens the same page shape as FoodDetailClickListener. showHealthTip binds it to the second
     * tip button with the food id.
     */
    class FoodDetailAltClickListener(
        val view: View,
        val interval: Long,
        val fragment: HealthFragment,
        val foodId: String
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - ViewClickTimes.getClickTime(view) > interval || view is Checkable) {
                ViewClickTimes.setClickTime(view, currentTimeMillis)
                WebActivity.openWithColor(
                    fragment.context,
                    "https://cdn.healthpages.example/tools/shiwubaike/index.html#/detail?food_id=" + foodId,
                    null,
                    "#F5D5AA"
                )
            }
        }
    }

    /**
     * Retry action for the empty tip view: a throttled click reruns refreshAllData, which repeats
     * all four presenter requests.
     */
    class FragmentActionClickListener(
        val view: View, val interval: Long, val fragment: HealthFragment
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - ViewClickTimes.getClickTime(view) > interval || view is Checkable) {
                ViewClickTimes.setClickTime(view, currentTimeMillis)
                fragment.refreshAllData()
            }
        }
    }

    /**
     * Appends bean?.id as the tabid value, so a null bean puts the text null in the URL.
     * showHealthHoursDetail binds it to btnHoursNow.
     */
    class ShiChenTabClickListener(
        val view: View,
        val interval: Long,
        val fragment: HealthFragment,
        val bean: HealthHoursBean.ListBean?
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - ViewClickTimes.getClickTime(view) > interval || view is Checkable) {
                ViewClickTimes.setClickTime(view, currentTimeMillis)
                WebActivity.openWithColor(
                    fragment.context,
                    "https://cdn.healthpages.example/tools/shichenyangsheng/index.html#/?tabid=" + bean?.id,
                    null,
                    "#F5D5AA"
                )
            }
        }
    }

    /**
     * Builds the same URL with the same throttle as ShiChenTabClickListener.
     */
    class ShiChenTabAltClickListener(
        val view: View,
        val interval: Long,
        val fragment: HealthFragment,
        val bean: HealthHoursBean.ListBean?
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - ViewClickTimes.getClickTime(view) > interval || view is Checkable) {
                ViewClickTimes.setClickTime(view, currentTimeMillis)
                WebActivity.openWithColor(
                    fragment.context,
                    "https://cdn.healthpages.example/tools/shichenyangsheng/index.html#/?tabid=" + bean?.id,
                    null,
                    "#F5D5AA"
                )
            }
        }
    }

    /**
     * Appends id to the recipe detail URL. showCookbook binds it to the first cookbook slot.
     */
    class YangShengRecipeDetailClickListener(
        val view: View,
        val interval: Long,
        val fragment: HealthFragment,
        val id: String
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - ViewClickTimes.getClickTime(view) > interval || view is Checkable) {
                ViewClickTimes.setClickTime(view, currentTimeMillis)
                WebActivity.openWithColor(
                    fragment.context,
                    "https://cdn.healthpages.example/tools/yangshengshipu/index.html#/detail?id=$id",
                    null,
                    "#F5D5AA"
                )
            }
        }
    }

    /**
     * Opens the same page shape as YangShengRecipeDetailClickListener. showCookbook binds it to
     * the second cookbook slot.
     */
    class YangShengRecipeDetailAltClickListener(
        val view: View,
        val interval: Long,
        val fragment: HealthFragment,
        val id: String
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - ViewClickTimes.getClickTime(view) > interval || view is Checkable) {
                ViewClickTimes.setClickTime(view, currentTimeMillis)
                WebActivity.openWithColor(
                    fragment.context,
                    "https://cdn.healthpages.example/tools/yangshengshipu/index.html#/detail?id=$id",
                    null,
                    "#F5D5AA"
                )
            }
        }
    }

    /**
     * Reads sub_datas[0] when clicked, not when bound, so it opens whatever that sub type holds at
     * click time. It is bound to topImg for a 15001 entry.
     */
    class ModuleEntryZeroClickListener(
        val view: View,
        val interval: Long,
        val fragment: HealthFragment,
        val types: ModuleTreeBean.Data.SubTypes
    ): View.OnClickListener {

        override fun onClick(v: View?) {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - ViewClickTimes.getClickTime(view) > interval || view is Checkable) {
                ViewClickTimes.setClickTime(view, currentTimeMillis)
                WebActivity.openWithColor(
                    fragment.context,
                    types.sub_datas[0].url,
                    types.sub_datas[0].appname,
                    "#F5D5AA"
                )
            }
        }
    }

    /**
     * Has the same target as ModuleEntryZeroClickListener and is bound to the first wiki button
     * for a 15007 entry.
     */
    class ModuleEntryZeroAltClickListener(
        val view: View,
        val interval: Long,
        val fragment: HealthFragment,
        val types: ModuleTreeBean.Data.SubTypes
    ): View.OnClickListener {

        override fun onClick(v: View?) {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - ViewClickTimes.getClickTime(view) > interval || view is Checkable) {
                ViewClickTimes.setClickTime(view, currentTimeMillis)
                WebActivity.openWithColor(
                    fragment.context,
                    types.sub_datas[0].url,
                    types.sub_datas[0].appname,
                    "#F5D5AA"
                )
            }
        }
    }

    /**
     * Uses sub_datas[1] at click time and is bound to the second wiki button for a 15007 entry.
     */
    class ModuleEntryOneClickListener(
        val view: View,
        val interval: Long,
        val fragment: HealthFragment,
        val types: ModuleTreeBean.Data.SubTypes
    ): View.OnClickListener {

        override fun onClick(v: View?) {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - ViewClickTimes.getClickTime(view) > interval || view is Checkable) {
                ViewClickTimes.setClickTime(view, currentTimeMillis)
                WebActivity.openWithColor(
                    fragment.context,
                    types.sub_datas[1].url,
                    types.sub_datas[1].appname,
                    "#F5D5AA"
                )
            }
        }
    }

    /**
     * Uses sub_datas[2] at click time and is bound to the third wiki button for a 15007 entry.
     */
    class ModuleEntryTwoClickListener(
        val view: View,
        val interval: Long,
        val fragment: HealthFragment,
        val types: ModuleTreeBean.Data.SubTypes
    ): View.OnClickListener {

        override fun onClick(v: View?) {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - ViewClickTimes.getClickTime(view) > interval || view is Checkable) {
                ViewClickTimes.setClickTime(view, currentTimeMillis)
                WebActivity.openWithColor(
                    fragment.context,
                    types.sub_datas[2].url,
                    types.sub_datas[2].appname,
                    "#F5D5AA"
                )
            }
        }
    }

    /**
     * Uses sub_datas[3] at click time and is bound to the fourth wiki button, only after
     * bindModules has read that index without throwing.
     */
    class ModuleEntryThreeClickListener(
        val view: View,
        val interval: Long,
        val fragment: HealthFragment,
        val types: ModuleTreeBean.Data.SubTypes
    ): View.OnClickListener {

        override fun onClick(v: View?) {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - ViewClickTimes.getClickTime(view) > interval || view is Checkable) {
                ViewClickTimes.setClickTime(view, currentTimeMillis)
                WebActivity.openWithColor(
                    fragment.context,
                    types.sub_datas[3].url,
                    types.sub_datas[3].appname,
                    "#F5D5AA"
                )
            }
        }
    }

    /**
     * Default target of the second wiki button, set in bindWikiButtons until a 15007 entry
     * replaces it.
     */
    class FoodEffectClickListener(
        val view: View,
        val interval: Long,
        val fragment: HealthFragment
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - ViewClickTimes.getClickTime(view) > interval || view is Checkable) {
                ViewClickTimes.setClickTime(view, currentTimeMillis)
                WebActivity.openWithColor(
                    fragment.context, "https://cdn.healthpages.example/tools/shiwubaike/index.html#/?channelid=2",
                    "食疗功效", "#F5D5AA"
                )
            }
        }
    }

    /**
     * Default target of the third wiki button, set in bindWikiButtons until a 15007 entry replaces
     * it.
     */
    class NutritionRankClickListener(
        val view: View,
        val interval: Long,
        val fragment: HealthFragment
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - ViewClickTimes.getClickTime(view) > interval || view is Checkable) {
                ViewClickTimes.setClickTime(view, currentTimeMillis)
                WebActivity.openWithColor(
                    fragment.context, "https://cdn.healthpages.example/tools/shiwubaike/index.html#/?channelid=1",
                    "营养排行", "#F5D5AA"
                )
            }
        }
    }

    /**
     * Default target of the first wiki button, set in bindWikiButtons until a 15007 entry replaces
     * it.
     */
    class SeasonalFruitClickListener(
        val view: View,
        val interval: Long,
        val fragment: HealthFragment
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - ViewClickTimes.getClickTime(view) > interval || view is Checkable) {
                ViewClickTimes.setClickTime(view, currentTimeMillis)
                WebActivity.openWithColor(
                    fragment.context,
                    "https://cdn.healthpages.example/tools/shiwubaike/index.html#/?channelid=0&sidebarid=12",
                    "当季果蔬", "#F5D5AA"
                )
            }
        }
    }

    /**
     * Default target of the fourth wiki button, set in bindWikiButtons until a 15007 entry
     * replaces it.
     */
    class HealthRecipeClickListener(
        val view: View, val interval: Long, val fragment: HealthFragment
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - ViewClickTimes.getClickTime(view) > interval || view is Checkable) {
                ViewClickTimes.setClickTime(view, currentTimeMillis)
                WebActivity.openWithColor(
                    fragment.context, "https://cdn.healthpages.example/tools/yangshengshipu/index.html#/",
                    "养生食谱", "#F5D5AA"
                )
            }
        }
    }
}
