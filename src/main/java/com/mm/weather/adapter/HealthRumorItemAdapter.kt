/*
 * A RecyclerView adapter that shows a fixed list of health articles, each with a title, a constant
 * source label and an image. A row click is filtered by a per-view time throttle before the row's
 * position reaches the caller's listener.
 */
package com.mm.weather.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.mm.aweather.R
import com.mm.weather.bean.LunarNewsBean
import app.ads.ClickThrottle as ViewClickTimes

class HealthRumorItemAdapter(val context: Context, val data: List<LunarNewsBean.DataDTO.ListsDTO>,
                             val onItemClick: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.health_rumor_item_layout, parent, false)
        val holder = ViewHold(view as ViewGroup)
        return holder
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * The item id is simply the row position.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemData = data[position]
        val hold = holder as ViewHold
        hold.titleView?.text = itemData.title
        // Every row shows the same source label, whatever the item contains.
        hold.subTitleView?.text = "科普中国"

        Glide.with(context).load(itemData.image).into(hold.imageView)
        holder.itemView.setOnClickListener {
            val current = System.currentTimeMillis()
            // A click passes when more than 800 ms have gone by since the last recorded click on
            // this view, or always when the view is Checkable. The time is recorded before the
            // callback. The position passed on is the one captured at bind time.
            if (current - ViewClickTimes.getLastClickTime(holder.itemView) > 800
                || holder.itemView is Checkable
            ) {
                ViewClickTimes.setLastClickTime(holder.itemView, current)
                onItemClick.onItemClick(position)
            }
        }
    }

    /**
     * The three child views are looked up once when the holder is created and then reused on every
     * bind.
     */
    class ViewHold (itemView: ViewGroup) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView
        val subTitleView: TextView
        val imageView: ImageView

        init {
            titleView = itemView.findViewById(R.id.item_title1)
            subTitleView = itemView.findViewById(R.id.item_sub_title1)
            imageView = itemView.findViewById(R.id.item_iv1)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
