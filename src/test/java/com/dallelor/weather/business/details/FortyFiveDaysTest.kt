package com.dallelor.weather.business.details

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyberia.sky.R
import com.module.fortyfivedays.mvp.ui.activity.LyFortyFiveDaysActivity
import com.module.fortyfivedays.widget.LySingleLineChartView
import com.service.fortyfive.FortyFiveDaysService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ServiceLocator
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.comm.common_res.entity.D45WeatherX
import com.module.fortyfivedays.databinding.LyFortyfiveHolderItemCalendarBinding
import com.module.fortyfivedays.mvp.entity.LyCalendarSelectEvent
import com.module.fortyfivedays.mvp.holder.LyWeatherCalendarHolder
import org.robolectric.Robolectric

/**
 * The 45-day service opens the 45-day page, which asks the server for the current city's 45 days.
 * (The current city comes from the home page's weather service, not in the build yet; without it the page shows its empty state.)
 */
@RunWith(RobolectricTestRunner::class)
// LyMainApp (the manifest's) is not in the build yet: its MVPArms base application starts the pages
@Config(application = com.jess.arms.base.BaseApplication::class)
class FortyFiveDaysTest : DetailsTestBase() {

    @Test
    fun theServiceOpensThePageWithItsRows() {
        ServiceLocator.getInstance().getService<FortyFiveDaysService>(FortyFiveDaysService::class.java)!!.openFortyFiveDays(host, "test")
        val page = startedPage<LyFortyFiveDaysActivity>()
        val list = page.findViewById<RecyclerView>(R.id.weather_recyclerview)!!
        val status = page.findViewById<View>(R.id.jkStatusView)!!
        // with a city: calendar, ad, rain, ad, temperature, bottom; without one: the empty state
        assertTrue(stub.waitFor { (list.adapter?.itemCount ?: 0) >= 5 || status.visibility == View.VISIBLE })
        assertTrue(!page.isFinishing)
        // its back button is seen (it had no image and no size) and closes the page
        val back = page.findViewById<View>(R.id.image_back)!!
        assertTrue(back.width > 0 && back.height > 0 && back.background != null)
        back.performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun theTrendChartMadeInCodeDraws() {
        var lines = 0
        LySingleLineChartView(app).onDraw(object : android.graphics.Canvas() {
            override fun drawLine(startX: Float, startY: Float, stopX: Float, stopY: Float, paint: android.graphics.Paint) { lines++ }
        })
        assertTrue(lines > 0) // its middle bar
    }

    @Test
    fun aClosedPagesCalendarNoLongerHearsSelections() {
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val holder = LyWeatherCalendarHolder(LyFortyfiveHolderItemCalendarBinding.inflate(page.get().layoutInflater))
        page.get().setContentView(holder.itemView)
        val tips = holder.itemView.findViewById<TextView>(R.id.iv_left_tips)!!
        val select = { org.simple.eventbus.EventBus.getDefault().post(LyCalendarSelectEvent(
            D45WeatherX(0L, null, null, null, null, null, null, null, null, null, null, null), 0, 0)) }
        select()
        assertTrue(tips.text.endsWith("白天")) // heard while shown
        tips.text = ""
        page.pause().stop().destroy()
        select()
        assertEquals("", tips.text.toString())
    }
}
