package com.component.modifycity

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.component.modifycity.widget.LyLocationGuideActivity
import com.component.modifycity.widget.LySearchWeatherSelectCityActivity
import com.cyberia.sky.R
import com.cyberia.sky.StubServerRule
import com.dallelor.weather.plugs.LySettingTabDelegateService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Job 5 of issue 9: home's way to the location guide (/editModule/locationGuideActivity, the sample config's
 * `showLocationPage`): the IP location (GET /weatapi/pos/io) names the caller's city, and "好的" without location
 * permission opens the area picker of that place.
 */
@RunWith(RobolectricTestRunner::class)
class LocationGuideTest {
    @get:Rule
    val stub = StubServerRule()

    @Test
    fun guideShowsTheCityOfTheAddress() {
        LySettingTabDelegateService.instance.navigateToLocationGuide()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LyLocationGuideActivity::class.java.name, intent.component!!.className)
        val page: Activity = Robolectric.buildActivity(LyLocationGuideActivity::class.java, intent).setup().get()
        val guide = ShadowDialog.getLatestDialog()
        val city = guide.findViewById<TextView>(R.id.tvText1)!!
        assertTrue(stub.waitFor { city.text.toString() == "北京市" })
        assertEquals("北京", guide.findViewById<TextView>(R.id.tvText2)!!.text.toString())

        guide.findViewById<View>(R.id.vConfirm2)!!.performClick()
        val picker = shadowOf(page).nextStartedActivity
        assertEquals(LySearchWeatherSelectCityActivity::class.java.name, picker.component!!.className)
        assertEquals("c11", picker.getStringExtra("provinceAreaCode"))
    }
}
