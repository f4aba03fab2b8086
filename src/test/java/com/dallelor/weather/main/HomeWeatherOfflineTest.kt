/*
 * Exercises WeatherServerDelegate and LyWeatherModel against the rule's server, then with the
 * server address set to a loopback port. Each callback writes into a local list or variable, and
 * stub.waitFor polls until they are filled. An online fetch always comes first: it fills the cache
 * that the offline call is then compared with.
 */
package com.dallelor.weather.main

import androidx.appcompat.app.AppCompatActivity
import com.cyberia.sky.StubServerRule
import com.dallelor.weather.main.bean.item.LyHomeItemBean
import com.dallelor.weather.main.fragment.mvvm.bean.LyResponseData
import com.dallelor.weather.main.fragment.mvvm.vm.LyWeatherModel
import com.service.dbcitys.entity.AttentionCityEntity
import com.service.weather.service.WeatherServerDelegate
import com.zalrilor.locationservice.bean.OsLocationCityInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.AreaCodeCallback
import unnamed.CachedAppSettings
import unnamed.FocusCallback
import unnamed.LbsCache
import unnamed.RealTimeCallback
import unnamed.ServiceLocator
import unnamed.WeatherDisplay

/** The home city's weather through the weather service (area code of a position, realtime, hourly focus), and the city page from the cache when the server is out of reach. */
@RunWith(RobolectricTestRunner::class)
class HomeWeatherOfflineTest {
    @get:Rule
    val stub = StubServerRule()

    /**
     * Lazy, so the activity is built only on its first use inside a test, after the rule has run.
     */
    private val activity by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }

    private fun offline() = System.setProperty("sky.server", "http://127.0.0.1:1")

    @Test
    fun weatherServiceGivesRealtimeAndFocusThenTheCachedReading() {
        // The cached area code and city name give the realtime request its city. The online
        // reading is then expected to name 北京市.
        CachedAppSettings.getInstance().setCachedAreaCode("c1101")
        CachedAppSettings.getInstance().setCachedCityName("北京市")
        val weather = ServiceLocator.getInstance().getService(WeatherServerDelegate::class.java)!!
        val readings = ArrayList<WeatherDisplay?>()
        val realTime = object : RealTimeCallback {
            override fun onSuccess(weather: WeatherDisplay?) { readings.add(weather) }
            // A failure adds null, so the count still grows and the `!!` below fails clearly.
            override fun onFailed() { readings.add(null) }
        }
        var focus: String? = null
        weather.checkLocationPermission(activity, realTime)
        weather.loadWeatherData(activity, true, object : FocusCallback {
            override fun onSuccess(text: String?) { focus = text }
            // A failure sets "" so the wait ends, and the isNotEmpty check then fails.
            override fun onFailed() { focus = "" }
        })
        assertTrue(stub.waitFor { readings.size == 1 && focus != null })
        val online = readings[0]!!
        assertEquals("北京市", online.cityName)
        assertTrue(focus!!.isNotEmpty())

        offline()
        weather.checkLocationPermission(activity, realTime)
        assertTrue(stub.waitFor { readings.size == 2 })
        // The offline reading repeats the online temperature and weather code, which shows it came
        // from what the online call stored.
        assertEquals(online.temperatureValue, readings[1]!!.temperatureValue)
        assertEquals(online.weatherCode, readings[1]!!.weatherCode)
    }

    @Test
    fun cityPageComesFromTheCacheOffline() {
        val city = AttentionCityEntity().apply { areaCode = "c1101"; cityName = "北京市"; district = "北京市" }
        val answers = ArrayList<LyResponseData?>()
        val model = LyWeatherModel(activity.application)
        model.responseData.observeForever { answers.add(it) }
        model.requestData(activity, city)
        assertTrue(stub.waitFor(20_000) { answers.any { it?.isCacheData == false } })

        offline()
        answers.clear()
        // A new model is used, so the cached page cannot come from the first model's state.
        LyWeatherModel(activity.application).apply { responseData.observeForever { answers.add(it) } }.requestData(activity, city)
        assertTrue(stub.waitFor(20_000) { answers.any { it?.isCacheData == true } })
        // The first cached answer must still hold the city's realtime data and two days.
        val top = answers.first { it?.isCacheData == true }!!.list!!.filterIsInstance<LyHomeItemBean>().single()
        assertEquals("c1101", top.realTime!!.areaCode)
        assertEquals(2, top.day2List!!.size)
    }

    @Test
    fun aLocatedPositionGetsItsAreaCode() {
        val place = OsLocationCityInfo().apply { city = "北京市"; district = "北京市"; latitude = "39.9042"; longitude = "116.4074" }
        // This stays null until the callback runs, so the wait can tell "not yet" apart from a
        // false result.
        var done: Boolean? = null
        ServiceLocator.getInstance().getService(WeatherServerDelegate::class.java)!!
            .requestLocationWeather(activity, place, object : AreaCodeCallback {
                override fun onFinish(isSuccess: Boolean) { done = isSuccess }
            })
        assertTrue(stub.waitFor { done != null })
        assertEquals(true, done)
        // The area code found for the coordinates is expected in LbsCache.
        assertEquals("c1101", LbsCache.areaCode)
    }
}
