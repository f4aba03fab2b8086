package com.module.weatherlist

import android.app.Application
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.module.weatherlist.vm.LyRankModel
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/** Job "weather ranking": the ranking model asks the stand-in server for the temperature and air rankings of the sample areas. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class RankingTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start(File("stubs/server/data"))
        System.setProperty("sky.server", server.url())
    }

    @After
    fun tearDown() {
        System.clearProperty("sky.server")
        server.stop()
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    @Test
    fun rankingsOfTheSampleAreas() {
        val model = LyRankModel(RuntimeEnvironment.getApplication())
        model.requestTempRank("c1101", 0)
        waitFor { model.tempRankData.value != null }
        val temp = model.tempRankData.value!!
        assertEquals(listOf("上海市", "北京市"), temp.list!!.map { it.cityName })
        assertEquals(2, temp.current!!.rank)

        model.requestAqiRank("c1101", "asc")
        waitFor { model.aqiRankData.value != null }
        val air = model.aqiRankData.value!!
        assertEquals(temp.list!!.size, air.list!!.size)
        assertEquals(air.list!!.sortedBy { it.aqi }.map { it.cityName }, air.list!!.map { it.cityName })
    }
}
