/*
 * Delivers null to block inside withContext(CoroutineDispatchers.scope) without making any
 * request.
 */
package com.dallelor.weather.helper.ad

import com.service.user.bean.CommodityBean
import kotlinx.coroutines.withContext
import unnamed.CoroutineDispatchers
import unnamed.CoroutineScopeProvider

suspend fun CoroutineScopeProvider.productFallback(block: (CommodityBean?) -> Unit) {
    withContext(CoroutineDispatchers.scope) {
        block(null)
    }
}
