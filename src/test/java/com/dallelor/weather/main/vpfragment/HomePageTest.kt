package com.dallelor.weather.main.vpfragment

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyberia.sky.R
import com.cyberia.sky.StubServerRule
import com.dallelor.main.main.activity.LyMainActivity
import com.dallelor.weather.main.fragment.mvp.ui.fragment.LyWeatherFragment
import com.dallelor.weather.widget.viewpager2.LyCustomerViewPager2
import com.service.dbcitys.entity.AttentionCityEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.CityDbHelper

/** Job 1 of issue 7: the home tab has a page per followed city with the server's weather; swiping shows the next city. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HomePageTest {
    @get:Rule
    val stub = StubServerRule()

    private fun city(code: String, name: String, time: Long) = AttentionCityEntity().apply {
        areaCode = code
        cityName = name
        district = name
        attentionTime = time
        isDefault = if (time == 1L) 1 else 0
    }

    @Test
    fun eachFollowedCityHasItsPageWithTheServersWeather() {
        CityDbHelper.getInstance().updateAttentionCitys(listOf(city("c1101", "北京市", 1), city("c3101", "上海市", 2)))
        val main = Robolectric.buildActivity(LyMainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.fragments.filterIsInstance<LyHomeFragment>().single()
        val pager = home.requireView().findViewById<LyCustomerViewPager2>(R.id.home_weather_viewpager)
        val title = home.requireView().findViewById<TextView>(R.id.weather_main_newstitle_top)
        fun cards(i: Int) = home.childFragmentManager.fragments.filterIsInstance<LyWeatherFragment>()
            .firstOrNull { it.arguments?.getSerializable("city").let { c -> (c as AttentionCityEntity).cityName } == listOf("北京市", "上海市")[i] }
            ?.view?.findViewById<RecyclerView>(R.id.weather_recyclerview)?.adapter?.itemCount ?: 0

        assertTrue(stub.waitFor { cards(0) > 1 })
        assertEquals("北京市", title.text.toString())

        pager.setCurrentItem(1, false)
        assertTrue(stub.waitFor { cards(1) > 1 })
        assertEquals("上海市", title.text.toString())
    }
}
