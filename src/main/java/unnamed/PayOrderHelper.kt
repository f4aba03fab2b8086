/*
 * Both open calls report the order number read from payInfo, then start the pay app, always with
 * request code 0, so the resulting pay event carries 0. The number is read from the JSON field
 * orderNo; JSON that is missing or cannot be parsed gives null instead of throwing.
 */
package unnamed

import android.app.Activity
import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.service.user.UserService

/** Hands a created order to the pay app the user chose, and opens the order list to follow it. */
class PayOrderHelper {

    interface OrderNoCallback {
        fun onOrderCreated(orderNo: String?)
    }

    fun openOrderProgress(context: Context, orderNo: String?) {
        // The orderNo argument is not used: the whole order list opens, and nothing happens when
        // no UserService is registered.
        ServiceLocator.getInstance().getService(UserService::class.java)?.openMyOrders(context)
    }

    companion object {
        private val instance = PayOrderHelper()

        @JvmStatic
        fun getInstance(): PayOrderHelper = instance

        @JvmStatic
        fun openAlipay(activity: Activity, payInfo: String?, callback: OrderNoCallback?) {
            callback?.onOrderCreated(orderNo(payInfo))
            PayLauncher.startAlipay(activity, payInfo, null, 0)
        }

        @JvmStatic
        fun openWxPay(activity: Activity, payInfo: String?, callback: OrderNoCallback?) {
            callback?.onOrderCreated(orderNo(payInfo))
            PayLauncher.startWechatPay(activity, payInfo, null, 0)
        }

        /**
         * For example, {"orderNo":"A1"} yields "A1"; a null payInfo or a missing field yields
         * null.
         */
        private fun orderNo(payInfo: String?): String? =
            runCatching { Gson().fromJson(payInfo, JsonObject::class.java)?.get("orderNo")?.asString }.getOrNull()
    }
}
