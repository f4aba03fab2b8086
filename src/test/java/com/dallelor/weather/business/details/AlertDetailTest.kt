package com.dallelor.weather.business.details

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.cyberia.sky.R
import com.dallelor.weather.business.alertDetail.mvp.ui.activity.LyAlertWarnDetailActivity
import com.google.gson.JsonParser
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The warning page of a city (as a warning push opens it) fetches the city's warnings and shows one tab each. */
@RunWith(RobolectricTestRunner::class)
class AlertDetailTest : DetailsTestBase() {

    @Test
    fun theCitysWarningsOpenAsTabs() {
        val alert = JsonParser.parseString(File("stubs/server/data/weather/c1101.json").readText()).asJsonObject["alerts"].asJsonArray[0].asJsonObject
        val intent = Intent(app, LyAlertWarnDetailActivity::class.java).putExtra("from", 2).putExtra("areaCode", "c1101")
            .putExtra("currentAlertId", alert["id"].asString)
        val page = Robolectric.buildActivity(LyAlertWarnDetailActivity::class.java, intent).setup().get()
        assertTrue(stub.waitFor { page.supportFragmentManager.fragments.isNotEmpty() })
        assertEquals(1, page.warnFragmentPagerAdapter.count)
        assertTrue(stub.waitFor { page.findViewById<TextView>(R.id.etv_alert_warn_detail_content)?.text?.toString() == alert["description"].asString })
        // the back button draws a solid shape (an image view with no image)
        val back = page.findViewById<View>(R.id.iv_alert_warn_detail_back)!!
        assertTrue(back.width > 0 && back.height > 0 && back.background != null)
    }
}
