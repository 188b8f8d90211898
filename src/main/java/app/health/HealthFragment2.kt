package app.health

import android.content.Context
import android.os.Handler
import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import androidx.fragment.app.Fragment
import adapter.RumorAdapter
import app.ads.ClickThrottle
import app.ads.ImageLoader
import com.mm.weather.activity.WebActivity
import com.mm.weather.bean.HealthHoursBean
import com.mm.weather.bean.LunarNewsBean
import com.mm.weather.bean.ModuleTreeBean
import kotlin.jvm.internal.Ref

/**
 * 养生模块
 * -当季果蔬
 * -食疗功效
 * -营养排行
 * -养生食谱
 */
class HealthFragment2 : Fragment() {

    private fun openSection() {
    }

    /**
     * Opens the seasonal fruit and vegetable page. Every throttled listener here repeats the same
     * check, keyed on clickView rather than on the view passed to onClick.
     */
    class SeasonalFruitClickListener(val clickView: View, val interval: Long, val fragment: HealthFragment2) : View.OnClickListener {
        override fun onClick(view: View) {
            val time = System.currentTimeMillis()
            // Milliseconds are compared here. With interval 500 and the last accepted click at
            // t=1000, a tap at 1400 is dropped and one at 1600 goes through. Checkable views skip
            // the wait. Only accepted taps store a new time, so dropped taps never push the window
            // forward.
            if (time - ClickThrottle.lastClickTime(clickView) > interval || clickView is Checkable) {
                ClickThrottle.setLastClickTime(clickView, time)
                WebActivity.startWithColor(fragment.context, "https://cdn.tools.example/tools/shiwubaike/index.html#/?channelid=0&sidebarid=12", "当季果蔬", "#F5D5AA")
            }
        }
    }

    class FoodTherapyClickListener(val clickView: View, val interval: Long, val fragment: HealthFragment2) : View.OnClickListener {
        override fun onClick(view: View) {
            val time = System.currentTimeMillis()
            if (time - ClickThrottle.lastClickTime(clickView) > interval || clickView is Checkable) {
                ClickThrottle.setLastClickTime(clickView, time)
                WebActivity.startWithColor(fragment.context, "https://cdn.tools.example/tools/shiwubaike/index.html#/?channelid=2", "食疗功效", "#F5D5AA")
            }
        }
    }

    class NutritionRankClickListener(val clickView: View, val interval: Long, val fragment: HealthFragment2) : View.OnClickListener {
        override fun onClick(view: View) {
            val time = System.currentTimeMillis()
            if (time - ClickThrottle.lastClickTime(clickView) > interval || clickView is Checkable) {
                ClickThrottle.setLastClickTime(clickView, time)
                WebActivity.startWithColor(fragment.context, "https://cdn.tools.example/tools/shiwubaike/index.html#/?channelid=1", "营养排行", "#F5D5AA")
            }
        }
    }

    class HealthRecipeClickListener(val clickView: View, val interval: Long, val fragment: HealthFragment2) : View.OnClickListener {
        override fun onClick(view: View) {
            val time = System.currentTimeMillis()
            if (time - ClickThrottle.lastClickTime(clickView) > interval || clickView is Checkable) {
                ClickThrottle.setLastClickTime(clickView, time)
                WebActivity.startWithColor(fragment.context, "https://cdn.tools.example/tools/yangshengshipu/index.html#/", "养生食谱", "#F5D5AA")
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
         * Shows one banner item per run. When there is more than one item, it reschedules itself
         * on the shared handler five seconds later. A null image view or an empty list stops the
         * rotation.
         */
        override fun run() {
            if (imageView != null) {
                val subDatas = subTypes.sub_datas
                if (!subDatas.isNullOrEmpty()) {
                    // Wraps past the end. With three items, a counter of 3 is reset to 0, so the
                    // index is always in range before it is read.
                    if (counter.element > subDatas.size - 1) {
                        counter.element = 0
                    }
                    // Copied into locals so the click handler keeps this item even after the
                    // counter moves on.
                    val url = subDatas[counter.element].url
                    val appname = subDatas[counter.element].appname
                    // Rebound on every run so a tap opens the item currently on screen.
                    imageView.setOnClickListener { WebActivity.startWithColor(fragment.context, url, appname, "#F5D5AA") }
                    ImageLoader.load(fragment.context, subDatas[counter.element].images, imageView, 0, 0)
                    // A single item is shown once and never rescheduled. The counter then still
                    // points at it.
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
     * Always opens the first entry. sub_datas must hold at least one item when tapped, or the
     * index throws.
     */
    class BannerItemClickListener(val clickView: View, val interval: Long, val fragment: HealthFragment2, val subTypes: ModuleTreeBean.Data.SubTypes) : View.OnClickListener {
        override fun onClick(view: View) {
            val time = System.currentTimeMillis()
            if (time - ClickThrottle.lastClickTime(clickView) > interval || clickView is Checkable) {
                ClickThrottle.setLastClickTime(clickView, time)
                WebActivity.startWithColor(fragment.context, subTypes.sub_datas[0].url, subTypes.sub_datas[0].appname, "#F5D5AA")
            }
        }
    }

    /**
     * The four module listeners open entries 0 to 3 by fixed index. So sub_datas needs at least
     * that index plus one items when tapped; for example, the fourth listener needs four.
     */
    class FirstModuleItemClickListener(val clickView: View, val interval: Long, val fragment: HealthFragment2, val subTypes: ModuleTreeBean.Data.SubTypes) : View.OnClickListener {
        override fun onClick(view: View) {
            val time = System.currentTimeMillis()
            if (time - ClickThrottle.lastClickTime(clickView) > interval || clickView is Checkable) {
                ClickThrottle.setLastClickTime(clickView, time)
                WebActivity.startWithColor(fragment.context, subTypes.sub_datas[0].url, subTypes.sub_datas[0].appname, "#F5D5AA")
            }
        }
    }

    class SecondModuleItemClickListener(val clickView: View, val interval: Long, val fragment: HealthFragment2, val subTypes: ModuleTreeBean.Data.SubTypes) : View.OnClickListener {
        override fun onClick(view: View) {
            val time = System.currentTimeMillis()
            if (time - ClickThrottle.lastClickTime(clickView) > interval || clickView is Checkable) {
                ClickThrottle.setLastClickTime(clickView, time)
                WebActivity.startWithColor(fragment.context, subTypes.sub_datas[1].url, subTypes.sub_datas[1].appname, "#F5D5AA")
            }
        }
    }

    class ThirdModuleItemClickListener(val clickView: View, val interval: Long, val fragment: HealthFragment2, val subTypes: ModuleTreeBean.Data.SubTypes) : View.OnClickListener {
        override fun onClick(view: View) {
            val time = System.currentTimeMillis()
            if (time - ClickThrottle.lastClickTime(clickView) > interval || clickView is Checkable) {
                ClickThrottle.setLastClickTime(clickView, time)
                WebActivity.startWithColor(fragment.context, subTypes.sub_datas[2].url, subTypes.sub_datas[2].appname, "#F5D5AA")
            }
        }
    }

    class FourthModuleItemClickListener(val clickView: View, val interval: Long, val fragment: HealthFragment2, val subTypes: ModuleTreeBean.Data.SubTypes) : View.OnClickListener {
        override fun onClick(view: View) {
            val time = System.currentTimeMillis()
            if (time - ClickThrottle.lastClickTime(clickView) > interval || clickView is Checkable) {
                ClickThrottle.setLastClickTime(clickView, time)
                WebActivity.startWithColor(fragment.context, subTypes.sub_datas[3].url, subTypes.sub_datas[3].appname, "#F5D5AA")
            }
        }
    }

    /**
     * The id is appended to the page fragment as given, with no encoding. No title is passed.
     */
    class FirstRecipeClickListener(val clickView: View, val interval: Long, val fragment: HealthFragment2, val recipeId: String) : View.OnClickListener {
        override fun onClick(view: View) {
            val time = System.currentTimeMillis()
            if (time - ClickThrottle.lastClickTime(clickView) > interval || clickView is Checkable) {
                ClickThrottle.setLastClickTime(clickView, time)
                WebActivity.startWithColor(fragment.context, "https://cdn.tools.example/tools/yangshengshipu/index.html#/detail?id=" + recipeId, null, "#F5D5AA")
            }
        }
    }

    class SecondRecipeClickListener(val clickView: View, val interval: Long, val fragment: HealthFragment2, val recipeId: String) : View.OnClickListener {
        override fun onClick(view: View) {
            val time = System.currentTimeMillis()
            if (time - ClickThrottle.lastClickTime(clickView) > interval || clickView is Checkable) {
                ClickThrottle.setLastClickTime(clickView, time)
                WebActivity.startWithColor(fragment.context, "https://cdn.tools.example/tools/yangshengshipu/index.html#/detail?id=" + recipeId, null, "#F5D5AA")
            }
        }
    }

    /**
     * With a null bean, string concatenation appends the text "null" as the tabid.
     */
    class FirstHealthHourClickListener(val clickView: View, val interval: Long, val fragment: HealthFragment2, val bean: HealthHoursBean.ListBean?) : View.OnClickListener {
        override fun onClick(view: View) {
            val time = System.currentTimeMillis()
            if (time - ClickThrottle.lastClickTime(clickView) > interval || clickView is Checkable) {
                ClickThrottle.setLastClickTime(clickView, time)
                val context = fragment.context
                WebActivity.startWithColor(context, "https://cdn.tools.example/tools/shichenyangsheng/index.html#/?tabid=" + bean?.id, null, "#F5D5AA")
            }
        }
    }

    class SecondHealthHourClickListener(val clickView: View, val interval: Long, val fragment: HealthFragment2, val bean: HealthHoursBean.ListBean?) : View.OnClickListener {
        override fun onClick(view: View) {
            val time = System.currentTimeMillis()
            if (time - ClickThrottle.lastClickTime(clickView) > interval || clickView is Checkable) {
                ClickThrottle.setLastClickTime(clickView, time)
                val context = fragment.context
                WebActivity.startWithColor(context, "https://cdn.tools.example/tools/shichenyangsheng/index.html#/?tabid=" + bean?.id, null, "#F5D5AA")
            }
        }
    }

    class SectionClickListener(val clickView: View, val interval: Long, val fragment: HealthFragment2) : View.OnClickListener {
        override fun onClick(view: View) {
            val time = System.currentTimeMillis()
            if (time - ClickThrottle.lastClickTime(clickView) > interval || clickView is Checkable) {
                ClickThrottle.setLastClickTime(clickView, time)
                fragment.openSection()
            }
        }
    }

    /**
     * Like the recipe links, foodId goes into the URL unencoded.
     */
    class FirstFoodClickListener(val clickView: View, val interval: Long, val fragment: HealthFragment2, val foodId: String) : View.OnClickListener {
        override fun onClick(view: View) {
            val time = System.currentTimeMillis()
            if (time - ClickThrottle.lastClickTime(clickView) > interval || clickView is Checkable) {
                ClickThrottle.setLastClickTime(clickView, time)
                WebActivity.startWithColor(fragment.context, "https://cdn.tools.example/tools/shiwubaike/index.html#/detail?food_id=" + foodId, null, "#F5D5AA")
            }
        }
    }

    class SecondFoodClickListener(val clickView: View, val interval: Long, val fragment: HealthFragment2, val foodId: String) : View.OnClickListener {
        override fun onClick(view: View) {
            val time = System.currentTimeMillis()
            if (time - ClickThrottle.lastClickTime(clickView) > interval || clickView is Checkable) {
                ClickThrottle.setLastClickTime(clickView, time)
                WebActivity.startWithColor(fragment.context, "https://cdn.tools.example/tools/shiwubaike/index.html#/detail?food_id=" + foodId, null, "#F5D5AA")
            }
        }
    }

    /**
     * Reads the list when tapped, so position must be a valid index of mList at that moment. Taps
     * here are not throttled.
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
     * Takes a Context directly instead of the fragment, so it does not read fragment.context,
     * which is null once the fragment is detached.
     */
    class ArticleListClickListener(val clickView: View, val interval: Long, val context: Context) : View.OnClickListener {
        override fun onClick(view: View) {
            val time = System.currentTimeMillis()
            if (time - ClickThrottle.lastClickTime(clickView) > interval || clickView is Checkable) {
                ClickThrottle.setLastClickTime(clickView, time)
                WebActivity.startWithColor(context, "https://cdn.tools.example/tools/article/index.html#/list?typeid=10098", null, "#F5D5AA")
            }
        }
    }
}
