/*
 * Renders each product as a list row: the title gets a logo image inlined at its start, the price
 * area shows a struck-through original price only when a positive coupon price exists, and the
 * cover image is loaded through Glide with a placeholder and rounded corners. The base adapter
 * calls convert once per row it binds, using the data list handed to the constructor. All rows
 * share the single priceTypeface loaded when the adapter is created. clearData empties that same
 * list and forces every visible row to redraw.
 */
package adapter

import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.DensityUtil
import app.ads.NumberFormats
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mm.aweather.R
import com.mm.weather.AppContext
import com.mm.weather.bean.CpsGoodBean
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule

class CpsGoodAdapter(data: MutableList<CpsGoodBean.ProductsDTO>) :
    BaseQuickAdapter<CpsGoodBean.ProductsDTO, BaseViewHolder>(R.layout.item_home, data), LoadMoreModule {
    /**
     * Loaded from assets once per adapter instance and reused for every row, so convert does not
     * read the font file again on each bind.
     */
    var priceTypeface: Typeface =
        Typeface.createFromAsset(AppContext.getContext().assets, "Gilmer_Bold.otf")
    override fun convert(holder: BaseViewHolder, item: CpsGoodBean.ProductsDTO) {
        val tvTitle: TextView = holder.getView(R.id.item_title)
        tvTitle.text = ""
        val title: String = item.title.trim()
        // A title that starts with 【 gets one leading space and any other title gets two; the span
        // below then replaces only the first character with the logo. For example, "【新品】鞋" becomes
        // " 【新品】鞋", with the logo directly before the bracket, while "鞋" becomes "  鞋", with the
        // logo, one visible space, then the text.
        if (title.indexOf("【") == 0) {
            val text = " $title"
            val spannableString = SpannableString(text)
            val img4_1: Drawable =
                holder.itemView.resources.getDrawable(R.drawable.icon_douyin_logo)
            // ImageSpan draws the drawable within its bounds, so without setBounds it would have
            // zero size and show nothing; here it keeps its natural size.
            img4_1.setBounds(0, 0, img4_1.intrinsicWidth, img4_1.intrinsicHeight)
            val imageSpan2 = ImageSpan(img4_1, DynamicDrawableSpan.ALIGN_BOTTOM)
            spannableString.setSpan(
                imageSpan2,
                0,
                1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvTitle.text = spannableString
        } else {
            val text = "  $title"
            val spannableString = SpannableString(text)
            val img2: Drawable =
                holder.itemView.resources.getDrawable(R.drawable.icon_douyin_logo)
            img2.setBounds(0, 0, img2.intrinsicWidth, img2.intrinsicHeight)
            val imageSpan2 = ImageSpan(img2, DynamicDrawableSpan.ALIGN_BOTTOM)
            spannableString.setSpan(
                imageSpan2,
                0,
                1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvTitle.text = spannableString
        }


        val originPriceTv: TextView = holder.getView(R.id.original_price)
        // A coupon price of 0 or less falls to the else branch, which shows only the regular price
        // and hides the original-price label.
        if (item.coupon_price.toInt() > 0) {
            val originPriceText: String = "原价" + NumberFormats.format(item.price.toInt())
            originPriceTv.setText(originPriceText)
            // A recycled row may have hidden it for a product without a coupon.
            originPriceTv.setVisibility(View.VISIBLE)
            holder.setText(
                R.id.now_price,
                NumberFormats.format(item.coupon_price.toInt())
            )
        } else {
            // GONE rather than INVISIBLE, so the hidden label also gives up its space in the
            // layout.
            originPriceTv.setVisibility(View.GONE)
            holder.setText(
                R.id.now_price,
                NumberFormats.format(item.price.toInt())
            )
        }
        // The typeface is set again on every bind instead of once in the layout.
        holder.getView<TextView>(R.id.now_price).setTypeface(priceTypeface)
        //中划线
        originPriceTv.paint.flags = originPriceTv.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG

        // The 6 dp corner radius is converted to pixels for the current screen;
        // DiskCacheStrategy.ALL keeps both the downloaded source and the transformed result on
        // disk.
        val options: RequestOptions = RequestOptions().placeholder(R.drawable.place_holder).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(DensityUtil.dip2px(6f))))
        // into() on an ImageView that Glide has already used drops that view's earlier request, so
        // a recycled row does not receive the previous product's cover.
        Glide.with(holder.itemView.context)
            .asBitmap()
            .load(item.cover)
            .apply(options).into(holder.getView<ImageView>(R.id.item_img))


    }

    /**
     * Clears the list in place, the same object the base adapter reads, then redraws all rows so
     * none of the old items remain.
     */
    fun clearData() {
        data.clear()
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }
}
