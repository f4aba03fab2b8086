/*
 * Binds one selectable product row for a SelectAdapter. The selected marker follows isSelect, the
 * VIP price comes from the first price entry, and the cover loads only when its URL changed for
 * that image view. The row position is tagged on the parent view for the shared click listener.
 */
package com.module.shopping.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseViewHolder
import com.comm.common_res.adapter.SelectAdapter
import com.cyberia.sky.R
import com.service.user.bean.CommodityBean
import unnamed.CornerRadiusTransform
import unnamed.FloatFormatter
import unnamed.ImageLoader
import unnamed.ScreenUtils

class LyHomeShoppingRetainAdapter(var listener: View.OnClickListener? = null) :
    SelectAdapter<CommodityBean, BaseViewHolder>(R.layout.ly_item_home_retain) {

    override fun convert(helper: BaseViewHolder, item: CommodityBean, isSelect: Boolean) {
        val position = helper.layoutPosition
        // setGone shows the marker when isSelect is true and sets it to GONE otherwise.
        helper.setGone(R.id.selected, isSelect)

        // 配置商品价格
        // 会员价
        val tvPrice = helper.getView<TextView>(R.id.tvPrice)
        tvPrice.text =if(item.commodityPriceList.isEmpty()) "0" else FloatFormatter.getFloatStr1(item.commodityPriceList[0].vipPrice).removeSuffix(".0")

        //商品背景
        val ivProduct = helper.getView<ImageView>(R.id.ivProduct)
        val tags=ivProduct.getTag(R.id.img)
        // The URL stored under R.id.img skips a reload when a row is rebound with the same cover,
        // such as after a selection change. A null URL always passes this check, so it is loaded
        // on each bind.
        if (tags==null || tags!=item.commodityCoverUrl){
            ivProduct.setTag(R.id.img,item.commodityCoverUrl)
            //商品背景
            val img = mContext
            val cornerRadius = ScreenUtils.dpToPx(img, 6f)
            val cornerRadiusTransform = CornerRadiusTransform(img, cornerRadius)
            cornerRadiusTransform.setCorners(true, true, false, false)
            val mRequestOptions = RequestOptions()
                .transform(CenterCrop(), cornerRadiusTransform)
            // A load failure is only printed, so the click binding below still runs.
            try {
                ImageLoader.load(img, ivProduct, item.commodityCoverUrl,mRequestOptions)
            }catch (e:Exception){
                e.printStackTrace()
            }
        }

        val vParent = helper.getView<View>(R.id.vParent)
        vParent.setTag(R.id.position, position)
        vParent.setOnClickListener(listener)


    }
}
