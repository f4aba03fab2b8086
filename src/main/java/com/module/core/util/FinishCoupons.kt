/*
 * Switches to the main dispatcher before calling the optional callback, so callers on any thread
 * can report coupon results.
 */
package com.module.core.util

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ReceiveCouponsCallback

object SendCoupons {

    // 在主线程回调领取结果
    suspend fun finishCoupons(callback: ReceiveCouponsCallback?, isReceived: Boolean){
        withContext(Dispatchers.Main){
            callback?.onFinish(isReceived)
        }
    }
}
