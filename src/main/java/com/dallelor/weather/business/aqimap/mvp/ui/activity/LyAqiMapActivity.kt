/*
 * Full-screen host for the station map. launch packs the stations and coordinates with the map
 * fragment's own args builder, and onCreate passes the extras to the fragment unchanged, so both
 * ends use the same keys.
 */
package com.dallelor.weather.business.aqimap.mvp.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cyberia.sky.R
import com.dallelor.weather.business.airquality.bean.LyAqiPositionBean
import com.dallelor.weather.business.aqimap.LyAqiMapFragment

/** The nearby stations map in full screen (the enlarge button of the air quality page). */
class LyAqiMapActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ly_activity_aqi_map)
        findViewById<android.view.View>(R.id.iv_aqi_map_back)?.setOnClickListener { finish() }
        // Only on a fresh start; after recreation the restored fragment stays.
        if (savedInstanceState == null) {
            val fragment = LyAqiMapFragment().apply { arguments = intent.extras }
            supportFragmentManager.beginTransaction().replace(R.id.fl_aqi_map_container, fragment).commitNow()
        }
    }

    companion object {
        @JvmStatic
        fun launch(context: Context, list: List<LyAqiPositionBean>?, latitude: String?, longitude: String?) {
            val intent = Intent(context, LyAqiMapActivity::class.java)
            intent.putExtras(LyAqiMapFragment.args(list, latitude, longitude))
            // A context that is not an Activity needs a new task for startActivity.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
