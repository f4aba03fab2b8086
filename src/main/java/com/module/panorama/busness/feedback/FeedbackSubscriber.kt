package com.module.panorama.busness.feedback

import android.content.Context

import com.comm.common_sdk.base.response.TsBaseResponse
import com.zalrilor.libary.utils.TsNetworkUtils
import com.cyberia.sky.R
import com.module.panorama.widget.dialog.LyPanoramaFeedbackSuccessDialog

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

import unnamed.Logger
import unnamed.ToastUtils3

class FeedbackSubscriber(
    private val context: Context,
    private val model: LyVideoFeedbackViewModel,
    handler: RxErrorHandler
) : ErrorHandleSubscriber<TsBaseResponse<String>>(handler) {
    override fun onError(t: Throwable) {
        // The error handler processes the error first; the toast is shown afterwards.
        super.onError(t)
        try {
            // The network check uses the model's context, while the toast text comes from this
            // subscriber's context. Any exception here is logged, not rethrown.
            if (!TsNetworkUtils.isNetworkAvailable(model.mContext)) {
                ToastUtils3.showToast(context.resources.getString(R.string.comm_network_error_tips))
            } else {
                ToastUtils3.showToast(context.resources.getString(R.string.feedback_submit_fail_hint))
            }
        } catch (e: Exception) {
            Logger.error("xzb", "onFailure()->" + e.message)
            e.printStackTrace()
        }
    }

    /**
     * The success dialog is shown for a successful response; a failure status in the body gets
     * the failure hint, as onError gives with a network. Exceptions from building or showing
     * either are logged and swallowed.
     */
    override fun onNext(response: TsBaseResponse<String>) {
        try {
            if (!response.isSuccess) {
                ToastUtils3.showToast(context.resources.getString(R.string.feedback_submit_fail_hint))
                return
            }
            val dialog = LyPanoramaFeedbackSuccessDialog(context)
            dialog.show()
        } catch (e: Exception) {
            Logger.error("xzb", "onSuccess()->" + e.message)
            e.printStackTrace()
        }
    }
}
