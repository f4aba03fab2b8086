package com.dallelor.weather.main

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.comm.common_res.entity.TsCommItemBean
import com.cyberia.sky.R
import com.cyberia.sky.StubServerRule
import com.dallelor.weather.main.adapter.LyMultiTypeAdapter
import com.dallelor.weather.main.bean.item.LyHomeItemBean
import com.dallelor.weather.main.fragment.mvvm.bean.LyResponseData
import com.dallelor.weather.main.fragment.mvvm.vm.LyWeatherModel
import com.service.dbcitys.entity.AttentionCityEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.HolderCallback
import kotlin.math.roundToInt

/** Issue 7, the home list's cards (job 3): the city page's list from the stand-in server, bound by LyMultiTypeAdapter's holders. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HomeCardsTest {
    @get:Rule
    val stub = StubServerRule()

    @Test
    fun cardsShowTheCitysWeather() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = Fragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val model = LyWeatherModel(activity.application)
        val answers = ArrayList<LyResponseData?>()
        model.responseData.observeForever { answers.add(it) }
        model.requestData(activity, AttentionCityEntity().apply { areaCode = "c1101"; cityName = "北京市"; district = "北京市" })
        assertTrue(stub.waitFor(20_000) { answers.any { it?.isCacheData == false } })
        val list = answers.last { it?.isCacheData == false }!!.list!!

        val adapter = LyMultiTypeAdapter(page, object : HolderCallback {})
        val recycler = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(recycler)
        adapter.setData(list)
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 20000)

        // every card of the list got its own holder (the ad rows a place holder)
        val types = list.filterIsInstance<TsCommItemBean>().map { it.viewType }.toSet()
        assertTrue(types.containsAll(listOf(400, 401, 403, 405)))
        val top = list.filterIsInstance<LyHomeItemBean>().single()
        val temp = recycler.getChildAt(adapter.getPosition(400)).findViewById<TextView>(R.id.home_item_realtime_temp)
        assertEquals(top.realTime!!.temperature.roundToInt().toString() + "°", temp!!.text.toString())
    }
}
