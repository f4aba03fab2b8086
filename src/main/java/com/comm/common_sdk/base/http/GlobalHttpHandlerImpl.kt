package com.comm.common_sdk.base.http

import android.content.Context
import android.text.TextUtils
import com.jess.arms.http.GlobalHttpHandler
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import unnamed.MmkvStore

/**
 * The framework client's hook on every request: it sends the signed-in user's access token and
 * customer id (stored at login) as headers. Answers pass unchanged.
 */
class GlobalHttpHandlerImpl(private val context: Context?) : GlobalHttpHandler {

    override fun onHttpResultResponse(httpResult: String?, chain: Interceptor.Chain, response: Response): Response {
        return response
    }

    override fun onHttpRequestBefore(chain: Interceptor.Chain, request: Request): Request {
        val builder = request.newBuilder()
        val token = MmkvStore.getDefault().getString(ApiConstants.accessTokenHeader, "")
        val customerId = MmkvStore.getDefault().getString(ApiConstants.customerIdHeader, "")
        if (!TextUtils.isEmpty(token)) {
            builder.header(ApiConstants.accessTokenHeader, token!!)
        }
        if (!TextUtils.isEmpty(customerId)) {
            builder.header(ApiConstants.customerIdHeader, customerId!!)
        }
        return builder.build()
    }
}
