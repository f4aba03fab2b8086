/*
 * Logs the success flag and forwards it to the callback, so a null response passes null rather
 * than false.
 */
package com.module.core.util

import android.util.Log

import com.comm.common_sdk.base.response.TsBaseResponse

import unnamed.CheckTokenCallback

internal fun logAndNotifyCheckToken(response: TsBaseResponse<String>?, callback: CheckTokenCallback) {
    Log.w("dkkk", "#####---->>>> 注销：" + response?.isSuccess)
    callback.onCheckToken(response?.isSuccess)
}
