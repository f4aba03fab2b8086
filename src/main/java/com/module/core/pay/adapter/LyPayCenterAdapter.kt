package com.module.core.pay.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyberia.sky.R
import com.module.core.pay.bean.LyPhoneCouponBean
import com.service.user.bean.PriceBean

/**
 * The top-up amounts of the pay centre (and the ticket bundle as a last cell). A tap goes to the
 * page (its View.OnClickListener) with the position as tag R.id.position. The user's phone-bill
 * coupons decide the best coupon for the chosen amount: one applies when its threshold (usePrice)
 * is not above the amount.
 */
class LyPayCenterAdapter(private val clickListener: View.OnClickListener) :
    BaseQuickAdapter<PriceBean, BaseViewHolder>(R.layout.ly_item_pay_center_price) {

    @JvmField
    val phoneCouponBean = ArrayList<LyPhoneCouponBean>()

    override fun convert(helper: BaseViewHolder, item: PriceBean) {
        val position = data.indexOf(item)
        helper.setGone(R.id.vParent1, !item.isTicket)
        helper.setGone(R.id.vParent2, item.isTicket)
        helper.setText(R.id.pay_center_price, item.price + "元")
        helper.setText(R.id.pay_center_state, if (item.sellOut == "1") "已抢空" else if (item.sellOut == "3") "敬请期待" else "")
        helper.setText(R.id.pay_center_ticket, item.ticketTitle)
        for (id in intArrayOf(R.id.vParent1, R.id.vParent2)) {
            val view = helper.getView<View>(id)
            view.setTag(R.id.position, position)
            view.isSelected = item.selected
            view.setOnClickListener(clickListener)
        }
    }

    fun addData(priceBean: PriceBean) = addData(listOf(priceBean))

    fun getSelectSingle(): PriceBean? = data.firstOrNull { it.selected && !it.isTicket }

    fun getTicketBean(): PriceBean? = data.firstOrNull { it.isTicket }

    /** Chooses the amount at [position]; the others lose their choice. */
    fun clickTag(position: Int) {
        if (position !in data.indices || data[position].isTicket) return
        data.forEachIndexed { i, price -> if (!price.isTicket) price.selected = i == position }
        notifyDataSetChanged()
    }

    /** The best coupon for the chosen amount, claimed or not. */
    fun getCurrentMaxCoupon(): LyPhoneCouponBean? = bestCoupon(phoneCouponBean)

    /** The best coupon for the chosen amount among those already claimed (receive 1 is offered, not yet claimed). */
    fun getCurrentHoldMaxCoupon(): LyPhoneCouponBean? = bestCoupon(phoneCouponBean.filter { it.receive != 1 })

    private fun bestCoupon(coupons: List<LyPhoneCouponBean>): LyPhoneCouponBean? {
        val amount = getSelectSingle()?.price?.toFloatOrNull() ?: return null
        return coupons.filter { it.usePrice <= amount }.maxByOrNull { it.price }
    }
}
