/*
 * Shows the name of each ticket bundle and hands a tapped bundle to a TicketItemCallback that can
 * be set or cleared at any time.
 */
package com.module.core.pay.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyberia.sky.R
import com.service.user.bean.CommodityBean
import unnamed.TicketItemCallback

/** The ticket bundles on offer in the pay centre; a tap hands the bundle to the page. */
class LyTicketAdapter(list: List<CommodityBean>?) :
    BaseQuickAdapter<CommodityBean, BaseViewHolder>(R.layout.ly_item_pay_center_ticket, list?.toMutableList()) {

    private var callback: TicketItemCallback? = null

    fun setItemCallback(callback: TicketItemCallback?) {
        this.callback = callback
    }

    /**
     * A null list clears the rows.
     */
    fun replace(list: List<CommodityBean>?) = replaceData(list.orEmpty())

    override fun convert(helper: BaseViewHolder, item: CommodityBean) {
        helper.setText(R.id.pay_ticket_name, item.commodityName)
        // The callback is read when the tap happens, so one set after binding still receives it.
        // With no callback set, the tap does nothing.
        helper.itemView.setOnClickListener { callback?.onTicketClick(item) }
    }
}
