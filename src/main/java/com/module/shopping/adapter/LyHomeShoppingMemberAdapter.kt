/*
 * Binds one member product row. The first price entry's original price is shown struck through
 * next to its VIP price, and the name and a rounded cover image are filled in. The row's position
 * is tagged onto the clickable parent before the shared click listener is attached. Each bind
 * rebuilds the image request and sets the listener again, so recycled rows carry nothing over from
 * earlier items.
 */
package com.module.shopping.adapter

import android.graphics.Paint
import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyberia.sky.R
import com.service.user.bean.CommodityBean
import unnamed.CornerRadiusTransform
import unnamed.FloatFormatter
import unnamed.ImageLoader
import unnamed.ScreenUtils

class LyHomeShoppingMemberAdapter(var listener: View.OnClickListener? = null) :
    BaseQuickAdapter<CommodityBean, BaseViewHolder>(R.layout.ly_item_home_member) {

    override fun convert(helper: BaseViewHolder, item: CommodityBean) {
        val position = helper.layoutPosition


        val tvCommodityPrice = helper.getView<TextView>(R.id.tvCommodityPrice)
        // Only the first price entry is used, and an empty list shows "0". A trailing ".0" is cut,
        // so a formatted "19.0" shows as "19" while "19.5" stays.
        tvCommodityPrice.text =if(item.commodityPriceList.isEmpty()) "0" else FloatFormatter.getFloatStr1(item.commodityPriceList[0].commodityPrice).removeSuffix(".0")
        tvCommodityPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

        // 会员价
        val tvPrice = helper.getView<TextView>(R.id.tvPrice)
        tvPrice.text =if(item.commodityPriceList.isEmpty()) "0" else FloatFormatter.getFloatStr1(item.commodityPriceList[0].vipPrice).removeSuffix(".0")

        //商品名称设置
        val ivCommodity = helper.getView<TextView>(R.id.tvCommodityName)
        ivCommodity.text = SpannableString(item.commodityName.toString())


        //商品背景
        val ivProduct = helper.getView<ImageView>(R.id.ivProduct)
        val img = mContext
        val cornerRadius = ScreenUtils.dpToPx(img, 6f)
        val cornerRadiusTransform = CornerRadiusTransform(img, cornerRadius)
        cornerRadiusTransform.setCorners(true, false, true, false)
        val mRequestOptions = RequestOptions()
            .transform(CenterCrop(), cornerRadiusTransform)
        ImageLoader.load(img, ivProduct, item.commodityCoverUrl,mRequestOptions)


        val vParent = helper.getView<View>(R.id.vParent)
        // The listener receives only the tapped view, so it can read this tag to learn the row.
        vParent.setTag(R.id.position, position)
        vParent.setOnClickListener(listener)


    }
}
