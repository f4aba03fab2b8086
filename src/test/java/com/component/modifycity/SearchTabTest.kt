package com.component.modifycity

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.component.modifycity.adapters.LySearchWeatherAdapter
import com.component.modifycity.service.LyDBSubDelegateService
import com.component.modifycity.widget.LySearchWeatherFragment
import com.cyberia.sky.R
import com.cyberia.sky.StubServerRule
import com.dallelor.weather.plugs.LySettingTabDelegateService
import com.comm.common_res.entity.event.TsLocationCityChangeEvent
import com.service.dbcitys.entity.AttentionCityEntity
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import unnamed.ConfigCallback
import unnamed.ConfigManager
import unnamed.LbsCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The search tab shows the followed cities that home hands it through the
 * setting-tab service; deleting the located default city asks first, then the other city becomes
 * default, the city services (/weatherModule/moduleImplPath) clear the position and tell home the
 * new city, and the location row comes back; the config adds the nearby-areas and weather-list rows; the step-by-step picker walks province, city and
 * district on the stand-in server and follows the district.
 */
@RunWith(RobolectricTestRunner::class)
class SearchTabTest {
    @get:Rule
    val stub = StubServerRule()
    private val homeCity = mutableListOf<String>()

    @Subscriber
    fun onCityChange(event: TsLocationCityChangeEvent) {
        homeCity.add(event.areaCode)
    }

    private fun city(code: String, name: String, located: Int, time: Long) = AttentionCityEntity().apply {
        areaCode = code; cityName = name; isPosition = located; isDefault = located; attentionTime = time
    }

    /** Clicks [id] in row [pos] of [list] once the row is laid out, past the click guard's window. */
    private fun click(list: RecyclerView, pos: Int, id: Int) {
        assertTrue(stub.waitFor { list.findViewHolderForAdapterPosition(pos) != null })
        Thread.sleep(850)
        list.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<View>(id)!!.performClick()
    }

    /** Home hands the tab its two followed cities (as LyHomeFragment does after loading them); 编辑城市, then the first row's delete. The list of 我的. */
    private fun deleteTheFirstOfMyCities(tab: LySearchWeatherFragment): RecyclerView {
        LySettingTabDelegateService.instance.updateLeftDrawerUI(LyDBSubDelegateService.getInstance().queryAllAttentionCitys())
        val mine = tab.myCityHolder!!.mBinding.attentionRcl!!
        assertTrue(stub.waitFor { mine.adapter?.itemCount == 2 })
        Thread.sleep(850)
        tab.myCityHolder!!.mBinding.ecEditBtn!!.performClick()
        click(mine, 0, R.id.tvDelete)
        return mine
    }

    @Test
    fun citiesDeleteAskedAndStepPickerFollowsADistrict() {
        val cities = LyDBSubDelegateService.getInstance()
        cities.queryAllAttentionCitys()?.forEach { cities.deleteCity(it) }
        cities.insertCity(city("c310115", "浦东新区", 1, 1))
        cities.insertCity(city("c1101", "北京市", 0, 2))
        LbsCache.saveLat("31.22")
        EventBus.getDefault().register(this)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // the switch config, as the app fetches it at start
        var config = false
        ConfigManager.getInstance().requestConfig(activity, object : ConfigCallback {
            override fun onConfigSuccess() { config = true }
            override fun onConfigFailed(httpCode: Int) {}
        })
        assertTrue(stub.waitFor { config })
        val tab = LySearchWeatherFragment()
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, tab).commitNow()
        val list = tab.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        assertTrue(stub.waitFor { tab.myCityHolder != null })
        // the search box, 我的, the location entry and 添加城市 show and take a finger
        val mineRow = tab.myCityHolder!!.mBinding
        for (v in listOf<View>(tab.requireView().findViewById(R.id.v_search)!!, tab.requireView().findViewById(R.id.weather_main_mine)!!, mineRow.rlTopLocationRoot!!, mineRow.rlAddMore!!)) {
            assertTrue(stub.waitFor { v.width > 0 && v.height > 0 })
        }
        // the config's switches add the nearby-areas and weather-list rows after the city rows
        assertTrue(stub.waitFor { tab.dataList.map { it.viewType }.containsAll(listOf(1, 2, 3, 4)) })

        val mine = deleteTheFirstOfMyCities(tab)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes)!!.performClick()
        val left = cities.queryAllAttentionCitys()
        assertEquals(listOf("c1101"), left.map { it.areaCode })
        assertTrue(left[0].isDefaultCity)
        assertEquals("", LbsCache.lat)
        assertEquals(listOf("c1101"), homeCity)
        EventBus.getDefault().unregister(this)
        assertEquals(2, mine.adapter!!.itemCount) // the location row and 北京市

        // the picker: 上海 -> 上海市 -> 黄浦区 (no streets: followed)
        list.scrollToPosition(2)
        assertTrue(stub.waitFor { (list.adapter as LySearchWeatherAdapter).cityHolder != null })
        val picker = (list.adapter as LySearchWeatherAdapter).cityHolder!!.binding.recyclerView!!
        for (name in listOf("上海", "上海市", "黄浦区")) {
            assertTrue(name, stub.waitFor { picker.adapter!!.itemCount > 0 && (0 until picker.adapter!!.itemCount).any { (picker.adapter as com.component.modifycity.adapters.LySearchWeatherMyCityListAdapter).getItem(it)?.areaName == name } })
            val pos = (0 until picker.adapter!!.itemCount).first { (picker.adapter as com.component.modifycity.adapters.LySearchWeatherMyCityListAdapter).getItem(it)?.areaName == name }
            click(picker, pos, R.id.tvItemAreaName)
            // the picker's back button (返回) is seen with its word
            val back = (list.adapter as LySearchWeatherAdapter).cityHolder!!.binding.stepFindBack as android.widget.TextView
            assertTrue(back.text.toString() == "返回" && stub.waitFor { back.isShown && back.width > 0 })
        }
        assertTrue(stub.waitFor { cities.queryCityByAreaCode("c310101") != null })
    }

    /** Deleting the located city while another city is the default removes the located one; the location row takes its place. */
    @Test
    fun deletingTheLocatedCityRemovesIt() {
        val cities = LyDBSubDelegateService.getInstance()
        cities.queryAllAttentionCitys()?.forEach { cities.deleteCity(it) }
        cities.insertCity(city("c310115", "浦东新区", 1, 1).apply { isDefault = 0 })
        cities.insertCity(city("c1101", "北京市", 0, 2).apply { isDefault = 1 })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = LySearchWeatherFragment()
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, tab).commitNow()
        assertTrue(stub.waitFor { tab.myCityHolder != null })
        deleteTheFirstOfMyCities(tab)
        assertEquals(listOf("c1101"), cities.queryAllAttentionCitys().map { it.areaCode })
        // the location row and 北京市
        assertEquals(listOf(null, "c1101"), tab.myCityHolder!!.attentionCityWeatherModels!!.map { it.areaCode })
    }
}
