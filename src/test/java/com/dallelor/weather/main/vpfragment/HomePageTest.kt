package com.dallelor.weather.main.vpfragment

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.cyberia.sky.R
import com.component.modifycity.service.LyDBSubDelegateService
import com.component.modifycity.widget.LySettingActivity
import com.cyberia.sky.StubServerRule
import com.dallelor.weather.main.fragment.mvp.ui.fragment.LyWeatherFragment
import com.dallelor.weather.main.fragment.mvvm.vm.LyWeatherModel
import com.dallelor.weather.widget.viewpager2.LyCustomerViewPager2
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
import org.robolectric.shadows.ShadowDialog
import unnamed.CityDbHelper

/**
 * The home page has a page per followed city with the server's weather cards, the title names the
 * city (the located one with its mark), swiping shows the next city, pulling the list down fetches again, "mine"
 * opens the settings, share asks for storage first. (Hosted alone on a plain activity, so that the test sets the
 * followed cities; the main screen builds home among all its tabs, as docs/steps-home.txt shows.)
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
        isPosition = if (time == 1L) 1 else 0
    }

    /** Home with 北京市 and 上海市 followed. The database outlives a test in this JVM: it starts from no followed city. */
    private fun homeOfBeijingAndShanghai(): LyHomeFragment {
        CityDbHelper.getInstance().queryAttentionCitys()?.forEach { LyDBSubDelegateService.getInstance().deleteCity(it) }
        CityDbHelper.getInstance().updateAttentionCitys(listOf(city("c1101", "北京市", 1), city("c3101", "上海市", 2)))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val home = LyHomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        return home
    }

    /** A finger drawn across 40% of the view's width to the left, in steps of a frame (as the start command's swipe). */
    private fun dragLeft(v: View) {
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val x = at[0] + v.width / 2f
        val y = at[1] + v.height / 2f
        val t = SystemClock.uptimeMillis()
        v.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        for (i in 1..10) v.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t + 16L * i, MotionEvent.ACTION_MOVE, x - 0.04f * i * v.width, y, 0))
        v.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, x - 0.4f * v.width, y, 0))
    }

    @Test
    fun eachFollowedCityHasItsPageWithTheServersWeather() {
        val home = homeOfBeijingAndShanghai()
        val pager = home.requireView().findViewById<LyCustomerViewPager2>(R.id.home_weather_viewpager)!!
        val title = home.requireView().findViewById<TextView>(R.id.weather_main_newstitle_top)!!
        val located = home.requireView().findViewById<View>(R.id.location_icon)!!
        fun page(name: String) = home.childFragmentManager.fragments.filterIsInstance<LyWeatherFragment>()
            .firstOrNull { (it.arguments?.getSerializable("city") as AttentionCityEntity).cityName == name }
        fun cards(name: String) = page(name)?.mMultiTypeAdapter?.getData() ?: emptyList()
        fun fetched(name: String) = page(name)?.let { ViewModelProvider(it).get(LyWeatherModel::class.java).responseData.value }
            ?.takeIf { !it.isCacheData }

        assertEquals(2, pager.getAdapter()!!.itemCount)
        assertTrue(stub.waitFor { cards("北京市").size > 1 })
        // the top card shows the server's reading without a pull (a cache fill just before took its one fill)
        assertTrue(stub.waitFor { page("北京市")?.view?.findViewById<TextView>(R.id.home_item_realtime_temp)?.text?.isNotEmpty() == true })
        assertEquals("北京市", title.text.toString())
        assertEquals(View.VISIBLE, located.visibility)

        // the 24-hour and 15-day rows: each entry has its own width, and a drag to the left on the row shows
        // its later entries while the page stays on the city; a drag elsewhere on the page turns to the next city
        val beijing = page("北京市")!!.view!!.findViewById<RecyclerView>(R.id.weather_recyclerview)!!
        for ((type, id) in listOf(401 to R.id.rv24_hour, 403 to R.id.rv15_day)) {
            val position = page("北京市")!!.mMultiTypeAdapter!!.getPosition(type)
            beijing.scrollToPosition(position)
            fun row() = beijing.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<RecyclerView>(id)
            assertTrue(stub.waitFor { row()?.let { (it.adapter?.itemCount ?: 0) > 5 && it.childCount > 0 } == true })
            val row = row()!!
            assertTrue(row.getChildAt(0).width in 1 until row.width / 2)
            // each day's column shows its date, weather and curve inside the column, also after the drag
            fun daysShow() = id != R.id.rv15_day || (0 until row.childCount).map { row.getChildAt(it) }.all { day ->
                listOf(R.id.tvDate, R.id.tvWeatherDay, R.id.chartViewDay, R.id.chartViewNight).all { day.findViewById<View>(it)!!.let { v -> v.height > 0 && v.bottom <= day.height } }
            }
            assertTrue(daysShow())
            dragLeft(row)
            stub.waitFor(500) { false }
            assertTrue(row.computeHorizontalScrollOffset() > 0)
            assertTrue(daysShow())
            assertEquals(0, pager.getCurrentItem())
        }
        beijing.scrollToPosition(0)
        stub.waitFor(300) { false }
        dragLeft(beijing)
        assertTrue(stub.waitFor { pager.getCurrentItem() == 1 })
        assertTrue(stub.waitFor { cards("上海市").size > 1 && title.text.toString() == "上海市" })
        assertEquals(View.GONE, located.visibility)

        // pulling the list down past its top fetches the city's weather again: a new list of cards
        assertTrue(stub.waitFor { fetched("上海市") != null })
        val before = fetched("上海市")
        val list = page("上海市")!!.view!!.findViewById<RecyclerView>(R.id.weather_recyclerview)!!
        val t = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 100f, 900f, 0))
        assertTrue(stub.waitFor { fetched("上海市").let { it != null && it !== before } })
        assertTrue(cards("上海市").size > 1)

        home.requireView().findViewById<View>(R.id.weather_main_mine)!!.performClick()
        assertEquals(LySettingActivity::class.java.name, shadowOf(home.requireActivity()).nextStartedActivity?.component?.className)
        // share: the storage question first (then the share page)
        Thread.sleep(900)
        val dialogs = ShadowDialog.getShownDialogs().size
        home.requireView().findViewById<View>(R.id.weather_main_share)!!.performClick()
        assertTrue(stub.waitFor { ShadowDialog.getShownDialogs().size > dialogs })
    }

    /** A city deleted elsewhere that home has no page for leaves every followed city's page. */
    @Test
    fun deletingACityWithoutAPageKeepsThePages() {
        val home = homeOfBeijingAndShanghai()
        val pager = home.requireView().findViewById<LyCustomerViewPager2>(R.id.home_weather_viewpager)!!
        assertEquals(2, pager.getAdapter()!!.itemCount)
        home.deleteFragment("c4401")
        assertEquals(2, pager.getAdapter()!!.itemCount)
    }
}
