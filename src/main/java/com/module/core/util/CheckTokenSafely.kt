/*
 * Runs the token check, turning any thrown exception into a false callback result instead of
 * letting it propagate.
 */
package com.module.core.util

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

import unnamed.CheckTokenCallback
import unnamed.CoroutineDispatchers

internal suspend fun checkTokenSafely(callback: CheckTokenCallback) {
    try {
        coroutineScope {
            checkTokenSuspend(callback)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // Uses the same context as the callbacks in checkTokenSuspend.
        withContext(CoroutineDispatchers.scope) {
            callback.onCheckToken(false)
        }
    }
}
