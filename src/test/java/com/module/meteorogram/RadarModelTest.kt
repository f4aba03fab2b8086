package com.module.meteorogram

import com.cyberia.sky.StubServerRule
import org.junit.Rule
import android.app.Application
import com.jess.arms.integration.RepositoryManager
import com.module.meteorogram.mvp.model.LyWeatherGraphicModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.RetrofitManager

/** The radar page's model fetches the city's minute rain (and its maps) from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class RadarModelTest {
    @get:Rule
    val stub = StubServerRule()

    @Test
    fun minuteRainOfTheCity() {
        val model = LyWeatherGraphicModel(RepositoryManager(lazy { RetrofitManager.getInstance().retrofit!! }))
        val response = model.requestWaterForM("c1101", null, null, 0).blockingFirst()
        assertTrue(response.isSuccess)
        val rain = response.data!!.minutesRainInfo!!
        assertEquals(120, rain.precipitation2h!!.size)
        // the sample's day decides (Beijing's sample rains on some days): the words follow the minutes' values
        assertEquals(if (rain.precipitation2h!!.any { it > 0 }) "未来两小时有降水" else "未来两小时无降水", rain.description)

        val maps = model.requestGraphicShowerImages("weather_map_caiyun,minutes_img", mapOf("areaCode" to "c1101")).blockingFirst()
        assertTrue(maps.isSuccess)
    }
}
