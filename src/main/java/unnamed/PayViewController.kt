/*
 * Setup starts the commodity request and wires the two rows. The chosen price is stored only when
 * the response arrives, so a tap before then reports onPayError(-1). With no logged-in user, a tap
 * registers a login observer and opens login, and the order goes ahead only if login reports
 * success. Ordering creates the order on the server, registers a pay-event observer for
 * REQUEST_CODE, and then launches the pay app named in the server's result.
 */
package unnamed

import androidx.activity.ComponentActivity
import com.module.core.user.databinding.LyActivityPayLayoutBinding
import com.module.core.util.LyLoginEventObserver
import com.module.core.util.LyPayEventObserver
import com.module.core.util.LyPayRequest
import com.service.user.bean.OsUserCenter
import com.service.user.bean.PriceBean

/**
 * The buy-VIP block of LyPayActivity: loads the commodity of [commodityType]; a tap on the WeChat
 * or Alipay row logs in when needed, orders the default price and pays in that app. The pay
 * result reaches [callback].
 */
class PayViewController(
    private val activity: ComponentActivity,
    binding: LyActivityPayLayoutBinding,
    private val source: String?,
    private val callback: PayViewCallback,
    commodityType: String
) {
    private var price: PriceBean? = null

    init {
        LyPayRequest.commodityList(commodityType, object : CommodityCallback {
            override fun onCommodityReceived(commodityBean: com.service.user.bean.CommodityBean?) {
                val prices = commodityBean?.commodityPriceList
                // The price with isDefault == 1 wins, otherwise the first listed; an empty or
                // missing list leaves price null.
                price = prices?.firstOrNull { it.isDefault == 1 } ?: prices?.firstOrNull()
            }
        })
        // The pay type strings "1" and "2" go to the server, and after a payment they are parsed
        // into the charge method passed to onPaySuccess.
        binding.payWxpayRlyt.setOnClickListener { pay("1") }
        binding.payAlipayRlyt.setOnClickListener { pay("2") }
    }

    private fun pay(payType: String) {
        if (!OsUserCenter.getInstance().isLogin) {
            LyLoginEventObserver(activity, { if (it.flag) order(payType) }, LOGIN_SOURCE)
            LoginNavigator.navigateToLogin(activity, LOGIN_SOURCE)
        } else {
            order(payType)
        }
    }

    private fun order(payType: String) {
        // With no loaded price no order is made; -1 is the code PayErrorHandler shows as an order
        // failure.
        val priceBean = price ?: return callback.onPayError(-1)
        LyPayRequest.payOnce(payType, priceBean.id, priceBean.commodityInfoId, object : PayCallback {
            override fun onPayResult(result: com.service.user.bean.PayResultBean?) {
                if (result == null) return callback.onPayError(-1)
                // The observer is registered before the pay app starts, because an unpaid result
                // can be posted right away during the launch call. A failed payment reports code
                // 0.
                LyPayEventObserver(activity, { event ->
                    if (event.flag) callback.onPaySuccess(payType.toInt(), result.orderNo) else callback.onPayError(0)
                }, REQUEST_CODE)
                // The server result picks the app, not the tapped row: isAlipay selects Alipay,
                // anything else WeChat.
                if (result.isAlipay) PayDialogs.showAlipayDialog(activity, result.msg, null, REQUEST_CODE)
                else PayDialogs.showWechatDialog(activity, result.msg, null, REQUEST_CODE)
            }
        })
    }

    companion object {
        private const val LOGIN_SOURCE = "state_pay_vip"
        private const val REQUEST_CODE = 5
    }
}
