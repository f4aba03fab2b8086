/*
 * Hosts LyWeather15DetailFragment in ly_activity_weather15_detail and passes it the launching
 * intent's extras. The KEY_ constants name those extras, which the fragment reads.
 */
package com.dallelor.weather.business.weatherdetail.mvp.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cyberia.sky.R

/** Holds LyWeather15DetailFragment: one day's weather of a city, opened by DayDetailNavigator. */
class LyWeather15DetailActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ly_activity_weather15_detail)
        // After a recreation, the fragment manager restores the earlier fragment, which keeps its
        // arguments, so one is added only on first creation.
        if (savedInstanceState == null) {
            val fragment = LyWeather15DetailFragment().apply { arguments = intent.extras }
            supportFragmentManager.beginTransaction().replace(R.id.fl_weather_detail_container, fragment).commitNow()
        }
    }

    companion object {
        const val KEY_AREA_CODE = "areaCode"
        const val KEY_CITY_NAME = "cityName"
        const val KEY_DATE = "date"
    }
}
