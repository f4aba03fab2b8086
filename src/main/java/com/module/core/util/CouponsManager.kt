/*
 * Exposes three suspend entry points for coupons (list, receive by id, and request), each
 * forwarding its arguments to a matching Safely function.
 */
package com.module.core.util

import unnamed.CouponsCallback
import unnamed.ReceiveCouponsCallback

/**
 * The coupon requests that LyUserRequest runs in its scope.
 */
object CouponsManager {
    suspend fun getCouponListSuspend(callback: CouponsCallback) = loadCouponListSafely(callback)

    suspend fun receiveCouponsSuspend(couponId: String, callback: ReceiveCouponsCallback?) =
        receiveCouponSafely(couponId, callback)

    suspend fun requestCouponsSuspend(callback: ReceiveCouponsCallback?) = requestCouponsSafely(callback)
}
