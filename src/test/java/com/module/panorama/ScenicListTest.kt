/*
 * Calls getRecommendInfo directly with a callback and the argument 1, waits until either
 * onDataLoaded or fail has run, and expects the spots' scenicName values in the server's order.
 */
package com.module.panorama

import com.cyberia.sky.StubServerRule
import org.junit.Rule
import android.app.Application
import com.module.panorama.api.getRecommendInfo
import com.service.panorama.pojo.BaiduPoiPojo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.PoiListCallback

/** The scenic panorama list asks the stand-in server for the recommended spots (named as BaiduPoiPojo reads them). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class ScenicListTest {
    @get:Rule
    val stub = StubServerRule()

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
        // Waiting on either flag keeps a failed request from holding up the wait; spots then stays
        // null and the !! below fails the test.
        stub.waitFor { spots != null || failed }
        assertEquals(listOf("故宫", "外滩"), spots!!.map { it.scenicName })
    }
}
