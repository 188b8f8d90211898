/*
 * Builds the health screen: a scroll column with a sticky header whose sections are reordered from
 * module config, cards filled by presenter callbacks, a rotating corner image, a rumor banner and
 * a tabbed news pager. onCreateView inflates the binding and registers with EventBus. initView
 * caches section views and fills the grids with defaults. The first onResume creates the channels,
 * the ad card and the presenter requests, and every onResume then runs renderModules, which clears
 * the sections and re-inserts them at insertIndex. The rotation handler and task are shared with
 * onPause and onHiddenChanged, which pause and repost them. Taps go through throttled listeners
 * that open WebActivity pages.
 */
package app.health

import app.util.AppConfig
import adapter.FragmentTabsAdapter
import adapter.HealthItemAdapter
import adapter.RumorAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.ads.ClickThrottle
import app.ads.ImageLoader
import app.ads.NativeAdLoader
import app.binding.FragmentHealthBinding
import app.contract.HealthView
import app.util.DisplayUtils
import app.util.Logger
import app.weather.HealthPresenter
import app.zennerix.ModuleConfigs
import app.health.NewsListFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.google.android.material.tabs.TabLayout
import com.mm.aweather.R
import com.mm.common.utils.BarUtils
import com.mm.weather.activity.WebActivity
import com.mm.weather.bean.HealthCookbookBean
import com.mm.weather.bean.HealthHoursBean
import com.mm.weather.bean.HealthItemBean
import com.mm.weather.bean.HealthTipBean
import com.mm.weather.bean.LunarNewsBean
import com.mm.weather.bean.ModuleTreeBean
import com.mm.weather.event.UpdateCurrentDataEvent
import com.mm.weather.model.HealthModel
import com.mm.weather.views.BaseFragment
import com.to.aboomy.pager2banner.IndicatorView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.ads.StatusBarUtil
import com.nlf.calendar.Lunar
import com.nlf.calendar.Solar

/**
 * 养生模块
 * -当季果蔬
 * -食疗功效
 * -营养排行
 * -养生食谱
 */
class HealthFragment2 : BaseFragment<HealthPresenter, HealthModel>(), HealthView {

    /**
     * Last vertical scroll offset from the listener in setupTabs; it is written only while the
     * fragment is resumed, so scrolling during a pause does not overwrite it.
     */
    private var scrollY = 0
    /**
     * Set once the first channel page has been loaded from the scroll listener and never reset, so
     * that load happens at most once per fragment instance.
     */
    private var hasLoadedNews = false

    /**
     * Pager adapter built in setupChannels over channelFragments and channelNames; it stays null
     * until the first onResume.
     */
    private var adapter: FragmentTabsAdapter? = null

    /**
     * These container fields alias views from viewBinding and are assigned in initView;
     * renderModules detaches children of scrollerYellow and re-inserts whichever of these the
     * module config lists, so they must be set before the first onResume.
     */
    private var wikiContainer: View? = null
    private var spaceContainerO: View? = null
    private var spaceContainerP: View? = null
    private var cookbookContainer: View? = null
    private var sectionContainerR: View? = null
    private var sectionContainerS: View? = null
    /**
     * Inflated by loadAd but not attached; it stays detached until a 15003 sub type inserts it,
     * and it is made visible only when an ad loads.
     */
    private var adContainer: View? = null

    /**
     * Created at most once, on the first loadAd call while an activity is present; once it is
     * non-null, no second load is started.
     */
    private var adLoader: NativeAdLoader? = null
    /**
     * Handler and Runnable of the corner image rotation, shared by startHealthRotation and the
     * lifecycle methods, which clear the handler's queue to pause and post the stored task to
     * resume.
     */
    private var rotationHandler: Handler? = null
    private var rotationTask: Runnable? = null
    /**
     * True until the first onResume runs its one-time setup; setupChannels appends to the channel
     * lists, so running it twice would duplicate tabs and pages.
     */
    private var firstResume = true

    /**
     * Inflated in onCreateView; because it is lateinit, any read before that throws, including the
     * one in getLayoutResource.
     */
    lateinit var viewBinding: FragmentHealthBinding

    /**
     * Parallel lists: index i of channelNames titles the page at index i of channelFragments.
     */
    private val channelNames = mutableListOf<String>()
    private val channelFragments = mutableListOf<Fragment>()

    /**
     * Position in scrollerYellow where every config-driven section is inserted, right after child
     * 0; each later insert pushes earlier ones down.
     */
    private val insertIndex = 1

    /**
     * Default targets for the four wiki buttons: each opens the food encyclopedia index with an
     * empty title. A 15007 sub type in renderModules replaces these listeners with ones pointing
     * at its own entries.
     */
    private fun bindWikiButtons() {
        wikiContainer?.apply {
            findViewById<View>(R.id.btn_wiki_1)?.setOnClickListener(object :
                SingleClickListener(
                    findViewById<View>(R.id.btn_wiki_1),
                    SINGLE_CLICK_DELAY
                ) {
                override fun doClick(v: View?) {
                    try {
                        // Any exception from starting the page is caught and dropped, so a tap
                        // does nothing instead of crashing; the same pattern repeats in every
                        // click handler here.
                        WebActivity.startWithColor(context, AppConfig.toolsBaseUrl + "tools/shiwubaike/index.html", "", "#F5D5AA")
                    } catch (ignored: Exception) {
                    }
                }
            })
            findViewById<View>(R.id.btn_wiki_2)?.setOnClickListener(object :
                SingleClickListener(
                    findViewById<View>(R.id.btn_wiki_2),
                    SINGLE_CLICK_DELAY
                ) {
                override fun doClick(v: View?) {
                    try {
                        WebActivity.startWithColor(context, AppConfig.toolsBaseUrl + "tools/shiwubaike/index.html", "", "#F5D5AA")
                    } catch (ignored: Exception) {
                    }
                }
            })
            findViewById<View>(R.id.btn_wiki_3)?.setOnClickListener(object :
                SingleClickListener(
                    findViewById<View>(R.id.btn_wiki_3),
                    SINGLE_CLICK_DELAY
                ) {
                override fun doClick(v: View?) {
                    try {
                        WebActivity.startWithColor(context, AppConfig.toolsBaseUrl + "tools/shiwubaike/index.html", "", "#F5D5AA")
                    } catch (ignored: Exception) {
                    }
                }
            })
            findViewById<View>(R.id.btn_wiki_4)?.setOnClickListener(object :
                SingleClickListener(
                    findViewById<View>(R.id.btn_wiki_4),
                    SINGLE_CLICK_DELAY
                ) {
                override fun doClick(v: View?) {
                    try {
                        WebActivity.startWithColor(context, AppConfig.toolsBaseUrl + "tools/shiwubaike/index.html", "", "#F5D5AA")
                    } catch (ignored: Exception) {
                    }
                }
            })
        }
    }

    /**
     * Binds the TabLayout to the pager so that tabs come from the pager adapter, then swaps in
     * styled tab views and wires the selection, page and scroll callbacks. titles must match the
     * adapter's pages by index; for an index with no tab, getTabAt returns null and the assignment
     * is skipped.
     */
    private fun setupTabs(titles: Array<String>) {
        viewBinding.magicIndicator.setupWithViewPager(viewBinding.vpYellowAd)

        for (i in titles.indices) {
            // Only index 0 starts with the selected style, matching the pager's initial page.
            viewBinding.magicIndicator.getTabAt(i)?.customView = createTabView(titles, i, i == 0)
        }

        viewBinding.magicIndicator.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The selected tab gets the larger selected style and the previously selected one
                // goes back to the unselected style, using the same helpers as createTabView so
                // the two stay consistent.
                tab.customView!!.findViewById<TextView>(R.id.textview).also {
                    styleSelectedTab(it)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView!!.findViewById<TextView>(R.id.textview).also {
                    styleUnselectedTab(it)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        viewBinding.vpYellowAd.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Every page is a NewsListFragment, and each one loads its data when selected.
            override fun onPageSelected(position: Int) {
                (channelFragments[position] as NewsListFragment).loadData()
            }
        })

        // This scroll listener drives three things: the remembered position, a one-time load of
        // the first page and the fading of the top bar.
        viewBinding.scrollerYellow.setOnVerticalScrollChangeListener { _, y, _ ->
            Logger.log("scroll  -----$y")
            if (isResumed) {
                scrollY = y
            }

            // Page 0 is current from the start and gets no onPageSelected from the listener added
            // above, so scrolling past 150 px is what first loads it; hasLoadedNews keeps this to
            // a single load.
            if (!hasLoadedNews && y > 150) {
                (channelFragments[0] as NewsListFragment).loadData()
                hasLoadedNews = true
            }

            if (y < 400) {
                // Alpha grows with scroll: y=90 gives 0.5 and y=180 gives 1.0. From 400 upward no
                // update is made, so the value set by the last scroll below 400 stays.
                viewBinding.topContainer.alpha = y.toFloat() / 180
                Logger.log("scroll 2222 -----${y.toFloat() / 300}")
            }
        }
    }

    /**
     * Inflates the ad card against scrollerYellow without attaching it, so it gets that parent's
     * layout params type but no parent; renderModules attaches it for a 15003 sub type. The
     * express ad is requested into the card's ad_container only when an activity is present and no
     * loader exists yet.
     */
    private fun loadAd() {
        val layoutInflater = LayoutInflater.from(context)
        adContainer = layoutInflater.inflate(R.layout.f1_ad_layout, viewBinding.scrollerYellow, false)
        if (activity != null && adLoader == null) {
            adLoader = NativeAdLoader("AD_SLOT_ID_PLACEHOLDER")
            adLoader!!.loadExpressAd(
                requireActivity(),
                adContainer?.findViewById<ViewGroup>(R.id.ad_container) as ViewGroup,
                object : NativeAdLoader.NativeAdLoadCallback {
                    override fun onAdLoaded(ads: List<TTFeedAd?>) {
                        // The card keeps its layout visibility until an ad arrives; a load error
                        // leaves it unchanged.
                        adContainer?.visibility = View.VISIBLE
                    }

                    override fun onError(message: String?) {}
                })
        }
    }

    /**
     * Rebuilds the configurable sections of scrollerYellow from the module tree. Only a module
     * with mid "15" is handled; for it the sections are cleared, and then each sub type either
     * hides views, binds fixed views or re-inserts one section at insertIndex. This runs on every
     * onResume, so clearing first keeps sections from appearing twice.
     */
    private fun renderModules(modules: List<ModuleTreeBean.Data>?) {
        modules?.forEach { module ->
            if ("15" == module.mid) {
                // Removes childCount - 5 children starting at index 1, keeping child 0 and the
                // last four; with 12 children it removes 7 (indices 1 to 7), leaving 5. addView
                // throws for a view that still has a parent, so only detached containers can be
                // re-added below.
                viewBinding.scrollerYellow.removeViews(insertIndex, viewBinding.scrollerYellow.childCount - 5)
                val inflater = LayoutInflater.from(context)
                // Each section and its spacer go in at insertIndex, spacer last, so the spacer
                // sits above its section and each later sub type lands above earlier ones. Sub
                // types 15007 then 15008 give: child 0, spacer, hours, spacer, wiki.
                module.sub_types.forEach { sub ->
                    try {
                        // A sub type with disp "1" that ModuleConfigs.shouldHide accepts is
                        // skipped instead of inserted; 15007 also hides business18009, and 15010
                        // hides the tab strip and its pager.
                        if ("1" == sub.disp && ModuleConfigs.shouldHide(sub.vcode, sub.channel)) {
                            if ("15007" == sub.mid) {
                                viewBinding.business18009.visibility = View.GONE
                            }
                            if ("15010" == sub.mid) {
                                viewBinding.scrollerYellow.findViewById<View>(R.id.magic_indicator).visibility =
                                    View.GONE
                                viewBinding.scrollerYellow.findViewById<View>(R.id.vp_yellow_ad).visibility =
                                    View.GONE
                            }
                            // return@forEach ends only this lambda call, so it acts as a continue
                            // to the next sub type.
                            return@forEach
                        }
                        if ("15001" == sub.mid) {
                            sub.sub_datas.size
                            // Only the first sub_datas entry is used; with an empty list, or an
                            // entry without an image, the top image and its click stay as they
                            // were.
                            val picUrl = if (sub.sub_datas.size > 0) sub.sub_datas[0].images else ""
                            if (picUrl.isNotEmpty()) {
                                val options = RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                Glide.with(this)
                                    .load(picUrl)
                                    .apply(options)
                                    .into(viewBinding.topImg)

                                val jumpUrl = sub.sub_datas[0].url
                                // The click is bound only when the entry has a URL; the listener
                                // reads sub_datas[0] again at tap time.
                                if (jumpUrl.isNotEmpty()) {
                                    viewBinding.topImg.setOnClickListener(object : SingleClickListener(
                                        viewBinding.topImg,
                                        SINGLE_CLICK_DELAY
                                    ) {
                                        override fun doClick(v: View?) {
                                            try {
                                                WebActivity.startWithColor(context, sub.sub_datas[0].url, sub.sub_datas[0].appname, "#F5D5AA")
                                            } catch (ignored: Exception) {
                                            }
                                        }
                                    })
                                }
                            }
                            return@forEach
                        }

                        // Fills the four wiki cards from sub_datas entries 0 to 3 in order (fruit,
                        // therapy, rank, cookbook) and rebinds btn_wiki_1 to btn_wiki_4 to their
                        // URLs. With fewer than four entries the indexing throws partway, leaving
                        // the earlier cards filled, and the catch at the end of the loop body
                        // swallows it.
                        if ("15007" == sub.mid) {
                            val spaceView = inflater.inflate(
                                R.layout.health_space_layout, viewBinding.scrollerYellow, false
                            )
                            viewBinding.scrollerYellow.addView(wikiContainer, insertIndex)
                            viewBinding.scrollerYellow.addView(spaceView, insertIndex)
                            wikiContainer?.findViewById<TextView>(R.id.wiki_fruit_title)?.text = sub.sub_datas[0].appname
                            wikiContainer?.findViewById<TextView>(R.id.wiki_fruit_desc)?.text = sub.sub_datas[0].remark
                            wikiContainer?.findViewById<ImageView>(R.id.wiki_fruit_img)?.let { fruitImg ->
                                if (sub.sub_datas[0].images.isNotEmpty()) {
                                    // Only the fruit image is dimmed, to 0.7 alpha, and only when
                                    // an image URL is present.
                                    fruitImg.alpha = 0.7f
                                    Glide.with(this).load(sub.sub_datas[0].images).into(fruitImg)
                                }
                            }
                            wikiContainer?.findViewById<View>(R.id.btn_wiki_1)?.let { button ->
                                button.setOnClickListener(object : SingleClickListener(button, SINGLE_CLICK_DELAY) {
                                    override fun doClick(v: View?) {
                                        try {
                                            WebActivity.startWithColor(context, sub.sub_datas[0].url, sub.sub_datas[0].appname, "#F5D5AA")
                                        } catch (ignored: Exception) {
                                        }
                                    }
                                })
                            }

                            wikiContainer?.findViewById<TextView>(R.id.wiki_therapy_title)?.text = sub.sub_datas[1].appname
                            wikiContainer?.findViewById<TextView>(R.id.wiki_therapy_desc)?.text = sub.sub_datas[1].remark
                            wikiContainer?.findViewById<ImageView>(R.id.wiki_therapy_img)?.let { therapyImg ->
                                if (sub.sub_datas[1].images.isNotEmpty()) {
                                    Glide.with(this).load(sub.sub_datas[1].images).into(therapyImg)
                                }
                            }
                            wikiContainer?.findViewById<View>(R.id.btn_wiki_2)?.let { button ->
                                button.setOnClickListener(object : SingleClickListener(button, SINGLE_CLICK_DELAY) {
                                    override fun doClick(v: View?) {
                                        try {
                                            WebActivity.startWithColor(context, sub.sub_datas[1].url, sub.sub_datas[1].appname, "#F5D5AA")
                                        } catch (ignored: Exception) {
                                        }
                                    }
                                })
                            }

                            wikiContainer?.findViewById<TextView>(R.id.wiki_rank_title)?.text = sub.sub_datas[2].appname
                            wikiContainer?.findViewById<TextView>(R.id.wiki_rank_desc)?.text = sub.sub_datas[2].remark
                            wikiContainer?.findViewById<ImageView>(R.id.wiki_rank_img)?.let { rankImg ->
                                if (sub.sub_datas[2].images.isNotEmpty()) {
                                    Glide.with(this).load(sub.sub_datas[2].images).into(rankImg)
                                }
                            }
                            wikiContainer?.findViewById<View>(R.id.btn_wiki_3)?.let { button ->
                                button.setOnClickListener(object : SingleClickListener(button, SINGLE_CLICK_DELAY) {
                                    override fun doClick(v: View?) {
                                        try {
                                            WebActivity.startWithColor(context, sub.sub_datas[2].url, sub.sub_datas[2].appname, "#F5D5AA")
                                        } catch (ignored: Exception) {
                                        }
                                    }
                                })
                            }

                            wikiContainer?.findViewById<TextView>(R.id.wiki_cookbook_title)?.text = sub.sub_datas[3].appname
                            wikiContainer?.findViewById<TextView>(R.id.wiki_cookbook_desc)?.text = sub.sub_datas[3].remark
                            wikiContainer?.findViewById<ImageView>(R.id.wiki_cookbook_img)?.let { cookbookImg ->
                                if (sub.sub_datas[3].images.isNotEmpty()) {
                                    Glide.with(this).load(sub.sub_datas[3].images).into(cookbookImg)
                                }
                            }
                            wikiContainer?.findViewById<View>(R.id.btn_wiki_4)?.let { button ->
                                button.setOnClickListener(object : SingleClickListener(button, SINGLE_CLICK_DELAY) {
                                    override fun doClick(v: View?) {
                                        try {
                                            WebActivity.startWithColor(context, sub.sub_datas[3].url, sub.sub_datas[3].appname, "#F5D5AA")
                                        } catch (ignored: Exception) {
                                        }
                                    }
                                })
                            }

                            return@forEach
                        }
                        // Re-inserts the hours card; its text comes from showHoursData and
                        // showHoursDetail, not from this config.
                        if ("15008" == sub.mid) {
                            val spaceView = inflater.inflate(
                                R.layout.health_space_layout, viewBinding.scrollerYellow, false
                            )
                            viewBinding.scrollerYellow.addView(spaceContainerO, insertIndex)
                            viewBinding.scrollerYellow.addView(spaceView, insertIndex)
                            return@forEach
                        }
                        if ("15005" == sub.mid) {
                            val spaceView = inflater.inflate(
                                R.layout.health_space_layout, viewBinding.scrollerYellow, false
                            )
                            viewBinding.scrollerYellow.addView(spaceContainerP, insertIndex)
                            viewBinding.scrollerYellow.addView(spaceView, insertIndex)
                            // Config entries become grid items as (appname, url) pairs, replacing
                            // the defaults set in initView.
                            val healthItems = ArrayList<HealthItemBean>()
                            sub.sub_datas.forEach {
                                healthItems.add(HealthItemBean(it.appname, it.url))
                            }
                            setupHealthList(healthItems)
                            return@forEach
                        }
                        if ("15009" == sub.mid) {
                            val spaceView = inflater.inflate(
                                R.layout.health_space_layout, viewBinding.scrollerYellow, false
                            )
                            // The cookbook section title is taken from the sub type's typename
                            // before the section is inserted.
                            cookbookContainer?.findViewById<TextView>(R.id.cookbook_title)?.text = sub.typename
                            viewBinding.scrollerYellow.addView(cookbookContainer, insertIndex)
                            viewBinding.scrollerYellow.addView(spaceView, insertIndex)
                            val seasonalItems = ArrayList<HealthItemBean>()
                            sub.sub_datas.forEach {
                                seasonalItems.add(HealthItemBean(it.appname, it.url))
                            }
                            setupSeasonalList(seasonalItems)
                            return@forEach
                        }
                        if ("15004" == sub.mid) {
                            val spaceView = inflater.inflate(
                                R.layout.health_space_layout, viewBinding.scrollerYellow, false
                            )
                            viewBinding.scrollerYellow.addView(sectionContainerR, insertIndex)
                            viewBinding.scrollerYellow.addView(spaceView, insertIndex)
                            val constitutionItems = ArrayList<HealthItemBean>()
                            sub.sub_datas.forEach {
                                constitutionItems.add(HealthItemBean(it.appname, it.url))
                            }
                            // A non-null list makes the body analysis section visible again after
                            // initView hid it.
                            setupConstitutionList(constitutionItems)
                            return@forEach
                        }
                        if ("15006" == sub.mid) {
                            val spaceView = inflater.inflate(
                                R.layout.health_space_layout, viewBinding.scrollerYellow, false
                            )
                            // Re-inserts the rumor banner section; its content is filled by
                            // showLunarNews.
                            viewBinding.scrollerYellow.addView(sectionContainerS, insertIndex)
                            viewBinding.scrollerYellow.addView(spaceView, insertIndex)
                            return@forEach
                        }
                        if ("15002" == sub.mid) {
                            // Starts the corner image rotation on top_right_ad inside
                            // business18009; a failure is logged and later sub types still run.
                            try {
                                val topRightAd: ImageView? =
                                    viewBinding.business18009.findViewById<ImageView>(R.id.top_right_ad)
                                startHealthRotation(topRightAd, sub)
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                            return@forEach
                        }
                        // The ad card is the only section inserted without a spacer view.
                        if ("15003" == sub.mid) {
                            viewBinding.scrollerYellow.addView(adContainer, insertIndex)
                        }
                    } catch (ex: Exception) {
                        // The catch is per sub type, so an exception in one, such as too few
                        // sub_datas entries or a container that still has a parent, skips only
                        // that sub type's remaining steps.
                        ex.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Shows adView and cycles it through the sub_datas images every 5000 ms. The previous
     * handler's queue is cleared and the handler replaced, so at most one chain started here runs,
     * and the task is stored so onHiddenChanged can post it again. shownCount lives in the
     * closure, so a paused rotation resumes where it stopped; with 3 images the runs show 0, 1, 2,
     * 0 and so on.
     */
    private fun startHealthRotation(adView: ImageView?, sub: ModuleTreeBean.Data.SubTypes) {
        adView?.visibility = View.VISIBLE
        var shownCount = 0
        val handler = Handler()
        rotationHandler?.removeCallbacksAndMessages(null)
        rotationHandler = handler
        val task = object : Runnable {
            override fun run() {
                val subDatas = sub.sub_datas
                // The chain ends with no repost when there is no view, no image or the fragment is
                // no longer added; only a new post from onHiddenChanged or another
                // startHealthRotation call restarts it.
                if (adView == null || subDatas.isNullOrEmpty() || !isAdded) {
                    return
                }
                // cycle through the configured images on the corner ad
                val item = subDatas[shownCount % subDatas.size]
                Glide.with(this@HealthFragment2).load(item.images).into(adView)
                shownCount++
                handler.postDelayed(this, 5000L)
            }
        }
        rotationTask = task
        // While the fragment is hidden nothing is posted; onHiddenChanged posts the stored task
        // when it is shown.
        if (!isHidden) handler.post(task)
    }

    /**
     * The hours and tip requests go out at once; the cookbook and hints requests follow after 300
     * and 500 ms through posts on the root view.
     */
    private fun scheduleLoads() {
        mPresenter.loadHours()
        mPresenter.loadHealthTip()
        viewBinding.root.postDelayed({ mPresenter.loadCookbook() }, 300L)
        viewBinding.root.postDelayed({ mPresenter.loadHints() }, 500L)
    }

    /**
     * The two tab styles differ in text color and size, 18sp when selected against 16sp otherwise.
     */
    private fun styleSelectedTab(view: TextView) {
        view.setTextColor(Color.parseColor("#E04E4B"))
        view.textSize = 18f
    }

    private fun styleUnselectedTab(view: TextView) {
        view.setTextColor(Color.parseColor("#323232"))
        view.textSize = 16f
    }

    private fun ensureParentAttached() {
        spaceContainerO?.parent
    }

    /**
     * Fills the next-period fields of the hours card from the first list entry; range entries 0
     * and 1 are joined with "-", so a range of ["a", "b"] reads "a-b".
     */
    @SuppressLint("SetTextI18n")
    override fun showHoursData(bean: HealthHoursBean.DataBean) {
        // A null or empty list hides the hours card; only showHoursDetail makes it visible again.
        if (bean.list.isNullOrEmpty()) {
            viewBinding.containerHours.visibility = View.GONE
        } else {
            val hours = bean.list?.get(0)
            viewBinding.nextShiChen.text = hours?.name
            viewBinding.nextShiKe.text = hours?.range?.get(0) + "-" + hours?.range?.get(1)
            viewBinding.nextJing.text = hours?.dyjl
            // The click opens the captured first entry's url with its name as title; a later call
            // binds a new listener over this one.
            viewBinding.btnHoursNext.setOnClickListener(object : SingleClickListener(
                viewBinding.btnHoursNext,
                SINGLE_CLICK_DELAY
            ) {
                override fun doClick(v: View?) {
                    try {
                        WebActivity.startWithColor(context, hours?.url, hours?.name, "#F5D5AA")
                    } catch (ignored: Exception) {
                    }
                }
            })
        }
    }

    /**
     * Each card's click builds a recipe detail URL from the item id, so id 42 gives an address
     * ending in "#/detail?id=42".
     */
    override fun showCookbook(items: List<HealthCookbookBean.DataBean>?) {
        // Reads the first two items for the two cards; the second card is filled only when a
        // second item exists.
        if (!items.isNullOrEmpty()) {
            viewBinding.cookbookFoodContent.visibility = View.VISIBLE
            val firstItem = items[0]
            Glide.with(this).load(firstItem.img).into(viewBinding.bookFoodImg1)
            val id1 = firstItem.id
            val title1 = firstItem.title
            viewBinding.foodName1.text = title1
            viewBinding.foodDesc.text = firstItem.detail
            viewBinding.btnCookFood1.setOnClickListener(object : SingleClickListener(
                viewBinding.btnCookFood1,
                SINGLE_CLICK_DELAY
            ) {
                override fun doClick(v: View?) {
                    try {
                        WebActivity.startWithColor(
                            context,
                            AppConfig.toolsBaseUrl + "tools/yangshengshipu/index.html#/detail?id=$id1",
                            "",
                            "#F5D5AA"
                        )
                    } catch (ignored: Exception) {
                    }
                }
            })

            // With only one item, the second card keeps whatever it showed before.
            val secondItem = items.getOrNull(1) ?: return
            Glide.with(this).load(secondItem.img).into(viewBinding.bookFoodImg2)
            val id2 = secondItem.id
            val title2 = secondItem.title
            viewBinding.foodName2.text = title2
            viewBinding.foodDesc2.text = secondItem.detail
            viewBinding.btnCookFood2.setOnClickListener(object : SingleClickListener(
                viewBinding.btnCookFood2,
                SINGLE_CLICK_DELAY
            ) {
                override fun doClick(v: View?) {
                    try {
                        WebActivity.startWithColor(
                            context,
                            AppConfig.toolsBaseUrl + "tools/yangshengshipu/index.html#/detail?id=$id2",
                            "",
                            "#F5D5AA"
                        )
                    } catch (ignored: Exception) {
                    }
                }
            })
        } else {
            viewBinding.cookbookFoodContent.visibility = View.GONE
        }
    }

    /**
     * Delivered on the main thread by EventBus; the fragment is registered in onCreateView and
     * unregistered in onDestroyView, so events arrive only in between, and a non-null event
     * refreshes the date labels.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: UpdateCurrentDataEvent?) {
        if (null != event) {
            updateDate()
        }
    }

    /**
     * An empty or null exp switches to the empty view, whose tap asks the presenter for the tip
     * again; otherwise the tip text and the two food cards are shown.
     */
    @SuppressLint("SetTextI18n")
    override fun showHealthTip(bean: HealthTipBean.DataBean) {
        if (bean.exp.isNullOrEmpty()) {
            viewBinding.emptyView.visibility = View.VISIBLE
            viewBinding.tipContent.visibility = View.GONE
            viewBinding.emptyView.setOnClickListener(object : SingleClickListener(
                viewBinding.emptyView,
                SINGLE_CLICK_DELAY
            ) {
                override fun doClick(v: View?) {
                    mPresenter.loadHealthTip()
                }
            })
        } else {
            viewBinding.emptyView.visibility = View.GONE
            viewBinding.tipContent.visibility = View.VISIBLE

            viewBinding.tvTip.text = bean.exp
            viewBinding.foodTitle.text = bean.fruit_name
            viewBinding.foodTitle2.text = bean.food_name

            // Image URLs are imgpath[0] + id + imgpath[1]; with imgpath ["p/", ".jpg"] and
            // fruit_id 7 the fruit image is "p/7.jpg".
            val fruitImgUrl = bean.imgpath?.get(0) + bean.fruit_id + bean.imgpath?.get(1)
            val foodImgUrl = bean.imgpath?.get(0) + bean.food_id + bean.imgpath?.get(1)

            Glide.with(this).load(fruitImgUrl).into(viewBinding.foodImg)
            Glide.with(this).load(foodImgUrl).into(viewBinding.foodImg2)

            // Ids are copied to locals so the click listeners below keep the values from this
            // call.
            val fruitId = bean.fruit_id
            val foodId = bean.food_id

            viewBinding.btnFood1.setOnClickListener(object : SingleClickListener(
                viewBinding.btnFood1,
                SINGLE_CLICK_DELAY
            ) {
                override fun doClick(v: View?) {
                    try {
                        WebActivity.startWithColor(
                            context,
                            AppConfig.toolsBaseUrl + "tools/shiwubaike/index.html#/detail?id=$fruitId",
                            "食材详情",
                            "#F5D5AA"
                        )
                    } catch (ignored: Exception) {
                    }
                }
            })

            viewBinding.btnFood2.setOnClickListener(object : SingleClickListener(
                viewBinding.btnFood2,
                SINGLE_CLICK_DELAY
            ) {
                override fun doClick(v: View?) {
                    try {
                        WebActivity.startWithColor(
                            context,
                            AppConfig.toolsBaseUrl + "tools/shiwubaike/index.html#/detail?id=$foodId",
                            "食材详情",
                            "#F5D5AA"
                        )
                    } catch (ignored: Exception) {
                    }
                }
            })
        }
    }

    /**
     * Returns the binding root, so viewBinding must already be inflated, which onCreateView does
     * before calling super.
     */
    override fun getLayoutResource(): View {
        return viewBinding.root
    }

    /**
     * Non-empty news shows the rumor section and rebuilds the banner adapter, and an item tap
     * opens that item's url with its title; empty or null news hides the section. With a null
     * context the section is still made visible but nothing is rebuilt.
     */
    override fun showLunarNews(news: ArrayList<LunarNewsBean.DataDTO.ListsDTO>?) {
        if (!news.isNullOrEmpty()) {
            viewBinding.containerFoodRumor.visibility = View.VISIBLE
            context?.also {
                val rumorAdapter = RumorAdapter(it, news) { position ->
                    try {
                        val item = news[position]
                        WebActivity.startWithColor(it, item.url, item.title, "#F5D5AA")
                    } catch (ignored: Exception) {
                    }
                }

                // run returns the result of its last call, so indicatorView is what
                // setIndicatorStyle returns; that value then gets the layout params and is set on
                // the banner.
                val indicatorView = IndicatorView(it).run {
                    setIndicatorColor(Color.parseColor("#D8D8D8"))
                    setIndicatorSelectorColor(Color.parseColor("#F5D5AA"))
                    setIndicatorRadius(3f)
                    setIndicatorRatio(3f)
                    setIndicatorSpacing(6f)
                    setIndicatorStyle(0)
                }

                // The indicator sits at the banner's bottom right, 2 dp above its bottom edge.
                val layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    setMargins(0, 0, 0, DisplayUtils.dpToPx(2f))
                }
                indicatorView.setParams(layoutParams)
                viewBinding.banner.setIndicator(indicatorView)
                // The banner turns every 5000 ms; onPause and onHiddenChanged stop it, and
                // onResume or being shown restarts it.
                viewBinding.banner.setAutoTurningTime(5000L)
                viewBinding.banner.setAdapter(rumorAdapter)
                viewBinding.rumorMore.setOnClickListener(object : SingleClickListener(
                    viewBinding.rumorMore,
                    SINGLE_CLICK_DELAY
                ) {
                    override fun doClick(view: View?) {
                        try {
                            WebActivity.startWithColor(
                                it,
                                AppConfig.toolsBaseUrl + "tools/rumor/index.html",
                                "生活谣言粉碎机",
                                "#F5D5AA"
                            )
                        } catch (ignored: Exception) {
                        }
                    }
                })
            }
        } else {
            viewBinding.containerFoodRumor.visibility = View.GONE
        }
    }

    override fun initPresenter() {
        mPresenter.attachView(this, mModel)
    }

    /**
     * Caches the section containers from the binding for renderModules, sets the date labels, and
     * fills the three grids and the wiki buttons with built-in defaults that module config can
     * later replace; the constitution default also hides its section.
     */
    override fun initView() {
        wikiContainer = viewBinding.containerFoodWiki
        spaceContainerO = viewBinding.containerHours
        spaceContainerP = viewBinding.containerFoodTherapy
        cookbookContainer = viewBinding.containerCookbook
        sectionContainerR = viewBinding.containerBodyAnalysis
        sectionContainerS = viewBinding.containerFoodRumor
        updateDate()
        bindWikiButtons()
        setupHealthList(null)
        setupSeasonalList(null)
        setupConstitutionList(null)
    }

    @SuppressLint("SetTextI18n")
    override fun showHoursDetail(bean: HealthHoursBean.DataBean) {
        if (bean.list.isNullOrEmpty()) {
            viewBinding.containerHours.visibility = View.GONE
        } else {
            viewBinding.containerHours.visibility = View.VISIBLE
            val hours = bean.list?.get(0)

            viewBinding.shiChen.text = hours?.name
            viewBinding.shiKe.text = hours?.range?.get(0) + "-" + hours?.range?.get(1)
            viewBinding.jing.text = hours?.dyjl
            viewBinding.healthHourTitle.text = hours?.ystx
            viewBinding.healthHourDesc.text = hours?.total
            viewBinding.btnHoursNow.setOnClickListener(object : SingleClickListener(
                viewBinding.btnHoursNow,
                SINGLE_CLICK_DELAY
            ) {
                override fun doClick(v: View?) {
                    try {
                        WebActivity.startWithColor(context, hours?.url, hours?.name, "#F5D5AA")
                    } catch (ignored: Exception) {
                    }
                }
            })
        }
    }

    /**
     * viewBinding is inflated before super.onCreateView because it is lateinit and
     * getLayoutResource reads it. For the transparent status bar, dateLy gets 10 dp plus the bar
     * height: a 72 px bar at density 3 gives 30 + 72 = 102 px. The sticky offset and the top bar
     * height both equal the bar height.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = FragmentHealthBinding.inflate(inflater, container, false)
        // Registered here and unregistered in onDestroyView, so event delivery follows the view's
        // lifetime.
        EventBus.getDefault().register(this)

        val topMargin = BarUtils.getStatusBarHeight(context)
        (viewBinding.dateLy.layoutParams as FrameLayout.LayoutParams).topMargin =
            DisplayUtils.dpToPx(10f) + topMargin
        viewBinding.scrollerYellow.setStickyOffset(topMargin)
        viewBinding.topContainer.layoutParams.height = topMargin
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters only when registered, so the call is skipped if registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Hiding a fragment does not pause it, so show and hide pause and resume the banner and
     * rotation here. Clearing the queue before posting keeps a single rotation chain; without it,
     * showing twice would run two chains and switch images twice as often.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            Logger.log("health fragment visible")
            ensureParentAttached()
            viewBinding.banner.startTurning()
            rotationHandler?.removeCallbacksAndMessages(null)
            rotationTask?.let { rotationHandler?.post(it) }
        } else {
            viewBinding.banner.stopTurning()
            rotationHandler?.removeCallbacksAndMessages(null)
        }
    }

    /**
     * Stops the banner and drops any pending rotation step; on the next onResume, rotation
     * restarts only if renderModules meets a 15002 sub type.
     */
    override fun onPause() {
        super.onPause()
        viewBinding.banner?.stopTurning()
        rotationHandler?.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        Logger.log("health on resume")
        viewBinding.banner?.startTurning()
        // One-time setup runs in this order: channels first, because the scroll listener from
        // setupTabs reads channelFragments[0]; then the ad card, so that a 15003 sub type in
        // renderModules has a view to insert; then the presenter loads.
        if (firstResume) {
            setupChannels()
            loadAd()
            scheduleLoads()
            firstResume = false
        }
        // Runs on every resume and reapplies the current module config, which also restarts
        // rotation for a 15002 sub type.
        renderModules(ModuleConfigs.getConfigData())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The status bar is made transparent, which is why onCreateView offsets the top views by
        // its height.
        StatusBarUtil.setTransparentStatusBar(requireActivity())
    }

    /**
     * Builds a tab's custom view showing titles[position]; it is inflated with a null parent and
     * styled as selected or unselected.
     */
    private fun createTabView(titles: Array<String>, position: Int, isSelected: Boolean): View {
        val tabView = LayoutInflater.from(context).inflate(R.layout.text_news_tab, null)
        val textView = tabView.findViewById<TextView>(R.id.textview)
        textView.text = titles[position]

        if (isSelected) {
            styleSelectedTab(textView)
        } else {
            styleUnselectedTab(textView)
        }

        return tabView
    }

    /**
     * A null list gives nine built-in entries with empty URLs and hides the section and its
     * spacer; a list from config shows the section. When there is no context, the adapter is null
     * and the grid is left with no adapter.
     */
    private fun setupConstitutionList(bodyItems: ArrayList<HealthItemBean>?) {
        var items: ArrayList<HealthItemBean>
        if (bodyItems == null) {
            items = ArrayList<HealthItemBean>()
            items.add(HealthItemBean("气郁体质", ""))
            items.add(HealthItemBean("气虚体质", ""))
            items.add(HealthItemBean("阴寒体质", ""))
            items.add(HealthItemBean("血虚体质", ""))
            items.add(HealthItemBean("阳虚体质", ""))
            items.add(HealthItemBean("瘀血体质", ""))
            items.add(HealthItemBean("痰湿体质", ""))
            items.add(HealthItemBean("阳热体质", ""))
            items.add(HealthItemBean("阴虚体质", ""))
            sectionContainerR?.visibility = View.GONE
            // This check is true whenever sectionContainerR is non-null, so the spacer hides
            // together with the section; with a null container the spacer is left untouched.
            if (sectionContainerR?.visibility == View.GONE) {
                viewBinding.spacer.visibility = View.GONE
            }
        } else {
            sectionContainerR?.visibility = View.VISIBLE
            items = bodyItems
        }
        val adapter = context?.let {
            HealthItemAdapter(
                it, items
            ) { position ->
                try {
                    WebActivity.startWithColor(
                        context, items[position].url, items[position].title, "#F5D5AA"
                    )
                } catch (e: Exception) {
                }
            }
        }
        // The transparent selector removes the grid's press highlight; the same is done for the
        // other two grids.
        viewBinding.glBodyAnalysis.selector = ColorDrawable(Color.TRANSPARENT)
        viewBinding.glBodyAnalysis.adapter = adapter
    }

    /**
     * Pairs channel names with codes by index over the codes array, so the names array needs at
     * least as many entries; each code is turned into a string for its news list page.
     */
    private fun setupChannels() {
        val nativeChannels = resources.getStringArray(R.array.health_channel_native)
        val nativeCodes = resources.getIntArray(R.array.health_channel_native_code)

        for (i in nativeCodes.indices) {
            channelNames.add(nativeChannels[i])
            channelFragments.add(NewsListFragment.newInstance("" + nativeCodes[i]))
        }

        adapter =
            FragmentTabsAdapter(channelFragments, channelNames, childFragmentManager)
        viewBinding.vpYellowAd.setAdapter(adapter)
        // The offscreen limit equals the channel count, so every page stays alive once created and
        // keeps its loaded data.
        viewBinding.vpYellowAd.setOffscreenPageLimit(channelNames.size)

        setupTabs(nativeChannels)

        // The tab strip and pager are shown here, though a 15010 sub type in renderModules may
        // hide them again on any resume.
        viewBinding.magicIndicator.setVisibility(View.VISIBLE)
        viewBinding.vpYellowAd.setVisibility(View.VISIBLE)
    }

    /**
     * With no config list, falls back to three built-in recipe links.
     */
    private fun setupSeasonalList(seasonalItems: ArrayList<HealthItemBean>?) {
        val items = seasonalItems ?: run {
            val list = ArrayList<HealthItemBean>()
            list.add(HealthItemBean("冬季养生", AppConfig.toolsBaseUrl + "tools/yangshengshipu/index.html#/?tabid=1"))
            list.add(HealthItemBean("养生汤", AppConfig.toolsBaseUrl + "tools/yangshengshipu/index.html#/list?tabid=1&id=7"))
            list.add(HealthItemBean("养生粥", AppConfig.toolsBaseUrl + "tools/yangshengshipu/index.html#/list?tabid=1&id=8"))
            list
        }
        val adapter = context?.let {
            HealthItemAdapter(
                it, items, HealthItemAdapter.OnItemClickListener { position ->
                    try {
                        WebActivity.startWithColor(context, items[position].url, items[position].title, "#F5D5AA")
                    } catch (ignored: Exception) {
                    }
                })
        }
        viewBinding.glCookbookType.selector = ColorDrawable(Color.TRANSPARENT)
        viewBinding.glCookbookType.adapter = adapter
    }

    /**
     * Calendar.MONTH is zero-based, hence the + 1 before building the Solar date. The lunar label
     * reads month name, then 月, then day name, and the typeface is loaded from assets on each
     * call.
     */
    @SuppressLint("SetTextI18n")
    private fun updateDate() {
        val calendar = Calendar.getInstance()
        val day = calendar[Calendar.DAY_OF_MONTH]
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH] + 1
        val calendarDate: Lunar? = Solar.fromYmd(year, month, day).lunar
        val sdf = SimpleDateFormat("yyyy年MM月dd日", Locale.US)
        val currentDate = sdf.format(Date())
        if (calendarDate != null) {
            val tf = Typeface.createFromAsset(context?.assets, "songti.otf")
            viewBinding.lunarDate.setTypeface(tf)
            viewBinding.lunarDate.text = "${calendarDate.monthInChinese}月${calendarDate.dayInChinese}"
            // currentDate serves as the format string; it holds no % specifiers, so the extra
            // calendar argument is ignored and the text equals currentDate.
            viewBinding.solarDate.text = String.format(currentDate, calendar)
        }
    }

    /**
     * Nine built-in therapy links are the default; a list from a 15005 sub type replaces them.
     */
    private fun setupHealthList(topicsList: ArrayList<HealthItemBean>?) {
        val items = topicsList ?: run {
            val list = ArrayList<HealthItemBean>()
            list.add(HealthItemBean("延缓衰老", AppConfig.toolsBaseUrl + "tools/shiwubaike/index.html#/?channelid=2&sidebarid=15"))
            list.add(HealthItemBean("防治便秘", AppConfig.toolsBaseUrl + "tools/shiwubaike/index.html#/?channelid=2&sidebarid=16"))
            list.add(HealthItemBean("降胆固醇", AppConfig.toolsBaseUrl + "tools/shiwubaike/index.html#/?channelid=2&sidebarid=17"))
            list.add(HealthItemBean("降血压", AppConfig.toolsBaseUrl + "tools/shiwubaike/index.html#/?channelid=2&sidebarid=19"))
            list.add(HealthItemBean("排毒养颜", AppConfig.toolsBaseUrl + "tools/shiwubaike/index.html#/?channelid=2&sidebarid=13"))
            list.add(HealthItemBean("止咳化痰", AppConfig.toolsBaseUrl + "tools/shiwubaike/index.html#/?channelid=2&sidebarid=20"))
            list.add(HealthItemBean("健脑益智", AppConfig.toolsBaseUrl + "tools/shiwubaike/index.html#/?channelid=2&sidebarid=26"))
            list.add(HealthItemBean("开胃消食", AppConfig.toolsBaseUrl + "tools/shiwubaike/index.html#/?channelid=2&sidebarid=22"))
            list.add(HealthItemBean("护眼明目", AppConfig.toolsBaseUrl + "tools/shiwubaike/index.html#/?channelid=2&sidebarid=21"))
            list
        }
        val adapter = context?.let {
            HealthItemAdapter(
                it, items, HealthItemAdapter.OnItemClickListener { position ->
                    try {
                        WebActivity.startWithColor(context, items[position].url, items[position].title, "#F5D5AA")
                    } catch (ignored: Exception) {
                    }
                })
        }
        viewBinding.glFoodTherapy.selector = ColorDrawable(Color.TRANSPARENT)
        viewBinding.glFoodTherapy.adapter = adapter
    }

    companion object {
        /**
         * Window in milliseconds within which SingleClickListener ignores repeat taps.
         */
        private const val SINGLE_CLICK_DELAY = 800L
    }

    /**
     * Each instance keeps its own last tap time, so throttling is per listener, not shared.
     * doClick gets the constructor view when one was given, else the clicked view. With delay 800,
     * taps at 0, 500 and 900 ms run the first and third, since 500 is within 800 of 0.
     */
    private abstract class SingleClickListener(
        private val view: View?,
        private val delay: Long,
    ) : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(v: View?) {
            val now = System.currentTimeMillis()
            // ignore repeated taps that arrive within the delay
            if (now - lastClickTime >= delay) {
                lastClickTime = now
                doClick(view ?: v)
            }
        }

        abstract fun doClick(v: View?)
    }


    private fun openSection() {
    }

    /**
     * Throttle state is read and written through ClickThrottle for clickView, and a Checkable view
     * bypasses the interval. The check is strict, so a tap exactly interval ms later is still
     * ignored, unlike in SingleClickListener. Opens the seasonal fruit list.
     */
    class SeasonalFruitClickListener(val clickView: View, val interval: Long, val fragment: HealthFragment2) : View.OnClickListener {
        override fun onClick(view: View) {
            val time = System.currentTimeMillis()
            if (time - ClickThrottle.getLastClickTime(clickView) > interval || clickView is Checkable) {
                ClickThrottle.setLastClickTime(clickView, time)
                WebActivity.startWithColor(fragment.context, AppConfig.toolsBaseUrl + "tools/shiwubaike/index.html#/?channelid=0&sidebarid=12", "当季果蔬", "#F5D5AA")
            }
        }
    }

    /**
     * Same throttle rule as SeasonalFruitClickListener; opens the food therapy channel.
     */
    class FoodTherapyClickListener(val clickView: View, val interval: Long, val fragment: HealthFragment2) : View.OnClickListener {
        override fun onClick(view: View) {
            val time = System.currentTimeMillis()
            if (time - ClickThrottle.getLastClickTime(clickView) > interval || clickView is Checkable) {
                ClickThrottle.setLastClickTime(clickView, time)
                WebActivity.startWithColor(fragment.context, AppConfig.toolsBaseUrl + "tools/shiwubaike/index.html#/?channelid=2", "食疗功效", "#F5D5AA")
            }
        }
    }

    /**
     * Same throttle rule; opens the nutrition ranking channel.
     */
    class NutritionRankClickListener(val clickView: View, val interval: Long, val fragment: HealthFragment2) : View.OnClickListener {
        override fun onClick(view: View) {
            val time = System.currentTimeMillis()
            if (time - ClickThrottle.getLastClickTime(clickView) > interval || clickView is Checkable) {
                ClickThrottle.setLastClickTime(clickView, time)
                WebActivity.startWithColor(fragment.context, AppConfig.toolsBaseUrl + "tools/shiwubaike/index.html#/?channelid=1", "营养排行", "#F5D5AA")
            }
        }
    }

    /**
     * Same throttle rule; opens the recipe tool's index page.
     */
    class HealthRecipeClickListener(val clickView: View, val interval: Long, val fragment: HealthFragment2) : View.OnClickListener {
        override fun onClick(view: View) {
            val time = System.currentTimeMillis()
            if (time - ClickThrottle.getLastClickTime(clickView) > interval || clickView is Checkable) {
                ClickThrottle.setLastClickTime(clickView, time)
                WebActivity.startWithColor(fragment.context, AppConfig.toolsBaseUrl + "tools/yangshengshipu/index.html#/", "养生食谱", "#F5D5AA")
            }
        }
    }

    // banner轮播图，每5秒切换一张
    class BannerRotateTask(
        val imageView: ImageView?,
        val subTypes: ModuleTreeBean.Data.SubTypes,
        val counter: Ref.IntRef,
        val fragment: HealthFragment2,
        val handlerRef: Ref.ObjectRef<Handler>
    ) : Runnable {
        /**
         * counter is a shared IntRef, reset to 0 once it passes the last index, so 3 items show 0,
         * 1, 2, then 0 again. Each run rebinds the image click to the current item. The next run
         * is scheduled only with more than one item, and removeCallbacks(this) first keeps a
         * single pending run on that handler.
         */
        override fun run() {
            if (imageView != null) {
                val subDatas = subTypes.sub_datas
                if (!subDatas.isNullOrEmpty()) {
                    if (counter.element > subDatas.size - 1) {
                        counter.element = 0
                    }
                    val url = subDatas[counter.element].url
                    val appname = subDatas[counter.element].appname
                    imageView.setOnClickListener { WebActivity.startWithColor(fragment.context, url, appname, "#F5D5AA") }
                    ImageLoader.load(fragment.context, subDatas[counter.element].images, imageView, 0, 0)
                    if (subDatas.size > 1) {
                        counter.element++
                        handlerRef.element.removeCallbacks(this)
                        handlerRef.element.postDelayed(this, 5000L)
                    }
                }
            }
        }
    }

    /**
     * Opens the first sub_datas entry; an empty list makes the index throw at tap time.
     */
    class BannerItemClickListener(val clickView: View, val interval: Long, val fragment: HealthFragment2, val subTypes: ModuleTreeBean.Data.SubTypes) : View.OnClickListener {
        override fun onClick(view: View) {
            val time = System.currentTimeMillis()
            if (time - ClickThrottle.getLastClickTime(clickView) > interval || clickView is Checkable) {
                ClickThrottle.setLastClickTime(clickView, time)
                WebActivity.startWithColor(fragment.context, subTypes.sub_datas[0].url, subTypes.sub_datas[0].appname, "#F5D5AA")
            }
        }
    }

    /**
     * Opens sub_datas entry 0; the second to fourth module listeners below open entries 1 to 3,
     * and each needs its index to exist.
     */
    class FirstModuleItemClickListener(val clickView: View, val interval: Long, val fragment: HealthFragment2, val subTypes: ModuleTreeBean.Data.SubTypes) : View.OnClickListener {
        override fun onClick(view: View) {
            val time = System.currentTimeMillis()
            if (time - ClickThrottle.getLastClickTime(clickView) > interval || clickView is Checkable) {
                ClickThrottle.setLastClickTime(clickView, time)
                WebActivity.startWithColor(fragment.context, subTypes.sub_datas[0].url, subTypes.sub_datas[0].appname, "#F5D5AA")
            }
        }
    }

    /**
     * Opens sub_datas entry 1.
     */
    class SecondModuleItemClickListener(val clickView: View, val interval: Long, val fragment: HealthFragment2, val subTypes: ModuleTreeBean.Data.SubTypes) : View.OnClickListener {
        override fun onClick(view: View) {
            val time = System.currentTimeMillis()
            if (time - ClickThrottle.getLastClickTime(clickView) > interval || clickView is Checkable) {
                ClickThrottle.setLastClickTime(clickView, time)
                WebActivity.startWithColor(fragment.context, subTypes.sub_datas[1].url, subTypes.sub_datas[1].appname, "#F5D5AA")
            }
        }
    }

    /**
     * Opens sub_datas entry 2.
     */
    class ThirdModuleItemClickListener(val clickView: View, val interval: Long, val fragment: HealthFragment2, val subTypes: ModuleTreeBean.Data.SubTypes) : View.OnClickListener {
        override fun onClick(view: View) {
            val time = System.currentTimeMillis()
            if (time - ClickThrottle.getLastClickTime(clickView) > interval || clickView is Checkable) {
                ClickThrottle.setLastClickTime(clickView, time)
                WebActivity.startWithColor(fragment.context, subTypes.sub_datas[2].url, subTypes.sub_datas[2].appname, "#F5D5AA")
            }
        }
    }

    /**
     * Opens sub_datas entry 3.
     */
    class FourthModuleItemClickListener(val clickView: View, val interval: Long, val fragment: HealthFragment2, val subTypes: ModuleTreeBean.Data.SubTypes) : View.OnClickListener {
        override fun onClick(view: View) {
            val time = System.currentTimeMillis()
            if (time - ClickThrottle.getLastClickTime(clickView) > interval || clickView is Checkable) {
                ClickThrottle.setLastClickTime(clickView, time)
                WebActivity.startWithColor(fragment.context, subTypes.sub_datas[3].url, subTypes.sub_datas[3].appname, "#F5D5AA")
            }
        }
    }

    /**
     * Appends recipeId to the recipe detail URL and opens it with a null title.
     */
    class FirstRecipeClickListener(val clickView: View, val interval: Long, val fragment: HealthFragment2, val recipeId: String) : View.OnClickListener {
        override fun onClick(view: View) {
            val time = System.currentTimeMillis()
            if (time - ClickThrottle.getLastClickTime(clickView) > interval || clickView is Checkable) {
                ClickThrottle.setLastClickTime(clickView, time)
                WebActivity.startWithColor(fragment.context, AppConfig.toolsBaseUrl + "tools/yangshengshipu/index.html#/detail?id=" + recipeId, null, "#F5D5AA")
            }
        }
    }

    /**
     * Same URL rule as FirstRecipeClickListener.
     */
    class SecondRecipeClickListener(val clickView: View, val interval: Long, val fragment: HealthFragment2, val recipeId: String) : View.OnClickListener {
        override fun onClick(view: View) {
            val time = System.currentTimeMillis()
            if (time - ClickThrottle.getLastClickTime(clickView) > interval || clickView is Checkable) {
                ClickThrottle.setLastClickTime(clickView, time)
                WebActivity.startWithColor(fragment.context, AppConfig.toolsBaseUrl + "tools/yangshengshipu/index.html#/detail?id=" + recipeId, null, "#F5D5AA")
            }
        }
    }

    /**
     * Appends bean?.id as tabid to the hours tool URL and opens it with a null title.
     */
    class FirstHealthHourClickListener(val clickView: View, val interval: Long, val fragment: HealthFragment2, val bean: HealthHoursBean.ListBean?) : View.OnClickListener {
        override fun onClick(view: View) {
            val time = System.currentTimeMillis()
            if (time - ClickThrottle.getLastClickTime(clickView) > interval || clickView is Checkable) {
                ClickThrottle.setLastClickTime(clickView, time)
                val context = fragment.context
                WebActivity.startWithColor(context, AppConfig.toolsBaseUrl + "tools/shichenyangsheng/index.html#/?tabid=" + bean?.id, null, "#F5D5AA")
            }
        }
    }

    /**
     * Same URL rule as FirstHealthHourClickListener.
     */
    class SecondHealthHourClickListener(val clickView: View, val interval: Long, val fragment: HealthFragment2, val bean: HealthHoursBean.ListBean?) : View.OnClickListener {
        override fun onClick(view: View) {
            val time = System.currentTimeMillis()
            if (time - ClickThrottle.getLastClickTime(clickView) > interval || clickView is Checkable) {
                ClickThrottle.setLastClickTime(clickView, time)
                val context = fragment.context
                WebActivity.startWithColor(context, AppConfig.toolsBaseUrl + "tools/shichenyangsheng/index.html#/?tabid=" + bean?.id, null, "#F5D5AA")
            }
        }
    }

    /**
     * Throttled like the other listeners, then calls openSection on the fragment.
     */
    class SectionClickListener(val clickView: View, val interval: Long, val fragment: HealthFragment2) : View.OnClickListener {
        override fun onClick(view: View) {
            val time = System.currentTimeMillis()
            if (time - ClickThrottle.getLastClickTime(clickView) > interval || clickView is Checkable) {
                ClickThrottle.setLastClickTime(clickView, time)
                fragment.openSection()
            }
        }
    }

    /**
     * The food detail URL uses the food_id parameter, while showHealthTip's buttons use id.
     */
    class FirstFoodClickListener(val clickView: View, val interval: Long, val fragment: HealthFragment2, val foodId: String) : View.OnClickListener {
        override fun onClick(view: View) {
            val time = System.currentTimeMillis()
            if (time - ClickThrottle.getLastClickTime(clickView) > interval || clickView is Checkable) {
                ClickThrottle.setLastClickTime(clickView, time)
                WebActivity.startWithColor(fragment.context, AppConfig.toolsBaseUrl + "tools/shiwubaike/index.html#/detail?food_id=" + foodId, null, "#F5D5AA")
            }
        }
    }

    /**
     * Same URL rule as FirstFoodClickListener.
     */
    class SecondFoodClickListener(val clickView: View, val interval: Long, val fragment: HealthFragment2, val foodId: String) : View.OnClickListener {
        override fun onClick(view: View) {
            val time = System.currentTimeMillis()
            if (time - ClickThrottle.getLastClickTime(clickView) > interval || clickView is Checkable) {
                ClickThrottle.setLastClickTime(clickView, time)
                WebActivity.startWithColor(fragment.context, AppConfig.toolsBaseUrl + "tools/shiwubaike/index.html#/detail?food_id=" + foodId, null, "#F5D5AA")
            }
        }
    }

    /**
     * No throttle: each item tap opens mList[position] through startWithTitle with a null title,
     * so position must lie within mList.
     */
    class LunarNewsItemListener(
        val context: Context,
        val mList: ArrayList<LunarNewsBean.DataDTO.ListsDTO>
    ) : RumorAdapter.OnItemClickListener {
        override fun onItemClick(position: Int) {
            WebActivity.startWithTitle(context, mList[position].url, null)
        }
    }

    /**
     * Throttled like the others; opens the article list for a fixed type id, using the stored
     * context.
     */
    class ArticleListClickListener(val clickView: View, val interval: Long, val context: Context) : View.OnClickListener {
        override fun onClick(view: View) {
            val time = System.currentTimeMillis()
            if (time - ClickThrottle.getLastClickTime(clickView) > interval || clickView is Checkable) {
                ClickThrottle.setLastClickTime(clickView, time)
                WebActivity.startWithColor(context, AppConfig.toolsBaseUrl + "tools/article/index.html#/list?typeid=10098", null, "#F5D5AA")
            }
        }
    }
}
