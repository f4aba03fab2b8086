package unnamed

import com.dallelor.weather.main.bean.LyHours72Bean

/**
 * Cache of each area's hourly data in the default MMKV store.
 */
object Hours72CacheStore {
    private const val KEY = "weather_hours72_"

    @JvmStatic
    fun save(areaCode: String?, bean: LyHours72Bean?) {
        MmkvStore.getDefault().putString(KEY + areaCode, JsonUtils.toJson(bean))
    }

    @JvmStatic
    fun save72Hours(areaCode: String?, bean: LyHours72Bean?) = save(areaCode, bean)

    @JvmStatic
    fun get(areaCode: String?): LyHours72Bean? {
        val json = MmkvStore.getDefault().getString(KEY + areaCode, null)
        if (json.isNullOrEmpty()) return null
        return try {
            JsonUtils.fromJson(json, LyHours72Bean::class.java)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun getHour72Weather(areaCode: String?): LyHours72Bean? = get(areaCode)

    /** Removes the area's hours (a removed city); the second argument is not used. */
    @JvmStatic
    fun clear(areaCode: String?, unused: String?) {
        MmkvStore.getDefault().remove(KEY + areaCode)
    }
}
