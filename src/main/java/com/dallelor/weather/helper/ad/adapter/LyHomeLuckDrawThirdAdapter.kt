/*
 * Binds each CommodityBean into the multi-product card layout on every convert call from
 * BaseQuickAdapter. It runs in a fixed order: zone lookup and remaining-count label,
 * struck-through list price, sale price, then the name sized to the screen width. Last come the
 * cover image with rounded corners, and the position tag and click listener on the card root.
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

class LyHomeLuckDrawThirdAdapter(
    val zonePojos: List<ZonePojo>,
    var listener: View.OnClickListener? = null,
) : BaseQuickAdapter<CommodityBean, BaseViewHolder>(R.layout.ly_item_home_luck_draw_mult) {
    public override fun convert(helper: BaseViewHolder, item: CommodityBean) {
        val screenWidth = ScreenUtils.getScreenWidth(mContext)
        val position = helper.layoutPosition
        // Falls back to a default ZonePojo() when no entry's id matches luckDrawZone, including
        // when zonePojos is empty.
        val zonePojo = zonePojos.firstOrNull {
            it.id == item.luckDrawZone
        } ?: ZonePojo()
        helper.getView<TextView>(R.id.tvSurplus).text = "仅剩${zonePojo.random()}件"
        helper.getView<TextView>(R.id.tvCommodityPrice).run {
            val commodityPrice = if (item.commodityPriceList.isEmpty()) {
                "0"
            } else {
                // Reads only index 0 of commodityPriceList; a formatted 8.0 loses its ".0" and
                // becomes 8, while 8.5 is kept.
                FloatFormatter.formatFloat(item.commodityPriceList[0].commodityPrice).removeSuffix(".0")
            }
            text = commodityPrice
            // Flags are set by assignment, not or-ed in, so any other paint flags on this TextView
            // are cleared.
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
            // Text size is 28/750 of the screen width in pixels, e.g. a 720 px wide screen gives
            // 26.88 px.
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f * screenWidth / 750)
        }
        helper.getView<ImageView>(R.id.ivProduct).run {
            val transform2 = CornerRadiusTransform(mContext, ScreenUtils3.dpToPx(mContext, 6f)).also {
                it.setCorners(true, true, false, false)
            }
            // Center-crop runs before the 6 dp corner transform, so the rounding is applied to the
            // cropped bitmap.
            val requestOptions = RequestOptions().transform(CenterCrop(), transform2)
            ImageLoader.load(mContext, this, item.commodityCoverUrl, requestOptions)
        }
        helper.getView<View>(R.id.vParent).run {
            // The click listener reads this tag back to know which item's card was tapped.
            setTag(R.id.position, position)
            setOnClickListener(listener)
        }
    }
}
