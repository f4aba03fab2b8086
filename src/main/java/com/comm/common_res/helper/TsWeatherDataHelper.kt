/*
 * Reads current weather, air quality, area code and city name from a WeatherServerDelegate found
 * through ServiceLocator. It also forwards caching, page-view reporting and sharing to that
 * delegate. Every call goes through getWeatherServer(). Most readers fall back to a fixed default
 * ("", "-", 0 or false) when the service or its data provider is null, while getWindSpeed returns
 * null instead. Callers share one instance held by the companion object.
 */
package com.comm.common_res.helper

import android.content.Context
import com.service.weather.service.WeatherServerDelegate
import unnamed.RealTimeWeatherModel
import unnamed.ServiceLocator
import unnamed.SkyconConverter
import com.comm.common_res.resUtils.MathUtils
import unnamed.WeatherCityParamModel

class TsWeatherDataHelper {
    /**
     * The lookup runs only on first access. lazy keeps whatever it returned, including null, so
     * this instance never picks up a service that is registered later.
     */
    private val weatherServer: Lazy<WeatherServerDelegate?> = lazy {
        ServiceLocator.getInstance().getService(WeatherServerDelegate::class.java)
    }

    fun getRealTimeAqi(): Int {
        // Zero covers both a missing service and a missing provider, so it cannot be told apart
        // from a real reading of 0.
        return getWeatherServer()?.getWeatherDataProvider()?.airQualityValue ?: 0
    }

    fun isNight(): Boolean {
        return getCurrentWeatherInfo()?.isNight ?: false
    }

    fun getAreaCode(): String = getWeatherServer()?.getWeatherAreaCode() ?: ""

    fun getAirInfo(): WeatherCityParamModel? {
        return getWeatherServer()?.getWeatherPageProvider()
    }

    fun getWeatherDesc(): String {
        val currentWeatherInfo = getCurrentWeatherInfo() ?: return ""
        return SkyconConverter.getWeather(currentWeatherInfo.skycon)
    }

    /**
     * Null when the service, provider or windSpeed is missing; otherwise windSpeed converted with
     * toFloat().
     */
    fun getWindSpeed(): Float? {
        return getCurrentWeatherInfo()?.windSpeed?.toFloat()
    }

    fun getWindDirection(): String {
        return getCurrentWeatherInfo()?.windDirection ?: "-"
    }

    fun getWindLevel(): String {
        return getCurrentWeatherInfo()?.getWindSpeedText() ?: "-"
    }

    fun getCurrentWeatherInfo(): RealTimeWeatherModel? {
        return getWeatherServer()?.getWeatherDataProvider()
    }

    fun getHumidity(): String {
        return getCurrentWeatherInfo()?.humidityText ?: "-"
    }

    fun getPressure(): String {
        val currentWeatherInfo = getCurrentWeatherInfo() ?: return "-"
        return MathUtils.getValueStringFormat(currentWeatherInfo.pressure)
    }

    fun getCityName(): String = getWeatherServer()?.getCurrentCityName() ?: ""

    fun getSkycon(): String? {
        // With no weather info this returns an empty string. Otherwise it returns the raw skycon,
        // unlike getWeatherDesc, which converts it.
        val currentWeatherInfo = getCurrentWeatherInfo() ?: return ""
        return currentWeatherInfo.skycon
    }

    fun getFeelsLike(): String {
        return getCurrentWeatherInfo()?.windTarget ?: "-"
    }

    fun getWindDescription(): String {
        return getCurrentWeatherInfo()?.windDirection ?: ""
    }

    fun getUpdateTime(): String {
        return getCurrentWeatherInfo()?.publishTime ?: "-"
    }

    fun getWeatherServer(): WeatherServerDelegate? = weatherServer.value

    fun saveWeatherData(areaCode: String, weatherBean: String) {
        getWeatherServer()?.cacheRealTimeWeather(areaCode, weatherBean)
    }

    fun reportPageView(pageId: String) {
        getWeatherServer()?.reportWeatherPageView(pageId)
    }

    fun shareWeather(context: Context, date: String, sourcePage: String) {
        val currentWeatherInfo = getCurrentWeatherInfo()
        val airInfo = getAirInfo()
        // With no weather info, an empty temperature string is passed on to the share call.
        val realTemperature: String = if (currentWeatherInfo != null) {
            MathUtils.getValueStringFormat(currentWeatherInfo.realTemperature)
        } else ""

        var areaCode  = ""
        var cityId  = ""
        // Without air info, an empty area code and city are shared. With air info that lacks
        // either field, the method returns early and shares nothing. cityId is filled from
        // cityName.
        if (airInfo != null){
            areaCode = airInfo.areaCode ?: return
            cityId = airInfo.cityName ?: return
        }
        getWeatherServer()?.shareWeatherInfo(
            context,
            realTemperature,
            areaCode,
            cityId,
            date,
            sourcePage
        )
    }

    companion object {
        /**
         * Created on the first getInstance or ensureInstance call and reused afterwards.
         */
        private var sInstance: TsWeatherDataHelper? = null

        /** Kotlin callers' property form of getInstance(). */
        val instance: TsWeatherDataHelper
            @JvmName("instance")
            get() = getInstance()

        @Synchronized
        fun getInstance(): TsWeatherDataHelper {
            return ensureInstance()
        }

        fun ensureInstance(): TsWeatherDataHelper {
            if (sInstance == null) {
                sInstance = TsWeatherDataHelper()
            }
            return sInstance!!
        }
    }
}
