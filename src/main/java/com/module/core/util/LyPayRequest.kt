/*
 * Sends payment-related JSON requests through CommodityApi2: fetching commodities, creating orders
 * and checking whether an order was paid. Every request launches a coroutine on AppScope.scope,
 * builds a HashMap of parameters, serializes it with one shared Gson into a RequestBody, and
 * reports the outcome to a caller-supplied callback after switching to the context from
 * CoroutineDispatchers.getScope(). Commodity and order responses carry their payload as a Base64
 * string that is decoded and parsed with JsonUtils. The pay helpers all funnel into submitOrder,
 * and checkPay wraps optionCheckPay in a retry loop.
 */
package com.module.core.util

import android.text.TextUtils
import com.google.gson.Gson
import com.service.user.bean.CommodityBean
import com.service.user.bean.OsUserCenter
import com.service.user.bean.PayExtraBean
import com.service.user.bean.PayResultBean
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import unnamed.AppInitializer
import unnamed.AppScope
import unnamed.CheckPayCallback
import unnamed.CommodityApi2
import unnamed.CommodityCallback
import unnamed.CoroutineDispatchers
import unnamed.ConfigHelper
import unnamed.JsonUtils
import unnamed.PayCallback
import unnamed.RetrofitClient
import unnamed.ToastUtils2
import unnamed.decodeBase64
import unnamed.decodeToString
import unnamed.execute

class LyPayRequest {
    companion object {
        /**
         * One Gson instance is reused by every request to serialize its parameter map.
         */
        private val gson = Gson()
        /**
         * Kept as a String and converted with toMediaTypeOrNull() on each request; that result is
         * nullable, and the RequestBody.create overload used here accepts a null type.
         */
        private val mediaType = "application/json;charset=utf-8"

        /**
         * Polls payment status. The first check runs at once, and each false result schedules
         * another check through AppInitializer.postDelayed, using the next value taken from list.
         * A payment that is never confirmed gets six checks in total before the caller receives
         * false. A true result at any point is forwarded immediately and stops polling.
         */
        @JvmStatic
        fun checkPay(outTradeNo: String, tradeNo: String, callback: CheckPayCallback) {
            // Retry delays, consumed one per failed check
            val list = mutableListOf(1, 2, 2, 3, 5)
            // The anonymous callback passes itself as this on every retry, so all attempts share
            // the same list and drain it in the order 1, 2, 2, 3, 5.
            optionCheckPay(outTradeNo, tradeNo, object : CheckPayCallback {
                override fun onCheckPayResult(flag: Boolean) {
                    if (flag) {
                        callback.onCheckPayResult(flag)
                    } else {
                        // After removeFirst has emptied the list, the next failure ends the loop
                        // instead of scheduling another check.
                        if (list.size > 0) {
                            val delayMills = list.removeFirst().toLong()
                            AppInitializer.postDelayed({
                                optionCheckPay(outTradeNo, tradeNo, this)
                            }, delayMills)
                        } else {
                            callback.onCheckPayResult(false)
                        }
                    }
                }
            })
        }

        /**
         * Requests commodities of the given type with status fixed at 0 and version at 1. Only the
         * first decoded CommodityBean is passed to the callback, and an empty data string yields
         * null.
         */
        @JvmStatic
        fun commodityList(commodityType: String, callback: CommodityCallback) {
            AppScope.scope.launch {
                try {
                    execute {
                        val params = HashMap<String, Any>()
                        params["commodityType"] = commodityType
                        params["status"] = 0
                        params["version"] = 1
                        val requestBody = RequestBody.create(
                            mediaType.toMediaTypeOrNull(),
                            gson.toJson(params)
                        )

                        val mApi = RetrofitClient.instance.retrofit!!.create(CommodityApi2::class.java)
                        val response = mApi.getCommodityList(requestBody) ?: return@execute
                        if (response.isSuccess) {
                            // The data field is read as a Base64 string, which is decoded, turned
                            // back into text and parsed as a JSON array of CommodityBean.
                            val base64 = response.data as String?
                            if (!TextUtils.isEmpty(base64)) {
                                val deStr = decodeBase64(base64)
                                val result = decodeToString(deStr)
                                val commodityBeans = JsonUtils.fromJsonArray(result, CommodityBean::class.java)
                                withContext(CoroutineDispatchers.getScope()) {
                                    // If fromJsonArray returns null, first is null; an empty list
                                    // makes get(0) throw an IndexOutOfBoundsException instead.
                                    val first = commodityBeans?.get(0)
                                    callback.onCommodityReceived(first)
                                }
                            } else {
                                withContext(CoroutineDispatchers.getScope()) {
                                    callback.onCommodityReceived(null)
                                }
                            }
                        } else {
                            // A non-success status is raised as an exception rather than being
                            // reported to the callback here.
                            throw RuntimeException("服务端返回状态码异常")
                        }
                    }
                } catch (e: Exception) {
                    // Any exception that reaches this block is printed and reported as null, the
                    // same value used for an empty response.
                    e.printStackTrace()
                    withContext(CoroutineDispatchers.getScope()) {
                        callback.onCommodityReceived(null)
                    }
                }
            }
        }

        /**
         * Performs a single payment check without retrying; checkPay drives the repeats. It
         * reports false without sending a request when userId is empty. Otherwise it sends
         * tradeNo, plus outTradeNo under the key orderNo.
         */
        fun optionCheckPay(outTradeNo: String, tradeNo: String, callback: CheckPayCallback) {
            AppScope.scope.launch {
                val userId = OsUserCenter.getInstance().userId
                if (TextUtils.isEmpty(userId)) {
                    withContext(CoroutineDispatchers.getScope()) {
                        callback.onCheckPayResult(false)
                    }
                    return@launch
                }
                try {
                    execute {
                        val params = HashMap<String, Any>()
                        params["tradeNo"] = tradeNo
                        params["orderNo"] = outTradeNo
                        val requestBody = RequestBody.create(
                            mediaType.toMediaTypeOrNull(),
                            gson.toJson(params)
                        )

                        val mApi = RetrofitClient.instance.retrofit!!.create(CommodityApi2::class.java)
                        val response = mApi.checkPay(requestBody) ?: return@execute
                        if (response.isSuccess) {
                            val result = response.data as String?
                            if (!TextUtils.isEmpty(result)) {
                                withContext(CoroutineDispatchers.getScope()) {
                                    // Only the exact string "1" counts as paid; for example "0",
                                    // "true" or " 1" all report false.
                                    callback.onCheckPayResult("1" == result)
                                }
                            } else {
                                withContext(CoroutineDispatchers.getScope()) {
                                    callback.onCheckPayResult(false)
                                }
                            }
                        } else {
                            throw RuntimeException("服务端返回状态码异常")
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Errors report false, which checkPay treats like an unpaid result and
                    // retries.
                    withContext(CoroutineDispatchers.getScope()) {
                        callback.onCheckPayResult(false)
                    }
                }
            }
        }

        /**
         * Submits an order with an empty phone number and the caller's quantity.
         */
        @JvmStatic
        fun payWithAmount(payType: String, commodityPriceId: String, commodityInfoId: String, purchaseAmount: Int, callback: PayCallback) {
            submitOrderWithPhone(payType, commodityPriceId, commodityInfoId, "", purchaseAmount, callback)
        }

        /**
         * Same as payWithAmount, with purchaseAmount fixed at 1.
         */
        @JvmStatic
        fun payOnce(payType: String, commodityPriceId: String, commodityInfoId: String, callback: PayCallback) {
            return submitOrderWithPhone(payType, commodityPriceId, commodityInfoId, "", 1, callback)
        }

        /**
         * Creates an order. A payType of "1" or "2" is gated by ConfigHelper.isAoswEnabled() or
         * isAosaEnabled() respectively. When that flag is off, a long toast is shown and the
         * method returns before launching anything. Any other payType skips both checks.
         */
        @JvmStatic
        fun submitOrder(
            payType: String,
            commodityPriceId: String,
            commodityInfoId: String,
            payExtraBean: PayExtraBean?,
            callback: PayCallback,
            giftName: String ? = null
        ) {
            if ("1" == payType) {
                if (!ConfigHelper.isAoswEnabled()) {
                    ToastUtils2.showLong("敬请期待")
                    return
                }
            } else if ("2" == payType) {
                if (!ConfigHelper.isAosaEnabled()) {
                    ToastUtils2.showLong("敬请期待")
                    return
                }
            }

            AppScope.scope.launch {
                val userId = OsUserCenter.getInstance().userId
                // An empty userId reports null without contacting the server.
                if (TextUtils.isEmpty(userId)) {
                    withContext(CoroutineDispatchers.getScope()) {
                        callback.onPayResult(null)
                    }
                    return@launch
                }
                try {
                    execute {
                        val params = HashMap<String, Any>()
                        params["userId"] = userId
                        params["commodityPriceId"] = commodityPriceId
                        params["payType"] = payType
                        params["commodityInfoId"] = commodityInfoId
                        // Missing extras fall back to defaults: empty strings for phone, coupon,
                        // red packet and bussType, and 1 for purchaseAmount. With payExtraBean
                        // null, the request still carries every one of these keys.
                        params["phoneNumber"] = payExtraBean?.phoneNumber?:""
                        params["purchaseAmount"] = payExtraBean?.purchaseAmount?:1
                        params["couponNo"] = payExtraBean?.couponNo ?:""
                        params["redPacketDeduction"] = payExtraBean?.redPacket ?: ""
                        // giftName is added only when non-empty, so both null and "" leave the key
                        // out.
                        if (!TextUtils.isEmpty(giftName)) {
                            params["giftName"] = giftName!!
                        }
                        params["bussType"] = payExtraBean?.bussType ?:""

                        val requestBody = RequestBody.create(
                            mediaType.toMediaTypeOrNull(),
                            gson.toJson(params)
                        )
                        val mApi = RetrofitClient.instance.retrofit!!.create(CommodityApi2::class.java)
                        val response = mApi.createOrder(requestBody) ?: return@execute

                        // The coupon check runs before isSuccess, so an invalid-coupon response is
                        // reported as a PayResultBean carrying only the server code. This lets
                        // callers tell it apart from the null used for other failures.
                        if (response.isCouponInvalid) {
                            withContext(CoroutineDispatchers.getScope()) {
                                val payResultBean = PayResultBean()
                                payResultBean.code = response.code
                                callback.onPayResult(payResultBean)
                            }
                            return@execute
                        } else if (response.isSuccess) {
                            // On success, data is Base64-encoded JSON that is decoded into a
                            // single PayResultBean.
                            val result = response.data as String?
                            if (!TextUtils.isEmpty(result)) {
                                val decodeBase64 = decodeBase64(result)
                                val decode = decodeToString(decodeBase64)
                                val payResultBean = JsonUtils.fromJson(decode, PayResultBean::class.java)
                                withContext(CoroutineDispatchers.getScope()) {
                                    callback.onPayResult(payResultBean)
                                }
                            } else {
                                withContext(CoroutineDispatchers.getScope()) {
                                    callback.onPayResult(null)
                                }
                            }
                        } else {
                            throw RuntimeException("服务端返回状态码异常")
                        }
                    }
                } catch (e: Exception) {
                    // Every caught failure reaches the callback as null, like a missing userId or
                    // an empty result.
                    e.printStackTrace()
                    withContext(CoroutineDispatchers.getScope()) {
                        callback.onPayResult(null)
                    }
                }
            }
        }

        /**
         * Passes phoneNumber, couponNo and purchaseAmount positionally to the PayExtraBean
         * constructor, then delegates to submitOrder along with giftName.
         */
        @JvmStatic
        fun submitOrderWithPhone(payType: String, commodityPriceId: String, commodityInfoId: String, phoneNumber: String, purchaseAmount: Int, callback: PayCallback,couponNo:String? = null, giftName :String?= null) {
            return submitOrder(payType, commodityPriceId, commodityInfoId, PayExtraBean(phoneNumber, couponNo, purchaseAmount), callback, giftName)
        }
    }
}
