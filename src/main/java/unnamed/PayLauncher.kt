package unnamed

import android.app.Activity
import com.cyberia.sky.wxapi.WeChatFactory
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.service.user.bean.WxPayExtData
import com.service.user.event.OsPayEvent
import com.tencent.mm.opensdk.modelpay.PayReq
import org.simple.eventbus.EventBus

/**
 * Hands the server's order (payInfo: its pay fields as JSON) to a pay app. WeChat goes through its
 * SDK and answers in WXPayEntryActivity; without WeChat, and for Alipay (its SDK is not in the
 * build), the payment ends unpaid at once.
 */
object PayLauncher {

    @JvmStatic
    fun startWechatPay(activity: Activity, payInfo: String?, extra: Any?, requestCode: Int) {
        val api = WeChatFactory.getRegisteredApi(activity, true, null)
        val order = runCatching { Gson().fromJson(payInfo, JsonObject::class.java) }.getOrNull()
        if (api == null || order == null) {
            unpaid(requestCode)
            return
        }
        fun field(name: String) = order.get(name)?.takeIf { !it.isJsonNull }?.asString
        val req = PayReq()
        req.appId = "YOUR_WX_APP_ID"
        req.partnerId = field("partnerId")
        req.prepayId = field("prepayId")
        req.nonceStr = field("nonceStr")
        req.timeStamp = field("timeStamp")
        req.packageValue = field("packageValue") ?: "Sign=WXPay"
        req.sign = field("sign")
        req.extData = Gson().toJson(WxPayExtData(field("orderNo"), requestCode))
        api.sendReq(req)
    }

    @JvmStatic
    fun startAlipay(activity: Activity, payInfo: String?, extra: Any?, requestCode: Int) {
        unpaid(requestCode)
    }

    private fun unpaid(requestCode: Int) {
        EventBus.getDefault().post(OsPayEvent(false, requestCode))
    }
}
