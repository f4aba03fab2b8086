package com.module.redpacket.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyberia.sky.R
import com.service.user.bean.CommodityBean
import unnamed.FloatFormatter
import unnamed.ImageLoader

/**
 * The red-packet page's flash-sale goods (members' list): name, price and picture of each; the
 * tapped view carries its position under R.id.position; one item is the selected (centred) one.
 */
open class LyShoppingAdapter(private val click: (View) -> Unit) :
    BaseQuickAdapter<CommodityBean, BaseViewHolder>(R.layout.ly_item_home_member) {

    private var selectIndex = -1

    fun getSelectIndex(): Int = selectIndex

    /** Marks the item at position as the selected one. */
    fun clickTag(position: Int) {
        val old = selectIndex
        selectIndex = position
        if (old >= 0) notifyItemChanged(old)
        notifyItemChanged(position)
    }

    override fun convert(helper: BaseViewHolder, item: CommodityBean) {
        helper.getView<TextView>(R.id.tvCommodityName).text = item.commodityName
        helper.getView<TextView>(R.id.tvPrice).text = if (item.commodityPriceList.isNullOrEmpty()) "0"
            else FloatFormatter.getFloatStr1(item.commodityPriceList[0].vipPrice).removeSuffix(".0")
        ImageLoader.loadImage(mContext, helper.getView<ImageView>(R.id.ivProduct), item.commodityCoverUrl)
        val parent = helper.getView<View>(R.id.vParent)
        parent.isSelected = helper.layoutPosition == selectIndex
        parent.setTag(R.id.position, helper.layoutPosition)
        parent.setOnClickListener { click(it) }
    }
}
