package com.dallelor.weather.business.details

import androidx.recyclerview.widget.RecyclerView
import com.cyberia.sky.R
import com.module.fortyfivedays.mvp.ui.activity.LyFortyFiveDaysActivity
import com.service.fortyfive.FortyFiveDaysService
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ServiceLocator

/** Job 3: the 45-day service opens the 45-day page: calendar, rain days, temperature trend rows from the sample data. */
@RunWith(RobolectricTestRunner::class)
class FortyFiveDaysTest : DetailsTestBase() {

    @Test
    fun theServiceOpensThePageWithItsRows() {
        ServiceLocator.getInstance().getService<FortyFiveDaysService>(FortyFiveDaysService::class.java)!!.openFortyFiveDays(app, "test")
        val page = startedPage<LyFortyFiveDaysActivity>()
        val list = page.findViewById<RecyclerView>(R.id.weather_recyclerview)!!
        // calendar, ad, rain, ad, temperature, bottom
        assertTrue(waitFor { (list.adapter?.itemCount ?: 0) >= 5 })
    }
}
