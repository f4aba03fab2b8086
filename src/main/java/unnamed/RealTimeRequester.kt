package unnamed

import android.content.Context
import com.dallelor.weather.entitys.LyRealTimeWeatherBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * Real-time weather of an area: from the cache (named for the page that asks), or asked of the
 * weather server and cached.
 */
object RealTimeRequester {

    /** The cached real-time weather, named after the page's city and stamped with the read time. */
    @JvmStatic
    fun getCacheRealTime(context: Context?, areaCode: String?, cityName: String?): LyRealTimeWeatherBean? {
        val bean = RealTimeCacheStore.getCache(areaCode) ?: return null
        bean.areaCode = areaCode
        if (!cityName.isNullOrEmpty()) bean.cityName = cityName
        return bean
    }

    @JvmStatic
    fun getCachedRealTime(context: Context?, areaCode: String?, cityName: String?) = getCacheRealTime(context, areaCode, cityName)

    @JvmStatic
    fun getRealTime(context: Context?, areaCode: String?, cityName: String?) = getCacheRealTime(context, areaCode, cityName)

    @JvmStatic
    fun getRealTimeData(context: Context?, areaCode: String?, cityName: String?) = getCacheRealTime(context, areaCode, cityName)

    /** Asks the weather server for the area's real-time weather and caches it; null on failure. */
    @JvmStatic
    fun requestRealTime(context: Context?, areaCode: String?, cityName: String?): LyRealTimeWeatherBean? {
        return try {
            val bean = runBlocking(Dispatchers.IO) {
                RetrofitManager.getInstance().retrofit!!.create(WeatherApi6::class.java)
                    .fetchWeather(areaCode, null, null, 0, "realTime").data?.realTime
            } ?: return null
            bean.areaCode = areaCode
            if (!cityName.isNullOrEmpty()) bean.cityName = cityName
            RealTimeCacheStore.save(areaCode, bean)
            bean
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun fetchRealTime(context: Context?, areaCode: String?, cityName: String?) = requestRealTime(context, areaCode, cityName)
}
