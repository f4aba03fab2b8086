package com.component.statistic

import com.cyberia.sky.StubServerRule
import org.junit.Rule
import com.component.statistic.api.LyStatisticApi
import com.component.statistic.helper.LyStatisticHelper
import com.component.statistic.user.LyAttributionRequestHelper
import com.component.statistic.utils.LyStatisticCacheUtil
import com.service.statistic.StatisticService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.ServiceLocator

/**
 * The statistics calls go to the analytics stand-ins without failing, the
 * statistic service gives the start count, and the user-attribution report reaches the stand-in
 * server (a pending report is cleared once the server took it).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class StatisticsTest {
    @get:Rule
    val stub = StubServerRule()

    @Test
    fun statisticsAndAttribution() {
        val app = RuntimeEnvironment.getApplication()
        LyStatisticApi.init(app, app, "test")
        LyStatisticHelper.signInClick("微信登录")
        LyStatisticHelper.signInSuccess("100001", true, "微信登录")
        LyStatisticApi.exitTrack()

        LyStatisticCacheUtil.plusStartTimes()
        val service = ServiceLocator.getInstance().getService(StatisticService::class.java)
        assertNotNull(service)
        assertEquals("" + LyStatisticCacheUtil.getStartTimes(), service.getStartTimes())

        LyStatisticCacheUtil.saveAttributionData("pending")
        LyAttributionRequestHelper.attribute("organic", "1700000000000", "new")
        stub.waitFor { LyStatisticCacheUtil.getAttributionData().isNullOrEmpty() }
        assertEquals("", LyStatisticCacheUtil.getAttributionData() ?: "")
    }
}
