package com.module.panorama

import android.app.Application
import android.os.Looper
import com.module.panorama.api.getRecommendInfo
import com.service.panorama.pojo.BaiduPoiPojo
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
import unnamed.PoiListCallback

/** Job "panorama": the scenic panorama list asks the stand-in server for the recommended spots. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class ScenicListTest {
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

    @Test
    fun recommendedSpotsOfTheSample() {
        var spots: List<BaiduPoiPojo>? = null
        var failed = false
        getRecommendInfo(object : PoiListCallback {
            override fun onDataLoaded(dataList: List<BaiduPoiPojo>) {
                spots = dataList
            }

            override fun fail() {
                failed = true
            }
        }, 1)
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (spots != null || failed) return@repeat
            Thread.sleep(25)
        }
        assertEquals(2, spots!!.size)
    }
}
