/*
 * Hosts the air quality fragment and passes the intent's extras to it unchanged as arguments.
 * launch adds no extras, so the fragment falls back to the cached city.
 */
package com.dallelor.weather.business.airquality.mvp.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyberia.sky.R
import com.dallelor.weather.business.airquality.mvp.ui.fragment.LyAirQualityFragment

/** The air quality page: holds LyAirQualityFragment for the city of the intent (else the current city). */
@Route(path = "/app/AirQualityActivity")
class LyAirQualityActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ly_activity_air_quality)
        // Only on a fresh start; after recreation the fragment manager restores the existing
        // fragment.
        if (savedInstanceState == null) {
            val fragment = LyAirQualityFragment().apply { arguments = intent.extras }
            supportFragmentManager.beginTransaction().replace(R.id.fl_air_quality_container, fragment).commitNow()
        }
    }

    companion object {
        @JvmStatic
        fun launch(context: Context) {
            val intent = Intent(context, LyAirQualityActivity::class.java)
            // A non-Activity context has no task to join, so startActivity needs NEW_TASK.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
