package unnamed

import com.dallelor.weather.entitys.LyRealTimeWeatherBean

/**
 * Cache of each area's real-time weather (JSON under getCacheKey) in the default MMKV store.
 */
object RealTimeCacheStore {

    @JvmStatic
    fun getCacheKey(areaCode: String?): String = "weather_realtime_$areaCode"

    @JvmStatic
    fun save(areaCode: String?, bean: LyRealTimeWeatherBean?) {
        if (bean == null) return
        MmkvStore.getDefault().putString(getCacheKey(areaCode), JsonUtils.toJson(bean))
    }

    @JvmStatic
    fun saveRealTime(areaCode: String?, bean: LyRealTimeWeatherBean?) = save(areaCode, bean)

    @JvmStatic
    fun getCache(areaCode: String?): LyRealTimeWeatherBean? {
        val json = MmkvStore.getDefault().getString(getCacheKey(areaCode), null)
        if (json.isNullOrEmpty()) return null
        return try {
            JsonUtils.fromJson(json, LyRealTimeWeatherBean::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /** Removes the area's real-time weather (a removed city); the second argument is not used. */
    @JvmStatic
    fun clear(areaCode: String?, unused: String?) {
        MmkvStore.getDefault().remove(getCacheKey(areaCode))
    }
}
