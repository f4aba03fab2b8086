package com.module.core.util

import kotlinx.coroutines.coroutineScope
import unnamed.ReceiveCouponsCallback

/**
 * requestCouponsSafely
 * 安全请求优惠券流程
 * - 在 coroutineScope 中执行 fetchCoupons，并捕获其中的异常
 * - 出现异常时回调 false，并打印堆栈便于排查
 * - 最终一定会通过回调通知 finishCoupons(isReceived)
 *   - 成功执行 fetchCoupons 时，fetchCoupons 内部会根据服务端返回设置结果
 *   - 出现异常时，这里统一调用 finishCoupons(false)
 *
 * @param callback 领取回调，用于把优惠券状态回传给业务层
 */
suspend fun requestCouponsSafely( callback: ReceiveCouponsCallback?) {
    try {
        // coroutineScope rethrows failures from child coroutines in fetchCoupons, so the catch
        // below covers them.
        coroutineScope {
            fetchCoupons(callback)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // A bad cast or number in fetchCoupons also ends here as false.
        SendCoupons.finishCoupons(callback, false)
    }
}
