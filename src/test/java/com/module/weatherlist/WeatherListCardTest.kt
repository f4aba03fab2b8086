/*
 * Checks the ranking card that WeatherListService builds, through a ServiceLocator that is set up
 * before each test. The home area code is cached first, and the card is then attached to an
 * activity. Its rows container is read twice: once for the default temperature tab, and again
 * after tapping the air tab and clearing the rows. A degree sign is what tells temperature rows
 * from air rows.
 */
package com.module.weatherlist

import com.cyberia.sky.StubServerRule
import org.junit.Rule
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.cyberia.sky.R
import com.jess.arms.base.BaseApplication
import com.service.weatherlist.WeatherListService
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.ServiceLocator

/** The card of WeatherListService (/weatherlist/server) shows the temperature ranking, then the air ranking. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, sdk = [35])
class WeatherListCardTest {
    @get:Rule
    val stub = StubServerRule()

    @Before
    fun setUp() {
        ServiceLocator.init(RuntimeEnvironment.getApplication())
    }

    /**
     * Polls until the card has added at least one row, then reads each row's text; the cast fails
     * unless every child is a TextView.
     */
    private fun rowsOf(rows: LinearLayout): List<String> {
        stub.waitFor { rows.childCount > 0 }
        return (0 until rows.childCount).map { (rows.getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun cardShowsBothRankings() {
        // The code is cached before the card is created, so the card ranks this home area.
        unnamed.CachedAppSettings.getInstance().setCachedAreaCode("c110101") // home shows 东城区, a district of 北京市
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val service = ServiceLocator.getInstance().getService(WeatherListService::class.java)!!
        val card = service.createWeatherListView(activity)!!
        activity.setContentView(card)
        val rows = card.findViewById<LinearLayout>(R.id.ll_rank_rows)!!
        val temp = rowsOf(rows)
        // Needs at least two rows, with the first one starting with rank 1 and showing a degree
        // sign.
        assertTrue(temp.toString(), temp.size >= 2 && temp[0].startsWith("1") && temp[0].contains("°"))
        card.findViewById<TextView>(R.id.tv_rank_tab_aqi)!!.performClick()
        // Clearing the rows makes rowsOf wait for the air tab's new rows instead of returning the
        // temperature rows at once.
        rows.removeAllViews()
        val air = rowsOf(rows)
        // The air ranking must have as many rows as the temperature ranking, and none of its rows
        // may carry a degree sign.
        assertTrue(air.toString(), air.size == temp.size && air.none { it.contains("°") })
        // the home city's place: a district is ranked as its city
        assertTrue(card.findViewById<TextView>(R.id.tv_rank_mine)!!.text.startsWith("北京市"))
    }
}
