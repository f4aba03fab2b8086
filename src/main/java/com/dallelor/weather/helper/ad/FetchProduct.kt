/*
 * Runs SafeRunner.runInScope; if an exception escapes, prints its trace and calls block with null
 * in the context from CoroutineDispatchers.getScope().
 */
package com.dallelor.weather.helper.ad

import com.service.user.bean.CommodityBean
import kotlinx.coroutines.withContext
import unnamed.CoroutineDispatchers
import unnamed.SafeRunner

/**
 * 拉取商品数据
 */
suspend fun fetchProduct(lastId: Int?, block: (CommodityBean?) -> Unit) {
    try {
        SafeRunner.runInScope {
        }
    } catch (exc: Exception) {
        exc.printStackTrace()
        withContext(CoroutineDispatchers.getScope()) {
            block(null)
        }
    }
}
