/*
 * Checks LyRankModel's two ranking requests against the server behind StubServerRule. Each request
 * fills its own LiveData, which the test polls until it is set. The temperature ranking comes back
 * in a fixed city order with the requested area's own rank. The air ranking, asked for with "asc",
 * holds the same number of cities ordered by ascending aqi.
 */
package com.module.weatherlist

import com.cyberia.sky.StubServerRule
import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.module.weatherlist.vm.LyRankModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The ranking model asks the stand-in server for the temperature and air rankings of the sample areas. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class RankingTest {
    @get:Rule
    val stub = StubServerRule()

    @Test
    fun rankingsOfTheSampleAreas() {
        val model = LyRankModel(RuntimeEnvironment.getApplication())
        model.requestTempRank("c1101", 0)
        stub.waitFor { model.tempRankData.value != null }
        val temp = model.tempRankData.value!!
        assertEquals(listOf("上海市", "北京市"), temp.list!!.map { it.cityName })
        assertEquals(2, temp.current!!.rank)

        model.requestAqiRank("c1101", "asc")
        stub.waitFor { model.aqiRankData.value != null }
        val air = model.aqiRankData.value!!
        assertEquals(temp.list!!.size, air.list!!.size)
        // Sorting a copy by aqi and comparing it with the list as given proves the order is
        // ascending; sortedBy is stable, so ties keep their order.
        assertEquals(air.list!!.sortedBy { it.aqi }.map { it.cityName }, air.list!!.map { it.cityName })
    }
}
