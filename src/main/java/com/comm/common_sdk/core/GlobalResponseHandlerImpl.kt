package com.comm.common_sdk.core

import android.content.Context
import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The framework client's interceptor of every answer: failed HTTP answers are logged with their URL.
 */
class GlobalResponseHandlerImpl(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (!response.isSuccessful) {
            Log.w("GlobalResponse", "HTTP " + response.code + " " + response.request.url)
        }
        return response
    }
}
