/*
 * Reports coupon failure as null, which looks the same as the empty case.
 */
package com.module.core.util

import unnamed.CouponsCallback

internal fun notifyCouponsFailed(callback: CouponsCallback) {
    callback.onResult(null)
}
