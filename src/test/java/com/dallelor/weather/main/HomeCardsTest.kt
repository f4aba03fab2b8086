package com.dallelor.weather.main

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.component.modifycity.service.LyDBSubDelegateService
import com.cyberia.sky.R
import com.cyberia.sky.StubServerRule
import com.dallelor.weather.business.airquality.mvp.ui.activity.LyAirQualityActivity
import com.dallelor.weather.business.alertDetail.mvp.ui.activity.LyAlertWarnDetailActivity
import com.dallelor.weather.business.weatherdetail.mvp.ui.activity.LyWeather15DetailActivity
import com.dallelor.weather.databinding.LyItemHome45dayWeatherNewBinding
import com.dallelor.weather.main.bean.item.LyHomeDay45ItemBeanNew
import com.dallelor.weather.main.bean.item.LyHomeItemBean
import com.dallelor.weather.main.bean.item.LyHomeSurroundingBean
import com.dallelor.weather.main.fragment.mvp.ui.fragment.LyWeatherFragment
import com.dallelor.weather.main.holder.item.LyHomeDay45ItemHolderNew
import com.dallelor.weather.main.vpfragment.LyHomeFragment
import com.module.livinindex.activity.LyLifeindexDetailActivity
import com.module.fortyfivedays.mvp.ui.activity.LyFortyFiveDaysActivity
import com.module.meteorogram.activity.LyWeatherGraphicActivity
import com.service.dbcitys.entity.AttentionCityEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.CityDbHelper
import kotlin.math.roundToInt

/** The home list's cards: a city page's cards from the stand-in server, each tap opening its target. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HomeCardsTest {
    @get:Rule
    val stub = StubServerRule()

    @Test
    fun eachCardOpensItsTarget() {
        CityDbHelper.getInstance().queryAttentionCitys()?.forEach { LyDBSubDelegateService.getInstance().deleteCity(it) }
        CityDbHelper.getInstance().updateAttentionCitys(listOf(AttentionCityEntity().apply { areaCode = "c1101"; cityName = "北京市"; attentionTime = 1; isDefault = 1 }))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // the switch config decides which cards the list has (the main screen loads it at start)
        assertTrue(stub.switchConfig(activity))
        val home = LyHomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        fun page() = home.childFragmentManager.fragments.filterIsInstance<LyWeatherFragment>().firstOrNull()
        assertTrue(stub.waitFor(20_000) { (page()?.mMultiTypeAdapter?.getPosition(21) ?: -1) > 0 })
        val page = page()!!
        val adapter = page.mMultiTypeAdapter!!
        val list = page.getRecyclerView()!!

        fun card(viewType: Int): View {
            list.scrollToPosition(adapter.getPosition(viewType))
            stub.waitFor(300) { false }
            return list.findViewHolderForAdapterPosition(adapter.getPosition(viewType))!!.itemView
        }
        /** The first shown view (of that id) that takes taps: a card's warning rows repeat some ids of the card. */
        fun firstClickable(v: View, id: Int = View.NO_ID): View? = if (v.hasOnClickListeners() && v.isShown && (id == View.NO_ID || v.id == id)) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { firstClickable(g.getChildAt(it), id) } }
        fun textsOf(v: View): List<String> = if (v is TextView) listOf(v.text.toString())
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { textsOf(g.getChildAt(it)) } } ?: emptyList()
        fun tap(view: View?): String? {
            Thread.sleep(900) // the app's click guard drops a second tap within 800 ms
            view!!.performClick()
            stub.waitFor(300) { false }
            return shadowOf(activity).nextStartedActivity?.component?.className
        }

        // the alert banner's icon shows (a size and its colour) while no image is loaded
        val alert = card(400).findViewById<View>(R.id.ivIcon)!!
        assertTrue(alert.width > 0 && alert.height > 0)
        assertEquals(LyAlertWarnDetailActivity::class.java.name, tap(alert))
        // the minute-rain bar comes with its own request
        assertTrue(stub.waitFor { firstClickable(card(400), R.id.rl_water_entity) != null })
        assertEquals(LyWeatherGraphicActivity::class.java.name, tap(firstClickable(card(400), R.id.rl_water_entity)))
        // the 2-day card's tomorrow: a tap on its texts reaches the frame that takes it (it was an empty 0x0 frame)
        val tomorrow = generateSequence(card(405).findViewById<View>(R.id.tomorrow_temp)) { it.parent as? View }.first { it.hasOnClickListeners() }
        assertTrue(tomorrow.id == R.id.tomorrow_clyt && tomorrow.width > 0 && tomorrow.height > 0)
        assertEquals(LyWeather15DetailActivity::class.java.name, tap(tomorrow))
        assertEquals(LyWeather15DetailActivity::class.java.name, tap(card(403).findViewById(R.id.rlRoot)))
        assertEquals(LyAirQualityActivity::class.java.name, tap(firstClickable(card(404))))
        assertEquals(LyFortyFiveDaysActivity::class.java.name, tap(firstClickable(card(21))))
        // the cards the model builds besides: 3 days (a day -> its detail), the weather chart (after the storage
        // question -> the chart page), the living indexes (an index -> its detail), the nearby areas (their weather)
        assertEquals(LyWeather15DetailActivity::class.java.name, tap(firstClickable(card(15))))
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        assertTrue(stub.waitFor { card(16).findViewById<View>(R.id.weather_graphic_tab_view) != null })
        // the chart's tap view shows its word
        val chartTap = card(16).findViewById<TextView>(R.id.weather_graphic_tab_view)!!
        assertTrue(chartTap.width > 0 && chartTap.text.toString() == "详情")
        assertEquals(LyWeatherGraphicActivity::class.java.name, tap(chartTap))
        // a tap on an index's name reaches the view that takes it
        val cold = ArrayList<View>().also { card(407).findViewsWithText(it, "感冒", View.FIND_VIEWS_WITH_TEXT) }.first()
        assertEquals(LyLifeindexDetailActivity::class.java.name, tap(generateSequence(cold) { it.parent as? View }.first { it.hasOnClickListeners() }))
        assertTrue(stub.waitFor { !(adapter.getData()[adapter.getPosition(22)] as LyHomeSurroundingBean).surroundingList.isNullOrEmpty() })
        val nearby = (adapter.getData()[adapter.getPosition(22)] as LyHomeSurroundingBean).surroundingList!!
        assertTrue(textsOf(card(22)).contains(nearby[0].areaName))

        // the top card fills its texts at most once in 800 ms (the cache's and the server's answers come closer here):
        // a later fetch fills them, and a tap on it opens the day's detail
        Thread.sleep(900)
        val first = adapter.getData()[0]
        page.autoRefresh()
        assertTrue(stub.waitFor { adapter.getData()[0] !== first })
        val top = adapter.getData().filterIsInstance<LyHomeItemBean>().single()
        assertEquals(top.realTime!!.temperature.roundToInt().toString() + "°", card(400).findViewById<TextView>(R.id.home_item_realtime_temp)!!.text.toString())
        // the pressure with its "hPa" once
        val texts = textsOf(card(400))
        assertTrue(texts.toString(), texts.any { Regex(".*气压 \\d+hPa\\s*").matches(it) })
        assertEquals(LyWeather15DetailActivity::class.java.name, tap(card(400).findViewById(R.id.cv_top)))
        // dates as the cards show them: the 15-day row's days as "12/16", the 24-hour card's hours each its own ("09-10时")
        val days = textsOf(card(403))
        assertTrue(days.toString(), days.any { Regex("\\d\\d/\\d\\d").matches(it) })
        // the wind as the level the 15-day and 24-hour rows show ("3级"), not the server's speed
        for (winds in listOf(days, textsOf(card(401)))) assertTrue(winds.toString(), winds.any { Regex("\\d+级").matches(it) })
        val hours = textsOf(card(401)).filter { Regex("\\d\\d-\\d\\d时").matches(it) }
        assertTrue(hours.toString(), hours.distinct().size > 1)
    }

    /** The 45-day card of an answer with no days shows without its rain or snow animation. */
    @Test
    fun fortyFiveDayCardWithNoDays() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, null).commitNow()
        val binding = LyItemHome45dayWeatherNewBinding.inflate(activity.layoutInflater)
        LyHomeDay45ItemHolderNew(binding, fragment).bindData(LyHomeDay45ItemBeanNew().apply { day45List = ArrayList() }, emptyList())
        assertEquals(View.GONE, binding.lottieView.visibility)
    }
}
