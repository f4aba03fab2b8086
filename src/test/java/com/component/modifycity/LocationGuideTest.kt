package com.component.modifycity

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import com.component.modifycity.service.LyDBSubDelegateService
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
 * Home's way to the location guide (/editModule/locationGuideActivity, the sample config's
 * `showLocationPage`): the IP location (GET /weatapi/pos/io) names the caller's city, and "好的" without location
 * permission opens the area picker at that province: its city, then the city's districts; the picked district is
 * followed and the picker and the guide close.
 */
@RunWith(RobolectricTestRunner::class)
class LocationGuideTest {
    @get:Rule
    val stub = StubServerRule()

    @Test
    fun guideShowsTheCityOfTheAddress() {
        val cities = LyDBSubDelegateService.getInstance()
        cities.queryAllAttentionCitys()?.forEach { cities.deleteCity(it) }
        LySettingTabDelegateService.instance.navigateToLocationGuide()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LyLocationGuideActivity::class.java.name, intent.component!!.className)
        val page: Activity = Robolectric.buildActivity(LyLocationGuideActivity::class.java, intent).setup().get()
        val guide = ShadowDialog.getLatestDialog()
        val city = guide.findViewById<TextView>(R.id.tvText1)!!
        assertTrue(stub.waitFor { city.text.toString() == "北京市" })
        assertEquals("北京", guide.findViewById<TextView>(R.id.tvText2)!!.text.toString())
        // the guide's root is solid: its texts read over the page below
        assertEquals(255, ((city.parent as View).background as ColorDrawable).alpha)

        guide.findViewById<View>(R.id.vConfirm2)!!.performClick()
        val picker = shadowOf(page).nextStartedActivity
        assertEquals(LySearchWeatherSelectCityActivity::class.java.name, picker.component!!.className)
        assertEquals("c11", picker.getStringExtra("provinceAreaCode"))

        val choice: Activity = Robolectric.buildActivity(LySearchWeatherSelectCityActivity::class.java, picker).setup().get()
        fun area(v: View, name: String): View? = if (v.id == R.id.tvItemAreaName && (v as TextView).text.toString() == name) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { area(g.getChildAt(it), name) } }
        for (name in listOf("北京市", "东城区")) {
            assertTrue(name, stub.waitFor { area(choice.window.decorView, name) != null })
            // a row is one line high: the fourth district is on the first screen
            if (name == "东城区") assertTrue(area(choice.window.decorView, "海淀区")?.getGlobalVisibleRect(android.graphics.Rect()) == true)
            Thread.sleep(850)
            area(choice.window.decorView, name)!!.performClick()
        }
        assertTrue(stub.waitFor { cities.queryCityByAreaCode("c110101") != null })
        assertTrue(choice.isFinishing)
        assertTrue(page.isFinishing)
    }

    /** An area request of the picker that fails (no server reached, after its retry) closes the loading dialog. */
    @Test
    fun failedAreaRequestClosesTheLoadingDialog() {
        System.setProperty("sky.server", "http://127.0.0.1:1")
        val picker = android.content.Intent(RuntimeEnvironment.getApplication(), LySearchWeatherSelectCityActivity::class.java)
            .putExtra("provinceAreaCode", "c11")
        Robolectric.buildActivity(LySearchWeatherSelectCityActivity::class.java, picker).setup()
        assertTrue(stub.waitFor { ShadowDialog.getLatestDialog() is com.component.modifycity.dialog.LyRequestDataLoadingDialog })
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading.isShowing)
        assertTrue(stub.waitFor { !loading.isShowing })
    }
}
