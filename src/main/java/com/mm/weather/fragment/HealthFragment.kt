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

class HealthFragment : BaseFragment() {

    private fun refreshAllData(){}

    // Shows the sub entries one after another, switching every 5 seconds.
    class BannerCarouselTask(
        val view: ImageView?,
        val types: ModuleTreeBean.Data.SubTypes,
        val index: Ref.IntRef,
        val fragment: HealthFragment,
        val handler: Ref.ObjectRef<Handler>
    ) : Runnable {

        companion object {
            fun openBannerLink(fragment: HealthFragment, url: String?, title: String?, view: View?) {
                WebActivity.openWithColor(
                    fragment.context, url, title, "#F5D5AA"
                )
            }
        }

        /**
         * index and handler are shared references, so the owner can reset the position or swap the
         * handler between runs.
         */
        override fun run() {
            view?.let { _view ->
                if (!types.sub_datas.isNullOrEmpty()) {
                    // The index wraps before it is read. An index pushed past the end by the
                    // previous run, or left too high after the list shrank, starts over at the
                    // first entry. With three entries the shown indices run 0, 1, 2, 0, and so on.
                    if (index.element > types.sub_datas.size - 1) {
                        index.element = 0
                    }
                    // Link and title are copied out now, so a click opens the entry currently on
                    // screen even after the index has moved on.
                    val bannerLink = types.sub_datas[index.element].url
                    val bannerTitle = types.sub_datas[index.element].appname
                    // The listener is replaced on every run, and only the latest one stays
                    // attached.
                    _view.setOnClickListener {
                        openBannerLink(fragment, bannerLink, bannerTitle, it)
                    }
                    ImageLoader.load(
                        fragment.context, types.sub_datas[index.element].images, _view, 0, 0
                    )
                    // A single entry is shown once and never rescheduled, so the carousel stops by
                    // itself. An empty list or a null view also ends it without posting anything.
                    if (types.sub_datas.size > 1) {
                        // The index is advanced after loading, so it names the next entry to show,
                        // not the current one.
                        index.element += 1
                        // Any pending copy of this task is dropped first, so repeated calls to run
                        // keep one chain of posts instead of stacking several timers.
                        handler.element.removeCallbacks(this)
                        // handler.element is read on each run, so whichever handler the shared
                        // reference holds at that moment gets the next post.
                        handler.element.postDelayed(this, 5000)
                    }
                }
            }
        }
    }

    /**
     * Every click listener in this fragment uses the same per-view debounce as this one.
     */
    class ArticleListClickListener(
        val view: View, val interval: Long, val context: Context
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            val currentTimeMillis = System.currentTimeMillis()
            // A click counts only if more than interval ms have passed since the last accepted
            // click on this view. With interval 1000, a click at 5800 after one at 5000 is
            // ignored. Checkable views skip the check. The time is stored only for accepted
            // clicks, so ignored clicks do not extend the wait.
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

    class RumorItemClickListener(
        val context: Context,
        val list: ArrayList<LunarNewsBean.DataDTO.ListsDTO>
    ) : HealthRumorItemAdapter.OnItemClickListener {

        override fun onItemClick(position: Int) {
            // position must be a valid index into list when the item is clicked. The list is read
            // at click time, so entries added after the listener was made are reachable.
            WebActivity.open(context, list[position].url, null)
        }
    }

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

    class FragmentActionClickListener(
        val view: View, val interval: Long, val fragment: HealthFragment
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - ViewClickTimes.getClickTime(view) > interval || view is Checkable) {
                ViewClickTimes.setClickTime(view, currentTimeMillis)
                // Fast repeated taps trigger at most one refresh per interval.
                fragment.refreshAllData()
            }
        }
    }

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
                // A null bean makes the query end in tabid=null, since string concatenation writes
                // null as that text.
                WebActivity.openWithColor(
                    fragment.context,
                    "https://cdn.healthpages.example/tools/shichenyangsheng/index.html#/?tabid=" + bean?.id,
                    null,
                    "#F5D5AA"
                )
            }
        }
    }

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
                // sub_datas must hold at least one entry when clicked. The entry is looked up at
                // click time, not when the listener is made.
                WebActivity.openWithColor(
                    fragment.context,
                    types.sub_datas[0].url,
                    types.sub_datas[0].appname,
                    "#F5D5AA"
                )
            }
        }
    }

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
                // sub_datas must hold at least two entries when clicked, because the fixed index 1
                // ties this listener to the second slot.
                WebActivity.openWithColor(
                    fragment.context,
                    types.sub_datas[1].url,
                    types.sub_datas[1].appname,
                    "#F5D5AA"
                )
            }
        }
    }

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
                // sub_datas must hold at least three entries when clicked, because the fixed index
                // 2 ties this listener to the third slot.
                WebActivity.openWithColor(
                    fragment.context,
                    types.sub_datas[2].url,
                    types.sub_datas[2].appname,
                    "#F5D5AA"
                )
            }
        }
    }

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
                // sub_datas must hold at least four entries when clicked, because the fixed index
                // 3 ties this listener to the fourth slot.
                WebActivity.openWithColor(
                    fragment.context,
                    types.sub_datas[3].url,
                    types.sub_datas[3].appname,
                    "#F5D5AA"
                )
            }
        }
    }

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
