package com.component.modifycity

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.comm.common_sdk.config.bean.TsSwitchEntity
import com.component.modifycity.widget.LySearchWeatherSelectCityActivity
import com.cyberia.sky.R
import com.cyberia.sky.StubServerRule
import com.dallelor.weather.plugs.LySettingTabDelegateService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.ConfigHolder

/**
 * Job 5 of issue 9: when locating fails and no city is followed, home asks the city editor for the location guide
 * (switch `aoacip` on): the IP location (GET /weatapi/pos/io) names the caller's city, and "好的" without location
 * permission opens the area picker of that province.
 */
@RunWith(RobolectricTestRunner::class)
class LocationGuideTest {
    @get:Rule
    val stub = StubServerRule()
    private val config = ConfigHolder.getInstance().switchEntity

    @After
    fun restoreConfig() {
        ConfigHolder.getInstance().switchEntity = config
    }

    @Test
    fun guideShowsTheCityOfTheAddress() {
        ConfigHolder.getInstance().switchEntity = TsSwitchEntity().apply { aoacip = 1 }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        LySettingTabDelegateService.instance.checkLocationAndNavigate(activity, false)
        val guide = ShadowDialog.getLatestDialog()
        val city = guide.findViewById<TextView>(R.id.tvText1)!!
        assertTrue(stub.waitFor { city.text.toString() == "北京市" })
        assertEquals("北京", guide.findViewById<TextView>(R.id.tvText2)!!.text.toString())

        guide.findViewById<View>(R.id.vConfirm2)!!.performClick()
        val picker = shadowOf(activity).nextStartedActivity
        assertEquals(LySearchWeatherSelectCityActivity::class.java.name, picker.component!!.className)
        assertEquals("c1101", picker.getStringExtra("provinceAreaCode"))
    }
}
