/*
 * Opens the life-index detail page the way the delegate does it. openLivingDetail starts from a
 * plain home activity, and the intent it started is captured and used to build
 * LyLifeindexDetailActivity. Once the server's data is in, the test checks four things: three days
 * of data, three adapter items, a first day whose max temperature matches the sample weather file,
 * and a 后天 tab titled with the third day's date.
 */
package com.module.livinindex

import android.app.Activity
import com.cyberia.sky.StubServerRule
import com.jess.arms.base.BaseApplication
import com.module.livinindex.activity.LyLifeindexDetailActivity
import com.module.livinindex.holder.LyLifeDetailWeatherHolder
import com.cyberia.sky.R
import com.service.lifes.LifeIndexServerDelegate
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.CachedAppSettings
import unnamed.ServiceLocator

/** /life/server opens an index's page, which shows its days (weather row, note row, ad cell). */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, sdk = [35])
class LifeIndexDetailPageTest {
    @get:Rule
    val stub = StubServerRule()

    @Test
    fun pageShowsTheIndexOverTheDays() {
        ServiceLocator.init(RuntimeEnvironment.getApplication())
        CachedAppSettings.getInstance().setCachedAreaCode("c1101") // the home page's city
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        ServiceLocator.getInstance().getService(LifeIndexServerDelegate::class.java)!!.openLivingDetail(home, "chuanyi", "穿衣", "lifelist_page")
        val page = Robolectric.buildActivity(LyLifeindexDetailActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()

        // detailData stays null until the server answers, so the assertions below wait for it.
        stub.waitFor { page.detailData != null }
        assertEquals(3, page.detailData!!.size)
        assertEquals(3, page.mAdapterXt!!.itemCount)
        // each day comes with its weather: the first, today's of the sample data (its days repeat)
        val days = com.google.gson.JsonParser.parseString(java.io.File("stubs/server/data/weather/c1101.json").readText()).asJsonObject["days"].asJsonArray
        val first = java.time.LocalDate.parse(days[0].asJsonObject["date"].asString)
        // Picks the sample day for today in Shanghai time. The index is the number of days since
        // the file's first date, taken modulo the number of days. With a first date 10 days ago
        // and 7 days, the index is 3. floorMod also keeps a negative difference in range, so -2
        // gives 5.
        val today = days[Math.floorMod(java.time.temporal.ChronoUnit.DAYS.between(first, java.time.LocalDate.now(java.time.ZoneId.of("Asia/Shanghai"))), days.size().toLong()).toInt()].asJsonObject
        assertEquals(today["tempMax"].asInt, page.detailData!![0].maxTemperature)
        // the third day's tab, and only it, is labelled 后天 (the day after tomorrow)
        val label = ArrayList<android.view.View>()
        // The label list is cleared before each search so repeated checks do not pile up matches.
        // The condition holds once any view shows the text 后天.
        stub.waitFor { page.window.decorView.findViewsWithText(label.apply { clear() }, "后天", android.view.View.FIND_VIEWS_WITH_TEXT); label.isNotEmpty() }
        // single() fails if more than one view shows 后天. The tab is the label's parent and holds
        // the date title.
        val tab = label.single().parent as android.view.View
        // The third day's date, run through formatMonthDay, must equal the tab's title text.
        assertEquals(LyLifeDetailWeatherHolder.formatMonthDay(page.detailData!![2].date), tab.findViewById<android.widget.TextView>(R.id.tvDateTitle)!!.text.toString())
    }
}
