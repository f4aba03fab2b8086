package com.dallelor.weather.main.vpfragment

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cyberia.sky.R
import com.component.modifycity.service.LyDBSubDelegateService
import com.cyberia.sky.StubServerRule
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

/**
 * Job 1 of issue 7: the home page has a page per followed city with the server's weather cards; swiping shows the
 * next city. (Hosted alone: the main screen's home tab needs LyFragmentDelegateImpl, which waits for LyVoiceDetailFragment.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HomePageTest {
    @get:Rule
    val stub = StubServerRule()

    private fun city(code: String, name: String, time: Long) = AttentionCityEntity().apply {
        areaCode = code
        cityName = name
        attentionTime = time
        isDefault = if (time == 1L) 1 else 0
    }

    @Test
    fun eachFollowedCityHasItsPageWithTheServersWeather() {
        // the database outlives a test in this JVM: start from no followed city
        CityDbHelper.getInstance().queryAttentionCitys()?.forEach { LyDBSubDelegateService.getInstance().deleteCity(it) }
        CityDbHelper.getInstance().updateAttentionCitys(listOf(city("c1101", "北京市", 1), city("c3101", "上海市", 2)))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val home = LyHomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        val pager = home.requireView().findViewById<LyCustomerViewPager2>(R.id.home_weather_viewpager)!!
        val title = home.requireView().findViewById<TextView>(R.id.weather_main_newstitle_top)!!
        fun cards(name: String) = home.childFragmentManager.fragments.filterIsInstance<LyWeatherFragment>()
            .firstOrNull { (it.arguments?.getSerializable("city") as AttentionCityEntity).cityName == name }
            ?.view?.findViewById<RecyclerView>(R.id.weather_recyclerview)?.adapter?.itemCount ?: 0

        assertEquals(2, pager.getAdapter()!!.itemCount)
        assertTrue(stub.waitFor { cards("北京市") > 1 })
        assertEquals("北京市", title.text.toString())

        pager.setCurrentItem(1, false)
        assertTrue(stub.waitFor { cards("上海市") > 1 && title.text.toString() == "上海市" })
    }
}
