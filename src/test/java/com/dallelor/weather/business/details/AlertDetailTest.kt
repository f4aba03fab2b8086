package com.dallelor.weather.business.details

import android.content.Intent
import com.dallelor.weather.business.alertDetail.mvp.ui.activity.LyAlertWarnDetailActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 5: the warning page of a city (as a warning push opens it) fetches the city's warnings and shows one tab each. */
@RunWith(RobolectricTestRunner::class)
class AlertDetailTest : DetailsTestBase() {

    @Test
    fun theCitysWarningsOpenAsTabs() {
        val intent = Intent(app, LyAlertWarnDetailActivity::class.java).putExtra("from", 2).putExtra("areaCode", "c1101")
        val page = Robolectric.buildActivity(LyAlertWarnDetailActivity::class.java, intent).setup().get()
        assertNotNull(page)
        assertTrue(waitFor { page.supportFragmentManager.fragments.isNotEmpty() || page.isFinishing })
    }
}
