/*
 * A paged product list adapter that binds each product into the home item layout. Each bind builds
 * the title with a logo drawn over its first character. It shows a coupon price, with the original
 * struck through, or else the plain price. It then loads the cover image with rounded corners.
 */
package com.mm.weather.adapter

import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mm.aweather.R
import com.mm.weather.AppContext
import com.mm.weather.bean.CpsGoodBean
import app.ads.DensityUtil
import app.ads.NumberFormats

class ClassfyListAdapter(data: MutableList<CpsGoodBean.ProductsDTO>) :
    BaseQuickAdapter<CpsGoodBean.ProductsDTO, BaseViewHolder>(R.layout.item_home, data), LoadMoreModule {
    /**
     * Loaded from assets once per adapter instance and reused for the current price in every bind.
     */
    var boldTypeface: Typeface =
        Typeface.createFromAsset(AppContext.getContext().assets, "Gilmer_Bold.otf");

    override fun convert(holder: BaseViewHolder, item: CpsGoodBean.ProductsDTO) {
        holder.getView<TextView>(R.id.item_title).text = ""
        // 要显示的文本
        val text = item.title.trim()
        // The first character of this string is later covered by the logo span. So "abc" becomes "
        // abc", leaving one blank between logo and text. "【abc" becomes " 【abc", so the bracket
        // sits right after the logo.
        val spaceText = if (text.indexOf("【") == 0) " $text" else "  $text"

        // 创建一个 SpannableString 对象
        val spannableString = SpannableString(spaceText)

        // 创建一个 Drawable 对象
        val imageDrawable: Drawable =
            holder.itemView.resources.getDrawable(R.drawable.icon_douyin_logo)

        // 设置 Drawable 的边界
        imageDrawable.setBounds(0, 0, imageDrawable.intrinsicWidth, imageDrawable.intrinsicHeight)

        // 创建一个 ImageSpan 对象
        val imageSpan = ImageSpan(imageDrawable, ImageSpan.ALIGN_BOTTOM)

        // 将 ImageSpan 应用于对应的范围
        spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 将 SpannableString 设置为 TextView 的文本
        holder.getView<TextView>(R.id.item_title).text = spannableString

        // A coupon counts only when its integer value is above zero. Otherwise the original price
        // row is hidden and the regular price becomes the current price.
        if (item.coupon_price.toInt() > 0) {
            holder.getView<TextView>(R.id.original_price).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.original_price)
                .setText("原价" + NumberFormats.format(item.price.toInt()))
            holder.setText(R.id.now_price, NumberFormats.format(item.coupon_price.toInt()))
        } else {
            holder.getView<TextView>(R.id.original_price).visibility = View.GONE
            holder.setText(R.id.now_price, NumberFormats.format(item.price.toInt()))
        }
        holder.getView<TextView>(R.id.now_price).setTypeface(boldTypeface)
        // OR-ing into the existing flags keeps the paint's other flags. Setting it again on every
        // rebind changes nothing.
        holder.getView<TextView>(R.id.original_price).getPaint().setFlags(
            holder.getView<TextView>(R.id.original_price).getPaint().getFlags() or Paint.STRIKE_THRU_TEXT_FLAG
        )
        // While loading, the placeholder is shown. The image is center-cropped, then rounded with
        // a 6 dp radius converted to pixels. DiskCacheStrategy.ALL caches both the source and the
        // transformed result.
        val options = RequestOptions()
            .placeholder(R.drawable.place_holder)
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .apply(
                RequestOptions.bitmapTransform(
                    RoundedCorners(
                        DensityUtil.dip2px(6.0f)
                    )
                )
            )
        // The request is tied to the item view's context, so Glide follows that lifecycle when
        // loading the cover into item_img.
        Glide.with(holder.itemView.context)
            .asBitmap()
            .load(item.cover)
            .apply(options)
            .into(holder.getView<ImageView>(R.id.item_img))
    }

}
