/*
 * Fills one product card per CommodityBean each time BaseQuickAdapter calls convert. It matches
 * the item to a zone and writes the remaining-count label, the struck-through list price, the sale
 * price and the name. It then loads the cover image and tags the card root with its position for
 * the shared click listener.
 */
package com.dallelor.weather.helper.ad.adapter

import android.graphics.Paint
import android.util.TypedValue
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
import unnamed.CornerRadiusTransform
import unnamed.ImageLoader
import unnamed.ScreenUtils
import unnamed.ScreenUtils as ScreenUtils3
import unnamed.FloatFormatter

class LyHomeLuckDrawFourProductAdapter(
    val zonePojos: List<ZonePojo>,
    var listener: View.OnClickListener? = null,
) : BaseQuickAdapter<CommodityBean, BaseViewHolder>(R.layout.ly_item_home_luck_draw_four_product) {
    public override fun convert(helper: BaseViewHolder, item: CommodityBean) {
        val screenWidth = ScreenUtils.getScreenWidth(mContext)
        val position = helper.layoutPosition
        // With no zone whose id equals luckDrawZone, a default ZonePojo() is used, so the label is
        // still filled.
        val zonePojo = zonePojos.firstOrNull {
            it.id == item.luckDrawZone
        } ?: ZonePojo()
        helper.getView<TextView>(R.id.tvSurplus).text = "仅剩${zonePojo.random()}件"
        helper.getView<TextView>(R.id.tvCommodityPrice).run {
            val commodityPrice = if (item.commodityPriceList.isEmpty()) {
                "0"
            } else {
                // Only the first price entry is shown, and an empty list shows "0"; removeSuffix
                // strips only a trailing ".0", so a formatted 12.0 shows as 12 while 12.5 is kept.
                FloatFormatter.formatFloat(item.commodityPriceList[0].commodityPrice).removeSuffix(".0")
            }
            text = commodityPrice
            // Assigning flags replaces the whole flag set, so it is repeated on every bind of a
            // recycled view.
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
            text = item.commodityName
            // Scales 28 units of a 750-wide design to the real width: a 1080 px screen gives 28 *
            // 1080 / 750 = 40.32 px.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f * screenWidth / 750)
        }
        helper.getView<ImageView>(R.id.ivProduct).run {
            val transform2 = CornerRadiusTransform(mContext, ScreenUtils3.dpToPx(mContext, 6f)).also {
                it.setCorners(true, true, false, false)
            }
            // Glide applies the transforms in order, so the bitmap is center-cropped before the 6
            // dp corners are rounded.
            val requestOptions = RequestOptions().transform(CenterCrop(), transform2)
            ImageLoader.load(mContext, this, item.commodityCoverUrl, requestOptions)
        }
        helper.getView<View>(R.id.vParent).run {
            // The listener reads this tag to find which item was tapped; it holds the position
            // from this bind.
            setTag(R.id.position, position)
            setOnClickListener(listener)
        }
    }
}
