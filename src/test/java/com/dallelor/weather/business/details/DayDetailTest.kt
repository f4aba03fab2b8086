package com.dallelor.weather.business.details

import android.widget.LinearLayout
import android.widget.TextView
import com.cyberia.sky.R
import com.dallelor.weather.business.weatherdetail.mvp.ui.activity.LyWeather15DetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.DayDetailNavigator

/** A card opens one day's detail (tomorrow of Beijing); the page has a tab per day and moves between them. */
@RunWith(RobolectricTestRunner::class)
class DayDetailTest : DetailsTestBase() {

    @Test
    fun tomorrowOfBeijingAndMovingToTheNextDay() {
        // as the cards call it: the home page's city (area code, name) and the day
        DayDetailNavigator.launch(host, "c1101", "北京市", System.currentTimeMillis() + 24 * 3600 * 1000L)
        val page = startedPage<LyWeather15DetailActivity>()
        val tabs = page.findViewById<LinearLayout>(R.id.ll_detail_days)!!
        assertTrue(stub.waitFor { tabs.childCount > 0 })
        // yesterday, today and the next 14 days
        assertEquals(16, tabs.childCount)
        assertEquals("北京市", page.findViewById<TextView>(R.id.tv_detail_city)!!.text.toString())
        assertTrue(tabs.getChildAt(2).isSelected)
        // tomorrow's temperatures of the sample data
        val day = sampleDay("c1101", 1)
        assertTrue((tabs.getChildAt(2) as TextView).text.endsWith("${day["tempMin"].asInt}~${day["tempMax"].asInt}°"))
        // a day past 后天 is named by its date, with no time of day: "12/20\n-6~2°"
        val inThreeDays = java.time.LocalDate.now(java.time.ZoneId.of("Asia/Shanghai")).plusDays(3)
        assertTrue((tabs.getChildAt(4) as TextView).text.startsWith(inThreeDays.format(java.time.format.DateTimeFormatter.ofPattern("MM/dd")) + "\n"))
        tabs.getChildAt(3).performClick()
        assertTrue(tabs.getChildAt(3).isSelected)
        assertTrue(!tabs.getChildAt(2).isSelected)
    }
}
