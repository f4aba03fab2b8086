/*
 * setData stores a bundle's price and commodity. A WeChat or Alipay tap either sends the user to
 * login or submits an order with a fresh PayExtraBean and then shows the matching pay dialog. An
 * LyPayEventObserver with this sheet's request code receives the outcome. Every event goes to
 * onPayEvent, and a successful one goes first to onTicketPaySuccess. Until setData provides a
 * price, the pay buttons do nothing.
 */
package com.module.core.pay.widget

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.component.statistic.helper.LyStatisticHelper
import com.cyberia.sky.R
import com.module.core.util.LyPayEventObserver
import com.module.core.util.LyPayRequest
import com.service.user.bean.CommodityBean
import com.service.user.bean.OsUserCenter
import com.service.user.bean.PayExtraBean
import com.service.user.bean.PriceBean
import unnamed.LoginNavigator
import unnamed.PayCallback
import unnamed.PayDialogs
import unnamed.TicketPayListener

/**
 * The pay centre's half-screen sheet for a ticket bundle: its price, paid with WeChat or Alipay
 * after login. Every pay result goes to the listener, a paid one also as onTicketPaySuccess.
 */
class LyPhonePayTicketPayView2(private val activity: ComponentActivity, private val listener: TicketPayListener) :
    FrameLayout(activity) {
    private var price: PriceBean? = null
    private var commodityBeanTicket: CommodityBean? = null

    init {
        inflate(activity, R.layout.ly_layout_phone_pay_ticket_pay2, this)
        requireViewById<View>(R.id.pay_close).setOnClickListener { listener.onClose() }
        requireViewById<View>(R.id.pay_wxpay_rlyt).setOnClickListener { pay("1") }
        requireViewById<View>(R.id.pay_alipay_rlyt).setOnClickListener { pay("2") }
    }

    fun setData(priceBean: PriceBean?, commodityBean: CommodityBean?) {
        price = priceBean
        commodityBeanTicket = commodityBean
        // Null parts print as empty text. A bundle 券包 at 9.9 reads 券包 9.9元, and with no data the
        // text is a lone space followed by 元.
        requireViewById<TextView>(R.id.pay_sheet_info).text = "${commodityBean?.commodityName ?: ""} ${priceBean?.price ?: ""}元"
    }

    fun getCommodityBeanTicket(): CommodityBean? = commodityBeanTicket

    fun addShowStatistic() = LyStatisticHelper.huaFeiEntryShow("券包支付弹窗")

    private fun pay(payType: String) {
        // The price is captured here, so the callbacks get the bean chosen at tap time. The
        // commodity, by contrast, is read only when the event arrives.
        val priceBean = price ?: return
        if (!OsUserCenter.getInstance().isLogin) {
            LoginNavigator.navigateToLogin(activity, "state_login_phone_pay_ticket")
            return
        }
        // The same extra object goes out with the order and comes back through onPayEvent.
        val extra = PayExtraBean()
        LyPayRequest.submitOrder(payType, priceBean.id, priceBean.commodityInfoId, extra, object : PayCallback {
            override fun onPayResult(bean: com.service.user.bean.PayResultBean?) {
                if (bean == null) return
                LyPayEventObserver(activity, { event ->
                    if (event.flag) listener.onTicketPaySuccess(priceBean, commodityBeanTicket)
                    listener.onPayEvent(event, priceBean, extra)
                }, REQUEST_CODE)
                if (bean.isAlipay) PayDialogs.showAlipayDialog(activity, bean.msg, null, REQUEST_CODE)
                else PayDialogs.showWechatDialog(activity, bean.msg, null, REQUEST_CODE)
            }
        })
    }

    companion object {
        private const val REQUEST_CODE = 8
    }
}
