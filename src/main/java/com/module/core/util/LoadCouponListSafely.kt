/*
 * Requests coupon list "2" from the remote API, parses the string payload into CouponBean objects,
 * and reports on CoroutineDispatchers.scope. A successful non-empty payload goes to
 * notifyCouponList, an empty one to notifyCouponsEmpty, and a null or unsuccessful response to
 * notifyCouponsFailed.
 */
package com.module.core.util

import android.text.TextUtils
import com.service.user.bean.CouponBean
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import unnamed.CoroutineDispatchers
import unnamed.CouponsCallback
import unnamed.JsonUtils
import unnamed.RetrofitManager
import unnamed.StringCodec2
import unnamed.WeatherApi

suspend fun loadCouponListSafely(callback: CouponsCallback) {
    try {
        coroutineScope {
            val retrofit = RetrofitManager.getInstance().retrofit
            // The !! throws when RetrofitManager holds no Retrofit instance; the catch below turns
            // that into onResult(null).
            val api = retrofit!!.create(WeatherApi::class.java)
            val response = api.getCouponList("2")

            if (response != null && response.isSuccess()) {
                val data = response.data as String?
                if (!TextUtils.isEmpty(data)) {
                    // The payload is passed through StringCodec2 encode and then decode before it
                    // is parsed as JSON.
                    val tt = StringCodec2.decode(StringCodec2.encode(data))
                    val coupons: List<CouponBean> = JsonUtils.fromJsonType(tt, CouponListTypeToken().type)
                    withContext(CoroutineDispatchers.scope) {
                        notifyCouponList(callback, coupons)
                    }
                } else {
                    withContext(CoroutineDispatchers.scope) {
                        notifyCouponsEmpty(callback)
                    }
                }
            } else {
                withContext(CoroutineDispatchers.scope) {
                    notifyCouponsFailed(callback)
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // Any exception, including a JSON parse failure, ends here with onResult(null) instead of
        // one of the notify helpers.
        withContext(CoroutineDispatchers.scope) {
            callback.onResult(null)
        }
    }
}
