/*
 * Drives LyWeatherModel.requestData for one followed city and checks what its responseData emits.
 * Before each test a TsDBServerDelegate is registered with ServiceLocator, so the city database
 * gets the application context. The test then records every emission and waits up to 20 s for one
 * that did not come from the cache. It checks that emission's top card and the model's video data.
 */
package com.dallelor.weather.main

import com.cyberia.sky.StubServerRule
import org.junit.Rule
import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import com.dallelor.weather.main.bean.item.LyHomeItemBean
import com.dallelor.weather.main.fragment.mvvm.vm.LyWeatherModel
import com.dallelor.weather.main.fragment.mvvm.bean.LyResponseData
import android.content.Context
import com.service.dbcitys.TsDBServerDelegate
import com.service.dbcitys.entity.AttentionCityEntity
import org.robolectric.RuntimeEnvironment
import unnamed.ServiceLocator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A followed city's weather from the stand-in server, as the city page's model builds its cards. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeWeatherDataTest {
    @get:Rule
    val stub = StubServerRule()

    /** The city database's context, as the app's start gives it. */
    class AppContextDelegate : TsDBServerDelegate {
        override fun init(context: Context?) {}
        override fun initDatabase() {}
        // Returns Robolectric's application.
        override fun getAppContext(): Context = RuntimeEnvironment.getApplication()
    }

    @Before
    fun setUp() {
        // This is registered before any model is built.
        ServiceLocator.getInstance().register(AppContextDelegate())
    }

    @Test
    fun cityPageGetsTheServersWeather() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val model = LyWeatherModel(activity.application)
        val city = AttentionCityEntity().apply {
            areaCode = "c1101"
            cityName = "北京市"
            district = "北京市"
        }
        val answers = ArrayList<LyResponseData?>()
        // observeForever needs no lifecycle owner, so every emission is kept, from the cache and
        // from the server alike.
        model.responseData.observeForever { answers.add(it) }

        model.requestData(activity, city)
        // The wait's result is not asserted. If no server answer arrives, the `last` call below
        // throws instead.
        stub.waitFor(20_000) { answers.any { it?.isCacheData == false } }

        // The last server answer is used, skipping any cached page emitted before it.
        val page = answers.last { it?.isCacheData == false }!!
        assertTrue(page.isSuccess)
        val top = page.list!!.filterIsInstance<LyHomeItemBean>().single()
        assertNotNull(top.realTime)
        assertEquals("c1101", top.realTime!!.areaCode)
        // Exactly two days are expected, and the first of them must be today.
        assertEquals(2, top.day2List!!.size)
        assertTrue(top.day2List!![0].isToday())
        // the weather video, asked for before the weather, is set on the main thread (SafeRunner's block)
        assertNotNull(model.videoData.value)
    }
}
