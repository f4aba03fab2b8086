/*
 * Passes the coupon list, possibly null, straight to the callback.
 */
package com.module.core.util

import com.service.user.bean.CouponBean

import unnamed.CouponsCallback

internal fun notifyCouponList(callback: CouponsCallback, couponList: List<CouponBean>?) {
    callback.onResult(couponList)
}
