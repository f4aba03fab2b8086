/*
 * Reports an empty coupon result to the callback as null.
 */
package com.module.core.util

import unnamed.CouponsCallback

internal fun notifyCouponsEmpty(callback: CouponsCallback) {
    callback.onResult(null)
}
