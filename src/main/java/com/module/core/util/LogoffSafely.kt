/*
 * Sends the logoff request and reports its success flag to the callback. A missing Retrofit
 * instance, a null response or any exception reports false.
 */
package com.module.core.util

import kotlinx.coroutines.coroutineScope
import unnamed.ApiService
import unnamed.BooleanCallback
import unnamed.RetrofitManager

suspend fun logoffSafely(callback: BooleanCallback) {

    try {
        coroutineScope {
            val retrofit = RetrofitManager.getInstance().retrofit
            val api = retrofit?.create(ApiService::class.java)
            val response = api?.logoff()

            if (response == null) {
                callback.onResult(false)
                return@coroutineScope
            }

            val success = response.isSuccess()
            // The callback runs on the caller's dispatcher, with no switch to
            // CoroutineDispatchers.scope as in the coupon functions.
            callback.onResult(success)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        callback.onResult(false)
    }
}
