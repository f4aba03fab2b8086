/*
 * Switches to the main dispatcher and calls block with null, making no request.
 */
package com.dallelor.weather.helper.ad

import com.service.user.bean.ZonePojo
import kotlinx.coroutines.withContext
import unnamed.CoroutineDispatchers

internal suspend fun notifyZoneEmpty(block: (ZonePojo?) -> Unit) {
    withContext(CoroutineDispatchers.main) { block.invoke(null) }
}
