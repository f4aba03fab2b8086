/*
 * Reports false to the callback when no user is logged in.
 */
package com.module.core.util

import unnamed.CheckTokenCallback

internal fun notifyCheckTokenNotLoggedIn(callback: CheckTokenCallback) {
    callback.onCheckToken(false)
}
