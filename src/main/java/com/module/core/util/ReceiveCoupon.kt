/*
 * Claims one coupon by id and reports true or false to the optional callback on
 * CoroutineDispatchers.scope.
 */
package com.module.core.util

import kotlinx.coroutines.withContext
import unnamed.ApiService
import unnamed.CoroutineDispatchers
import unnamed.ReceiveCouponsCallback
import unnamed.RetrofitManager

/**
 * 领取优惠券
 */
suspend fun receiveCoupon(couponId: String, v: ReceiveCouponsCallback?) {

    val retrofit = RetrofitManager.getInstance().retrofit;
    // There is no try/catch here, so a null Retrofit or a thrown call error goes to the caller and
    // the callback is not invoked.
    val api = retrofit!!.create(ApiService::class.java)
    val response = api.getCoupon(couponId)
    if (response != null && response.isSuccess()) {
        withContext(CoroutineDispatchers.scope) {
            v?.onFinish(true)
        }

    }else{
        withContext(CoroutineDispatchers.scope) {
            v?.onFinish(false)
        }
    }
}
