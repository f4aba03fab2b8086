/*
 * Wraps a SurroundingService that ServiceLocator looks up once and caches, null included.
 * getSurroundingList parses the NearbyCache entry for an area code, and requestSurroundings asks
 * for fresh data through a callback. Without the service, the first returns null and the second
 * does nothing.
 */
package com.dallelor.weather.plugs

import com.service.surrounding.SurroundingService
import com.service.surrounding.bean.SurroundingEntity
import unnamed.ServiceLocator
import unnamed.NearbyCache
import unnamed.ResultCallback

@Suppress("unused")
class LySurroundingPlugin {
    private val surroundingServerLazy =
        lazy { ServiceLocator.getInstance().getService(SurroundingService::class.java) }

    fun getSurroundingList(areaCode: String?): List<SurroundingEntity?>? {
        return getSurroundingService()?.parseEntities(NearbyCache.get(areaCode))
    }

    fun getSurroundingService(): SurroundingService? {
        return surroundingServerLazy.value
    }

    companion object {
        @JvmField
        var instance: LySurroundingPlugin? = SingletonHolder.instance
    }

    object SingletonHolder {
        val instance = LySurroundingPlugin()
    }

    fun requestSurroundings(areaCode: String, callback: ResultCallback) {
        getSurroundingService()?.requestData(areaCode, callback)
    }
}
