/*
 * Feeds a ListView-style widget with one title per item, reusing inflated rows through a holder
 * kept in the view's tag. Every call to getView attaches a fresh ThrottleClickListener that
 * carries the row's current position and passes taps to the callback given at construction. The
 * time of the last accepted click is stored per view through ClickThrottle. A second tap on the
 * same row within 800 ms is therefore ignored, unless the row view is Checkable.
 */
package adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Checkable
import android.widget.TextView
import app.ads.ClickThrottle
import com.mm.aweather.R
import com.mm.weather.bean.HealthItemBean

class HealthItemAdapter(
    var context: Context,
    var items: List<HealthItemBean>,
    private val onItemClick: OnItemClickListener
) : BaseAdapter() {

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any {
        return items.get(position)
    }

    /**
     * The id is just the position, so it follows the slot, not the item, when the list changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val data = items.get(position)
        var view = convertView
        var holder: ViewHolder
        if (view == null) {
            view = android.view.View.inflate(context, R.layout.health_item_layout, null)
            holder = ViewHolder()
            holder.titleView =
                view.findViewById<TextView>(R.id.title)
            view.setTag(holder)
        } else {
            // A reused row already holds its holder in the tag, so no findViewById is needed.
            holder = view.getTag() as ViewHolder
        }
        holder.titleView?.text = data.title
        // The listener is replaced on each bind because the position it carries must match the
        // item now shown in this recycled row.
        view!!.setOnClickListener(ThrottleClickListener(view, 800, this, position))
        return view
    }

    // 点击事件的抽象方法
    fun interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    class ThrottleClickListener : View.OnClickListener {
        private val view: View
        private val adapter: HealthItemAdapter
        private val intervalMillis: Long
        private val position: Int

        constructor(
            view: View,
            intervalMillis: Long,
            adapter: HealthItemAdapter,
            position: Int
        ) {
            this.view = view
            this.adapter = adapter
            this.position = position
            this.intervalMillis = intervalMillis
        }

        /**
         * Example: if the last accepted click was at 1000 ms, a tap at 1500 ms (500 ≤ 800) is
         * dropped and does not refresh the stamp, while a tap at 1900 ms (900 > 800) passes.
         */
        override fun onClick(v: View) {
            // 获取系统当前时间的时间戳
            val currentMillis: Long = System.currentTimeMillis()

            // 连续点击间隔超过间隔时间或控件可选中时往下执行
            if (currentMillis - ClickThrottle.getLastClickTime(view) > intervalMillis || view is Checkable) {
                // 保存本次点击的时间戳
                ClickThrottle.setLastClickTime(view, currentMillis)

                // 处理逻辑
                adapter.onItemClick.onItemClick(position)
            }
        }
    }

    /**
     * Holds the title view found once at inflation, so later binds avoid looking it up again.
     */
    class ViewHolder {
        var titleView: TextView? = null
    }
}
