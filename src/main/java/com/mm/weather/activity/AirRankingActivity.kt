/*
 * Shows an air-quality ranking of cities taken from a sticky EventBus weather event, with the best
 * and worst entries above a scrolling list. The launcher passes a rank through the intent.
 * onCreate inflates the binding before init, because registering in init can deliver the sticky
 * event at once and Event writes to the binding. Event fills the shared rankList once and builds
 * the adapter. The sort checkbox then reverses that same list in place.
 */
package com.mm.weather.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.StatusBarUtil
import app.binding.RankingBinding
import adapter.AirRankingAdapter
import com.mm.aweather.R
import com.mm.weather.bean.Weather.Cyairtop
import com.mm.weather.event.WeatherCaiYunDataEvent
import com.mm.weather.activity.BaseActivity2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AirRankingActivity : BaseActivity2() {

    lateinit var viewBinding: RankingBinding
    /**
     * Stays null until the first non-empty event arrives, so onSortChecked does nothing before the
     * list exists.
     */
    var adapter: AirRankingAdapter? = null
    var rank = 0
    var rankList = mutableListOf<Cyairtop.AqiCity>()

    /**
     * The list is reversed on every toggle whatever isChecked is, so checking and unchecking
     * alternate the order; for example [A, B, C] becomes [C, B, A] and then returns.
     */
    private fun onSortChecked(buttonView: CompoundButton, isChecked: Boolean) {
        if (rankList.size > 0 && adapter != null) {
            rankList.reverse()
            adapter?.notifyDataSetChanged()
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun Event(event: WeatherCaiYunDataEvent) {
       try {
           val data = event.weather.cyairtop.aqi

           if (data.isEmpty()) return

           // A sticky event can be delivered again, so only the first non-empty one fills the
           // list; later events leave the list and the adapter untouched.
           if (rankList.size > 0) return
           rankList.clear()
           rankList.addAll(data)

           val firstItem = rankList.first()
           viewBinding.bestCityTv.text = firstItem.area
           viewBinding.bestCityQualityTv.text = "AQI ${firstItem.aqi}"

           val lastItem = rankList.last()
           viewBinding.worstCityTv.text = lastItem.area
           viewBinding.worstCityQualityTv.text = "AQI ${lastItem.aqi}"

           viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
           adapter = AirRankingAdapter(this, rankList, rank)
           viewBinding.recyclerView.adapter = adapter

           // The value is clamped at zero so the position stays valid: rank 10 gives 6, while rank
           // 2 gives -2 and becomes 0.
           var p = rank - 4
           if (p < 0) {
               p = 0
           }
           // 滚动到当前排名往前 4 位的位置
           viewBinding.recyclerView.scrollToPosition(p)
       }catch (e:Exception){

       }

    }


    fun init() {
        // The rank is read before registering because a sticky event may be handled during
        // register and needs it for the adapter and the scroll.
        rank = intent.getIntExtra("rank", 0)
        EventBus.getDefault().register(this)
        viewBinding.root.findViewById<ImageView>(R.id.back_iv)
            .setOnClickListener { view -> onBackClick(view) }
        val titleTv = viewBinding.root.findViewById<TextView>(R.id.title_tv)
        titleTv.text = "空气质量排行榜"
        viewBinding.rankingCb.setOnCheckedChangeListener { buttonView, isChecked ->
            onSortChecked(
                buttonView,
                isChecked
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = RankingBinding.inflate(layoutInflater)
        StatusBarUtil.setStatusBarColor(this, resources.getColor(R.color.title_bar_color))
        setContentView(viewBinding.root)
        init()
    }

    override fun onDestroy() {
        // Unregistering here stops events being delivered to a destroyed activity whose views are
        // gone.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object AirRankingLauncher {
        fun start(context: Context?,rank:Int) {
            if (context == null) return
            val intent = Intent(context, AirRankingActivity::class.java)
            intent.putExtra("rank",rank)
            context.startActivity(intent)
        }
    }
}
