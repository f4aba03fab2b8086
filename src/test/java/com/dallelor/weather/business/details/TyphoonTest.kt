package com.dallelor.weather.business.details

import android.view.View
import android.widget.TextView
import com.cyberia.sky.R
import com.dallelor.weather.business.typhoon.mvp.ui.activity.LyTyphoonDetailActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.DayDetailNavigator

/** Job 6: the typhoon icon opens the typhoon page; it shows the typhoons of the city's weather data or says there is none. */
@RunWith(RobolectricTestRunner::class)
class TyphoonTest : DetailsTestBase() {

    @Test
    fun theTyphoonPageOpens() {
        DayDetailNavigator.navigate(host)
        val page = startedPage<LyTyphoonDetailActivity>()
        assertTrue(stub.waitFor { page.mTyphoonPublishTv.text.isNotEmpty() })
        val text = page.mTyphoonPublishTv.text.toString()
        assertTrue(text == page.getString(R.string.details_typhoon_none) || page.info_view.visibility == View.VISIBLE)
    }
}
