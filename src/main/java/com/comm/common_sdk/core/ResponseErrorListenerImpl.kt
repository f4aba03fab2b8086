package com.comm.common_sdk.core

import android.content.Context
import android.util.Log
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener

/**
 * The framework-wide handler of request errors: it logs each one.
 */
class ResponseErrorListenerImpl : ResponseErrorListener {
    override fun handleResponseError(context: Context, t: Throwable) {
        Log.w("ResponseError", "request failed: " + t.message, t)
    }
}
