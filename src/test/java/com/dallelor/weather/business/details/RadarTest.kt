package com.dallelor.weather.business.details

import android.view.View
import android.widget.RadioButton
import com.cyberia.sky.R
import com.module.meteorogram.activity.LyWeatherGraphicActivity
import com.service.graphic.WeatherGraphicService
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ServiceLocator

/** The weather-map service opens the radar page on the layer asked for. */
@RunWith(RobolectricTestRunner::class)
// LyMainApp (the manifest's) is not in the build yet: its MVPArms base application starts the pages
@Config(application = com.jess.arms.base.BaseApplication::class)
class RadarTest : DetailsTestBase() {

    @Test
    fun theServiceOpensTheTemperatureLayer() {
        ServiceLocator.getInstance().getService<WeatherGraphicService>(WeatherGraphicService::class.java)!!.setCheckedItem(host, "checked_temp")
        val page = startedPage<LyWeatherGraphicActivity>()
        assertTrue(page.findViewById<RadioButton>(R.id.weather_graphic_radio_wendu)!!.isChecked)
        // refresh, location, zoom in and out draw a solid shape each (image views with no image)
        for (id in listOf(R.id.weather_graphic_refresh, R.id.weather_graphic_location, R.id.weather_graphic_plus, R.id.weather_graphic_minus)) {
            val button = page.findViewById<View>(id)!!
            assertTrue(button.width > 0 && button.height > 0 && button.background != null)
        }
    }
}
