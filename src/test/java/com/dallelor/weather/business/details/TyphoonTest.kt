package com.dallelor.weather.business.details

import android.view.View
import com.dallelor.weather.business.typhoon.mvp.ui.activity.LyTyphoonDetailActivity
import com.google.gson.JsonParser
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.CachedAppSettings
import unnamed.DayDetailNavigator

/** Job 6: the typhoon pop-up's link opens the typhoon page of the home city (Shanghai), which shows the typhoon of its weather data. */
@RunWith(RobolectricTestRunner::class)
class TyphoonTest : DetailsTestBase() {

    @Test
    fun theTyphoonPageOpens() {
        // the city the home page shows, as it keeps it
        CachedAppSettings.getInstance().setCachedDeviceId("c3101")
        val typhoon = JsonParser.parseString(File("stubs/server/data/weather/c3101.json").readText()).asJsonObject["typhoons"].asJsonArray[0].asJsonObject
        DayDetailNavigator.navigate(host)
        val page = startedPage<LyTyphoonDetailActivity>()
        assertTrue(stub.waitFor { page.mTyphoonPublishTv.text.isNotEmpty() })
        assertEquals(typhoon["title"].asString, page.mTyphoonPublishTv.text.toString())
        assertEquals(View.VISIBLE, page.info_view.visibility)
    }
}
