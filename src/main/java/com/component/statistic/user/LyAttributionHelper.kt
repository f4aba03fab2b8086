/*
 * Retries a cached attribution request once the network is available, and does nothing when no
 * cached payload exists.
 */
package com.component.statistic.user

import android.text.TextUtils
import com.component.statistic.utils.LyStatisticCacheUtil

object LyAttributionHelper {
    fun afterNetAvailable() {
        val attributionData = LyStatisticCacheUtil.getAttributionData()
        if (TextUtils.isEmpty(attributionData)) return
        LyAttributionRequestHelper.attribute(attributionData)
    }
}
