package unnamed

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.comm.common_res.entity.D45WeatherX
import com.comm.common_sdk.base.response.TsAreaCodeResponse
import com.dallelor.weather.business.typhoon.mvp.entitynew.LyTyphoonSingleNew
import com.dallelor.weather.entitys.LyRealTimeWeatherBean
import com.dallelor.weather.main.banner.LyLivingEntity
import com.dallelor.weather.main.bean.LyDays16Bean
import com.dallelor.weather.main.bean.LyHours72Bean
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

/**
 * Turns the blocks of the weather answer (and their cached copies) into what the cards show:
 * the real-time bean, the day lists (3 days from yesterday, 2 from today, 15 and 45 days), the
 * 24 and 72 hours, the living index, typhoons and the located area code. Text blocks still
 * encoded are opened first (StringCodec2 passes plain JSON through).
 */
object WeatherRequester {

    // ---- real time ----

    /** The server's real-time block, with the texts derived from its codes where it left them out. */
    @JvmStatic
    fun parseRealTime(context: Context?, realTime: LyRealTimeWeatherBean?): LyRealTimeWeatherBean? {
        if (realTime == null) return null
        if (TextUtils.isEmpty(realTime.weatherDesc)) realTime.weatherDesc = SkyconConverter.getWeather(realTime.skycon)
        if (TextUtils.isEmpty(realTime.aqiDesc)) realTime.aqiDesc = SkyconConverter.getWeatherAqi(realTime.airQualityValue.toInt())
        return realTime
    }

    @JvmStatic
    fun convertRealTimeWeather(context: Context?, bean: LyRealTimeWeatherBean?): LyRealTimeWeatherBean? =
        parseRealTime(context, bean)

    /** A real-time bean saved as JSON. */
    @JvmStatic
    fun parseRealTimeWeather(context: Context?, json: String?): LyRealTimeWeatherBean? {
        if (TextUtils.isEmpty(json)) return null
        return try {
            parseRealTime(context, JsonUtils.fromJson(json, LyRealTimeWeatherBean::class.java))
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /** The real-time bean kept under the cache key (RealTimeCacheStore.getCacheKey). */
    @JvmStatic
    fun getCachedRealTimeWeather(context: Context?, cacheKey: String?): LyRealTimeWeatherBean? =
        parseRealTimeWeather(context, MmkvStore.getDefault().getString(cacheKey, null))

    // ---- days ----

    /** Index of today in the day list (the 45-day block starts with yesterday), or -1. */
    private fun todayIndex(days: List<D45WeatherX>): Int = days.indexOfFirst { it.isToday() }

    private fun slice(days: List<D45WeatherX>?, fromToday: Int, count: Int): ArrayList<D45WeatherX>? {
        if (days.isNullOrEmpty()) return null
        val today = todayIndex(days)
        val from = ((if (today < 0) 1 else today) + fromToday).coerceIn(0, days.size)
        return ArrayList(days.subList(from, minOf(days.size, from + count)))
    }

    /** Yesterday, today and tomorrow. */
    @JvmStatic
    fun parseDays3(activity: Activity?, bean: LyDays16Bean?, callback: Days3Callback?) {
        callback?.onDay3Loaded(slice(bean?.days, -1, 3))
    }

    /** Today and tomorrow, then the 15 days from yesterday on. */
    @JvmStatic
    fun parseDays15(activity: Activity?, bean: LyDays16Bean?, callback: Days15Callback?) {
        if (callback == null) return
        callback.onDay2Loaded(slice(bean?.days, 0, 2), bean)
        callback.onDay15Loaded(slice(bean?.days, -1, 16), bean)
    }

    /** Today and tomorrow, then every day of the block. */
    @JvmStatic
    fun parseDays45(activity: Activity?, bean: LyDays16Bean?, callback: Days16Callback?) {
        if (callback == null) return
        callback.onDay2Loaded(slice(bean?.days, 0, 2), bean)
        callback.onDay16Loaded(bean?.days?.let { ArrayList(it) }, bean)
    }

    @JvmStatic
    fun render45Day(activity: Activity?, bean: LyDays16Bean?, callback: Days16Callback?) =
        parseDays45(activity, bean, callback)

    /** fromNetwork: whether the bean was just fetched (else it is the cached copy); both deliver alike. */
    @JvmStatic
    fun requestDays45(activity: Activity?, bean: LyDays16Bean?, callback: Days16Callback?, fromNetwork: Boolean) =
        parseDays45(activity, bean, callback)

    @JvmStatic
    fun requestDays45Cache(activity: Activity?, bean: LyDays16Bean?, callback: Days16Callback?) =
        parseDays45(activity, bean, callback)

    // ---- hours ----

    /** The 24 hours from the current hour, then every hour of the block. */
    @JvmStatic
    fun parse72Hours(activity: Activity?, realTime: LyRealTimeWeatherBean?, bean: LyHours72Bean?, listener: WeatherHoursListener?) {
        if (listener == null) return
        val hours = bean?.hours
        if (hours.isNullOrEmpty()) {
            listener.onHour24Loaded(null)
            listener.onHour72Loaded(null)
            return
        }
        val hourStart = System.currentTimeMillis() / 3_600_000L * 3_600_000L
        var from = hours.indexOfFirst { (it.date?.toLongOrNull() ?: DateHelper.toTimeMillis(it.date)) >= hourStart }
        if (from < 0) from = 0
        listener.onHour24Loaded(ArrayList(hours.subList(from, minOf(hours.size, from + 24))))
        listener.onHour72Loaded(ArrayList(hours))
    }

    @JvmStatic
    fun request72Hours(activity: Activity?, realTime: LyRealTimeWeatherBean?, bean: LyHours72Bean?, listener: WeatherHoursListener?) =
        parse72Hours(activity, realTime, bean, listener)

    @JvmStatic
    fun requestHours72(activity: Activity?, realTime: LyRealTimeWeatherBean?, bean: LyHours72Bean?, listener: WeatherHoursListener?) =
        parse72Hours(activity, realTime, bean, listener)

    // ---- living index ----

    /** The indexes that have a name, in the server's order. */
    @JvmStatic
    fun parseLiving(context: Context?, living: List<LyLivingEntity>?): List<LyLivingEntity>? =
        living?.filter { !TextUtils.isEmpty(it.name) }

    /** The living list saved as JSON (WeatherCacheStore.saveLiving). */
    @JvmStatic
    fun getLivingList(context: Context?, json: String?): List<LyLivingEntity>? {
        if (TextUtils.isEmpty(json)) return null
        return try {
            parseLiving(context, JsonUtils.fromJsonArray(json, LyLivingEntity::class.java))
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun buildLivingList(context: Context?, json: String?): List<LyLivingEntity>? = getLivingList(context, json)

    // ---- typhoon, area code ----

    @JvmStatic
    fun parseTyphoonList(text: String?): ArrayList<LyTyphoonSingleNew>? {
        val json = StringCodec2.decode(text)
        if (TextUtils.isEmpty(json)) return null
        return try {
            JsonUtils.fromJsonType(json, object : TypeToken<ArrayList<LyTyphoonSingleNew>>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /** The area code answer: an object {areaCode, parentAreaCode} or just the code (as text or JSON string). */
    @JvmStatic
    fun parseAreaCode(context: Context?, data: String?): TsAreaCodeResponse? {
        if (TextUtils.isEmpty(data)) return null
        return try {
            val element = JsonParser.parseString(data)
            if (element.isJsonObject) {
                JsonUtils.fromJson(data, TsAreaCodeResponse::class.java)
            } else {
                TsAreaCodeResponse().apply { areaCode = element.asString }
            }
        } catch (e: Exception) {
            TsAreaCodeResponse().apply { areaCode = data!!.trim() }
        }.takeIf { !TextUtils.isEmpty(it.areaCode) }
    }

    @JvmStatic
    fun parseResponse(context: Context?, data: String?): TsAreaCodeResponse? = parseAreaCode(context, data)
}
