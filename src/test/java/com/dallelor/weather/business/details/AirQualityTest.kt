package com.dallelor.weather.business.details

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyberia.sky.R
import com.dallelor.weather.business.airquality.bean.LyAirQualityPositionBean
import com.dallelor.weather.business.airquality.bean.LyAqiPositionBean
import com.dallelor.weather.business.airquality.mvp.ui.activity.LyAirQualityActivity
import com.dallelor.weather.business.airquality.mvp.ui.holder.LyAirQualityPositionHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.CachedAppSettings
import unnamed.ServiceLocator

/** The route /app/AirQualityActivity opens the air quality page of the city: current AQI, 24 hours, 15 days, advice, stations. */
@RunWith(RobolectricTestRunner::class)
class AirQualityTest : DetailsTestBase() {

    @Test
    fun theRouteOpensTheCitysAirQuality() {
        ServiceLocator.getInstance().build("/app/AirQualityActivity")
            .with(Bundle().apply { putString("areaCode", "c1101"); putString("cityName", "北京市") })
            .navigation(host)
        val page = startedPage<LyAirQualityActivity>()
        val list = page.findViewById<RecyclerView>(R.id.air_quality_recycler_view)!!
        assertTrue(stub.waitFor { (list.adapter?.itemCount ?: 0) > 0 })
        assertEquals(5, list.adapter!!.itemCount)
        // the current AQI is today's of the sample data
        val aqi = sampleDay("c1101")["aqi"].asInt.toString()
        assertTrue(stub.waitFor { page.findViewById<TextView>(R.id.tv_aqi_number)?.text?.toString() == aqi })
        assertTrue(Regex("\\d\\d:00发布").matches(page.findViewById<TextView>(R.id.tv_fabu_time)!!.text))
        // a pollutant's tap target holds its name and value (it was an empty view after them)
        val pm25 = page.findViewById<ViewGroup>(R.id.air_target0)!!
        assertEquals("PM2.5", (pm25.getChildAt(0) as TextView).text.toString())
        assertTrue(pm25.width > 0 && pm25.height > 0 && Regex("\\d+").matches(pm25.findViewById<TextView>(R.id.tv_value0)!!.text))
        // a health advice row holds its advice: a tap on the shown text opens the advice's dialog
        list.scrollToPosition(3)
        assertTrue(stub.waitFor { page.findViewById<TextView>(R.id.tv_kongtiao)?.text?.isNotEmpty() == true })
        var tapped: View = page.findViewById<TextView>(R.id.tv_kongtiao)!!
        while (!tapped.isClickable) tapped = tapped.parent as View
        Thread.sleep(850) // past the click guard's window (wall clock)
        tapped.performClick()
        shadowOf(Looper.getMainLooper()).idle() // the click guard (DebouncingOnClickListener) takes clicks again after the frame
        assertEquals("空调开启", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.dialog_name)!!.text.toString())
    }

    /** The home AQI card opens the page with no city: it is the home page's city (CachedAppSettings), not another helper's. */
    @Test
    fun theCardOpensTheHomeCitysAirQuality() {
        CachedAppSettings.getInstance().setCachedAreaCode("c3101")
        CachedAppSettings.getInstance().setCachedCityName("上海市")
        LyAirQualityActivity.launch(host)
        val page = startedPage<LyAirQualityActivity>()
        val aqi = sampleDay("c3101")["aqi"].asInt.toString()
        assertTrue(stub.waitFor { page.findViewById<TextView>(R.id.tv_aqi_number)?.text?.toString() == aqi })
        assertEquals("上海市", page.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        // the stations' toggle: the expanded list offers to collapse
        val list = page.findViewById<RecyclerView>(R.id.air_quality_recycler_view)!!
        list.scrollToPosition(4)
        assertTrue(stub.waitFor { list.findViewHolderForAdapterPosition(4) != null })
        val stations = list.findViewHolderForAdapterPosition(4) as LyAirQualityPositionHolder
        stations.bindData(LyAirQualityPositionBean().apply { mAqiPositionBeanList = listOf(LyAqiPositionBean()) }, null)
        Thread.sleep(850) // past the click guard's window (wall clock)
        stations.mFlExpandLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("收起", stations.mTvExpandText.text.toString())
    }
}
