/*
 * Shows news entries in a RecyclerView: each row gets the item's title, a fixed subtitle and an
 * image loaded through Glide. onCreateViewHolder inflates a row and caches its three child views
 * once. onBindViewHolder fills them and attaches a throttled click listener that carries the
 * position at bind time. Accepted clicks reach the OnItemClickListener given to the constructor.
 * The click timestamp is stored per view through ClickThrottle, so taps on one row within 800 ms
 * of the last accepted tap are dropped unless the view is Checkable.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.ClickThrottle
import com.bumptech.glide.Glide
import com.mm.aweather.R
import com.mm.weather.bean.LunarNewsBean

class RumorAdapter(
    var context: Context,
    var items: List<LunarNewsBean.DataDTO.ListsDTO>,
    var onItemClick: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Returns the position itself as the id, so an id names a slot in the list rather than a
     * particular entry.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = items.get(position)

        (holder as ViewHolder).titleView.text = data.title
        // Every row shows the same subtitle text, whatever the item.
        holder.subtitleView.text = "科普中国"
        // Loading into the holder's ImageView drops any earlier request Glide made for it, so a
        // recycled row does not later show the previous item's image.
        Glide.with(context).load(data.image)
            .into(holder.imageView)
        val view = holder.itemView
        // A new listener is set on each bind so the position it reports is the one just bound to
        // this reused view.
        view.setOnClickListener(ThrottleClickListener(view, 800, this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passing the parent with attachToRoot false lets the root take layout params from the
        // RecyclerView, which adds the view itself. The cast fails if the layout's root is not a
        // ViewGroup.
        val rootView: ViewGroup = LayoutInflater.from(parent.context)
            .inflate(R.layout.health_rumor_item_layout, parent, false) as ViewGroup
        return ViewHolder(rootView)
    }


    // 点击事件的抽象方法
    public fun interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    class ThrottleClickListener : View.OnClickListener {
        private val view: View
        private val adapter: RumorAdapter
        private val intervalMillis: Long
        private val position: Int

        constructor(
            view: View,
            intervalMillis: Long,
            adapter: RumorAdapter,
            position: Int
        ) {
            this.view = view
            this.adapter = adapter
            this.position = position
            this.intervalMillis = intervalMillis
        }

        /**
         * The timestamp is refreshed only when a click is accepted, so repeated rapid taps do not
         * keep pushing the window forward.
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
     * Looks up the three child views once, at creation, so binding only assigns content.
     */
    class ViewHolder(itemView: ViewGroup) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView
        val subtitleView: TextView
        val imageView: ImageView

        init {
            titleView =
                itemView.findViewById(R.id.item_title1)
            subtitleView =
                itemView.findViewById(R.id.item_sub_title1) as TextView
            imageView = itemView.findViewById<ImageView>(R.id.item_iv1)
        }
    }
}
