/*
 * Binds each CommodityBean into the two-product card layout whenever BaseQuickAdapter calls
 * convert. It writes the list and sale prices, a name led by two inline badge images, the cover
 * image and the click tag. The lazy properties inflate each badge view and turn it into a drawable
 * once per adapter. Every row's spans then share those two drawables.
 */
package com.dallelor.weather.helper.ad.adapter

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyberia.sky.R
import com.service.user.bean.CommodityBean
import com.service.user.bean.ZonePojo
import unnamed.CenteredImageSpan
import unnamed.CornerRadiusTransform
import unnamed.ImageLoader
import unnamed.ScreenUtils
import unnamed.ScreenUtils as ScreenUtils3
import unnamed.ViewDrawableConverter
import unnamed.FloatFormatter

class LyHomeLuckDrawTwoProductAdapter(
    val zonePojos: List<ZonePojo>,
    var listener: View.OnClickListener? = null,
) : BaseQuickAdapter<CommodityBean, BaseViewHolder>(R.layout.ly_item_home_luck_draw_two_product) {
    /**
     * Built on first access, which happens inside convert once mContext is set; the bounds come
     * from the drawable's minimum size so an image span can measure it.
     */
    val view1: Drawable by lazy {
        val view = LayoutInflater.from(mContext).inflate(R.layout.ly_view_tejia, null)
        ViewDrawableConverter.convert(view, mContext).apply {
            setBounds(0, 0, minimumWidth, minimumHeight)
        }
    }

    val view2: Drawable by lazy {
        val view = LayoutInflater.from(mContext).inflate(R.layout.ly_view_miaosha, null)
        ViewDrawableConverter.convert(view, mContext).apply {
            setBounds(0, 0, minimumWidth, minimumHeight)
        }
    }

    public override fun convert(helper: BaseViewHolder, item: CommodityBean) {
        val screenWidth = ScreenUtils.getScreenWidth(mContext)
        val position = helper.layoutPosition
        helper.getView<TextView>(R.id.tvCommodityPrice).run {
            val commodityPrice = if (item.commodityPriceList.isEmpty()) {
                "0"
            } else {
                // Only the first price entry is used; an empty list shows "0", and a trailing ".0"
                // is removed, so 15.0 shows as 15.
                FloatFormatter.formatFloat(item.commodityPriceList[0].commodityPrice).removeSuffix(".0")
            }
            text = commodityPrice
            // Flags are assigned, replacing any others, on each bind so recycled rows keep the
            // strike-through.
            paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }
        helper.getView<TextView>(R.id.tvPrice).run {
            val price = if (item.commodityPriceList.isEmpty()) {
                "0"
            } else {
                FloatFormatter.formatFloat(item.commodityPriceList[0].price).removeSuffix(".0")
            }
            text = "${price}元抢购"
        }
        helper.getView<TextView>(R.id.tvCommodityName).run {
            // Each placeholder is 8 characters long, so the first spans 0 to 8, the second 8 to
            // 16, and the name starts at index 16.
            val text = "\$I am 特价\$I am 秒杀${item.commodityName}"
            val spannableString = SpannableString(text)
            // The image spans draw view1 and view2 over the placeholder characters; indexOf finds
            // the leading placeholder first even if the name repeats it.
            spannableString.setSpan(CenteredImageSpan(view1), spannableString.indexOf("\$I am 特价"), spannableString.indexOf("\$I am 特价") + 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(CenteredImageSpan(view2), spannableString.indexOf("\$I am 秒杀"), spannableString.indexOf("\$I am 秒杀") + 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            setText(spannableString)
            // Scales 28 units of a 750-wide design to the screen: 1080 px wide gives 40.32 px.
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f * screenWidth / 750)
        }
        helper.getView<ImageView>(R.id.ivProduct).run {
            val transform2 = CornerRadiusTransform(mContext, ScreenUtils3.dpToPx(mContext, 6f)).also {
                // Here setCorners gets (true, false, true, false), a different corner choice from
                // the other two card adapters.
                it.setCorners(true, false, true, false)
            }
            val requestOptions = RequestOptions().transform(CenterCrop(), transform2)
            ImageLoader.load(mContext, this, item.commodityCoverUrl, requestOptions)
        }
        helper.getView<View>(R.id.vParent).run {
            // The shared listener reads this tag to find the tapped item.
            setTag(R.id.position, position)
            setOnClickListener(listener)
        }
    }
}
