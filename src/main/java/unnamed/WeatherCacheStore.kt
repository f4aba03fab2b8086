/*
 * Keeps each area's day blocks as strings in the default MMKV store, under a key made of a block
 * prefix followed by the area code. For example, saveDays3 for area 110000 writes
 * weather_days3_110000. Bean blocks are written as JSON and parsed back on read; the other blocks
 * are stored and returned as the caller's JSON text. Several public names are aliases that share
 * one key. Every prefix starts with weather_, the prefix that WeatherCacheManager.clear matches.
 */
package unnamed

import com.comm.common_res.entity.D45RainTrend
import com.dallelor.weather.main.bean.LyDays16Bean

/**
 * Cache of each area's day data (days, 3 days, trends, air quality, living index, 3-day compare)
 * in the default MMKV store, for the pages to show when the server can't be reached.
 */
object WeatherCacheStore {
    private const val DAYS16 = "weather_days16_"
    private const val DAYS3 = "weather_days3_"
    private const val D45_RAIN = "weather_d45_rain_"
    private const val D45_TEMP = "weather_d45_temp_"
    private const val D15_RAIN = "weather_d15_rain_"
    private const val D15_TEMP = "weather_d15_temp_"
    private const val AIR = "weather_air_quality_"
    private const val DAY3_COMPARE = "weather_day3_compare_"
    private const val LIVING = "weather_living_"
    /**
     * This prefix is not in ALL, so clearWeather keeps an area's saved city name.
     */
    private const val CITY_NAME = "weather_city_name_"
    private val ALL = arrayOf(DAYS16, DAYS3, D45_RAIN, D45_TEMP, D15_RAIN, D15_TEMP, AIR, DAY3_COMPARE, LIVING)

    /**
     * A null areaCode is appended as the text "null", so all calls with a null area share one key
     * per block, for example weather_living_null.
     */
    private fun put(key: String, areaCode: String?, value: String?) {
        MmkvStore.getDefault().putString(key + areaCode, value)
    }

    private fun read(key: String, areaCode: String?): String? = MmkvStore.getDefault().getString(key + areaCode, null)

    private fun <T> readObject(key: String, areaCode: String?, clz: Class<T>): T? {
        val json = read(key, areaCode)
        // A missing value and an empty value both count as no cache.
        if (json.isNullOrEmpty()) return null
        // A parse that throws yields null instead of an exception, so a corrupt entry reads the
        // same as a missing one.
        return try {
            JsonUtils.fromJson(json, clz)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun saveDays16(areaCode: String?, bean: LyDays16Bean?) = put(DAYS16, areaCode, JsonUtils.toJson(bean))

    /**
     * This writes the DAYS16 key, so the 16-day and 45-day blocks are one entry and each save
     * overwrites the other.
     */
    @JvmStatic
    fun saveDays45(areaCode: String?, bean: LyDays16Bean?) = saveDays16(areaCode, bean)

    @JvmStatic
    fun save(areaCode: String?, bean: LyDays16Bean?) = saveDays16(areaCode, bean)

    /**
     * The read aliases get45Day and getDays45Cache return this same DAYS16 entry.
     */
    @JvmStatic
    fun getDays16(areaCode: String?): LyDays16Bean? = readObject(DAYS16, areaCode, LyDays16Bean::class.java)

    @JvmStatic
    fun getDays45Cache(areaCode: String?): LyDays16Bean? = getDays16(areaCode)

    @JvmStatic
    fun get45Day(areaCode: String?): LyDays16Bean? = getDays16(areaCode)

    @JvmStatic
    fun saveDays3(areaCode: String?, bean: LyDays16Bean?) = put(DAYS3, areaCode, JsonUtils.toJson(bean))

    @JvmStatic
    fun getDays3(areaCode: String?): LyDays16Bean? = readObject(DAYS3, areaCode, LyDays16Bean::class.java)

    /**
     * The rain and temperature trends use the same bean type but separate keys, so saving one
     * never overwrites the other.
     */
    @JvmStatic
    fun save45DaysRain(areaCode: String?, trend: D45RainTrend?) = put(D45_RAIN, areaCode, JsonUtils.toJson(trend))

    @JvmStatic
    fun save45DaysTemp(areaCode: String?, trend: D45RainTrend?) = put(D45_TEMP, areaCode, JsonUtils.toJson(trend))

    @JvmStatic
    fun getDay45RainTrend(areaCode: String?): D45RainTrend? = readObject(D45_RAIN, areaCode, D45RainTrend::class.java)

    @JvmStatic
    fun getDay45TempTrend(areaCode: String?): D45RainTrend? = readObject(D45_TEMP, areaCode, D45RainTrend::class.java)

    /**
     * saveRainTrend and getRainTrendCache reach this D15_RAIN key as well.
     */
    @JvmStatic
    fun saveDays15Rain(areaCode: String?, json: String?) = put(D15_RAIN, areaCode, json)

    @JvmStatic
    fun saveRainTrend(areaCode: String?, json: String?) = saveDays15Rain(areaCode, json)

    @JvmStatic
    fun saveDays15Temp(areaCode: String?, json: String?) = put(D15_TEMP, areaCode, json)

    @JvmStatic
    fun saveTempTrend(areaCode: String?, json: String?) = saveDays15Temp(areaCode, json)

    /**
     * This returns the stored text unparsed; parsing is left to the caller.
     */
    @JvmStatic
    fun getDay15RainJson(areaCode: String?): String? = read(D15_RAIN, areaCode)

    @JvmStatic
    fun getRainTrendCache(areaCode: String?): String? = getDay15RainJson(areaCode)

    @JvmStatic
    fun getDay15TempJson(areaCode: String?): String? = read(D15_TEMP, areaCode)

    @JvmStatic
    fun getTempTrendCache(areaCode: String?): String? = getDay15TempJson(areaCode)

    @JvmStatic
    fun saveAirQuality(areaCode: String?, json: String?) = put(AIR, areaCode, json)

    @JvmStatic
    fun getAirQuality(areaCode: String?): String? = read(AIR, areaCode)

    @JvmStatic
    fun saveDay3Compare(areaCode: String?, json: String?) = put(DAY3_COMPARE, areaCode, json)

    @JvmStatic
    fun getDay3Compare(areaCode: String?): String? = read(DAY3_COMPARE, areaCode)

    @JvmStatic
    fun saveLiving(areaCode: String?, json: String?) = put(LIVING, areaCode, json)

    /**
     * The living list is read back as raw JSON; WeatherRequester.getLivingList turns it into
     * entities.
     */
    @JvmStatic
    fun getLivingJson(areaCode: String?): String? = read(LIVING, areaCode)

    @JvmStatic
    fun getLivingList(areaCode: String?): String? = getLivingJson(areaCode)

    @JvmStatic
    fun saveCityName(areaCode: String?, cityName: String?) = put(CITY_NAME, areaCode, cityName)

    /** Removes every day cache of the area (a removed city); the second argument is not used. */
    @JvmStatic
    fun clearWeather(areaCode: String?, unused: String?) {
        // Removes the nine prefixes in ALL for this one area. The CITY_NAME entry and the entries
        // of other areas stay.
        for (key in ALL) MmkvStore.getDefault().remove(key + areaCode)
    }
}
