/*
 * Requests coupon data from the API, runs the returned string through the codec to get a count and
 * tells the callback whether it is above zero; a failed response, empty data or a null codec
 * result reports false.
 */
package com.module.core.util

import android.text.TextUtils
import unnamed.ApiService
import unnamed.Logger
import unnamed.ReceiveCouponsCallback
import unnamed.RetrofitManager
import unnamed.StringCodec2

suspend fun fetchCoupons(callback: ReceiveCouponsCallback?) {
    val apiService = RetrofitManager.getInstance().retrofit!!.create(ApiService::class.java)
    val response = apiService.initCoupon()
    if (response == null || !response.isSuccess) {
        SendCoupons.finishCoupons(callback, false)
        return
    }

    val base64 = response.data as String?
    if (TextUtils.isEmpty(base64)) {
        SendCoupons.finishCoupons(callback, false)
        return
    }

    val responseStr = StringCodec2.unpack(StringCodec2.pack(base64))
        .also { Logger.log("requestCoupons", "responseStr=$it") } ?: run {
        SendCoupons.finishCoupons(callback, false)
        return
    }
    val count = responseStr.toInt()
    // A decoded "2" reports true, while "0" reports false.
    SendCoupons.finishCoupons(callback, count > 0)
}
