package com.component.statistic.applog

import com.bytedance.applog.AppLog

/**
 * The analytics SDK's device ids: bddid is its device id, ssid its server session id.
 */
object LyAppLogUtil {
    @JvmStatic
    fun getBddid(): String = AppLog.getDid()

    @JvmStatic
    fun getSsid(): String = AppLog.getSsid()
}
