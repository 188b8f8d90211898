/*
 * Renders a horizontal category tab strip. Each bind shortens the category name and styles it by
 * the item's select flag. It pads the row's root view according to where the row sits in the list.
 */
package com.mm.weather.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.widget.FrameLayout
import android.widget.TextView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mm.aweather.R
import com.mm.weather.bean.CpsCategoryBean
import app.ads.DensityUtil

class ClassfyTitleAdapter(data: MutableList<CpsCategoryBean.CategoryListDTO>) :
    BaseQuickAdapter<CpsCategoryBean.CategoryListDTO, BaseViewHolder>(
        R.layout.item_classfy_title,
        data
    ), LoadMoreModule {

    /**
     * Edge spacing in pixels. Two neighbouring middle items together leave twice this value
     * between their titles.
     */
    val edgePadding = DensityUtil.dp2px(12f)

    override fun convert(holder: BaseViewHolder, item: CpsCategoryBean.CategoryListDTO) {
        // 要显示的文本
        var text = item.name
        // Only the text before the first "/" is kept, so "A/B" shows as "A". Names without a slash
        // are unchanged.
        if (text.contains("/")){
            text = text.split("/").first()
        }
        // The indicator view is shown only for the selected item. The selected title is darker,
        // 16sp and bold, and the others are 14sp and normal.
        holder.setGone(R.id.item_view, !item.select)
            .setText(R.id.item_title, text)
            .setTextColor(R.id.item_title, if (item.select) Color.parseColor("#282832") else Color.parseColor("#505058"))
        holder.getView<TextView>(R.id.item_title)?.textSize = if (item.select) 16f else 14f
        holder.getView<TextView>(R.id.item_title)?.typeface = if (item.select) {
            Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        // 根据条目位置给左右边距
        holder.getView<FrameLayout>(R.id.rootView)?.let { rootView ->
            when {
                // This branch is checked first, so a list with a single item pads only on the
                // right. A position of -1 also falls here.
                holder.absoluteAdapterPosition <= 0 -> { // 第一个
                    rootView.setPadding(0, 0, edgePadding, 0)
                }
                holder.absoluteAdapterPosition + 1 >= itemCount -> { // 最后一个
                    rootView.setPadding(edgePadding, 0, 0, 0)
                }
                else -> {
                    rootView.setPadding(edgePadding, 0, edgePadding, 0)
                }
            }
        }
    }

}
