/*
 * Runs a zone request and, if it throws, logs the error and reports failure through the same
 * callback on the main thread.
 */
package com.dallelor.weather.helper.ad

import com.service.user.bean.ZonePojo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

private suspend fun getZone(
    zoneId: Int?,
    block: ((data: ZonePojo) -> Unit)
) {
    try {
        // coroutineScope rethrows failures of child coroutines started by the request, so they
        // reach the catch.
        coroutineScope {
            requestZone(
                zoneId,
                block
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            notifyZoneFailure(block)
        }
    }
}
