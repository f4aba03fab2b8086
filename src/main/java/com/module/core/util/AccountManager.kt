package com.module.core.util

import unnamed.BooleanCallback
import unnamed.CheckTokenCallback

/**
 * The account requests that LyUserRequest runs in its scope.
 */
object AccountManager {
    suspend fun checkTokenSuspend(callback: CheckTokenCallback) = checkTokenSafely(callback)

    suspend fun logoffSuspend(callback: BooleanCallback) = logoffSafely(callback)
}
