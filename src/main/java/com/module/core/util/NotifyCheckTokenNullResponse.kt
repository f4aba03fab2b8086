/*
 * Reports false to the callback when the token check returns null.
 */
package com.module.core.util

import unnamed.CheckTokenCallback

internal fun notifyCheckTokenNullResponse(callback: CheckTokenCallback) {
    callback.onCheckToken(false)
}
