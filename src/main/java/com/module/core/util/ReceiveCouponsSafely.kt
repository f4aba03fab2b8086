package com.module.core.util

import kotlinx.coroutines.coroutineScope
import unnamed.ReceiveCouponsCallback

/**
 * 函数名称：receiveCouponSafely
 *
 * 功能描述：
 * 在 coroutineScope 中执行优惠券领取逻辑，捕获异常，
 * 出现异常时调用 finishCoupons(false)。
 *
 * 参数说明：
 * @param couponId 优惠券 ID
 * @param callback 回调接口，用于通知领取结果 true成功了 false领取失败
 */
suspend fun receiveCouponSafely(
    couponId: String,
    callback: ReceiveCouponsCallback?
) {
    try {
        // coroutineScope rethrows failures from child coroutines started inside receiveCoupons, so
        // the catch covers them too.
        coroutineScope {
            receiveCoupon(couponId, callback)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        SendCoupons.finishCoupons(callback, false)
    }
}
