/*
 * Runs the 4x2 widget's receiver against a local stub server to check that a refresh fills the
 * widget with the default attention city's weather, and that a day cell's click goes through
 * LyDispatcherActivity. setUp starts StubServer from files under stubs/server/data, points the
 * sky.server system property at it and registers a context delegate with ServiceLocator. tearDown
 * clears the property and stops the server, so each test gets its own server. The test resets the
 * city table to one default city before creating the widget, then polls AppWidgetManagerHelper
 * until widget data arrives before reading the views.
 */
package com.dallelor.main.modules.desktoptools

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.component.databasecity.CityDatabaseTest
import com.cyberia.sky.R
import com.dallelor.main.modules.desktoptools.receiver.LyAppWidget4X2Receiver
import com.service.dbcitys.TsDBServerDelegateSub
import com.service.dbcitys.entity.AttentionCityEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import unnamed.AppWidgetManagerHelper
import unnamed.ServiceLocator
import java.io.File
import java.time.Duration

/** A 4x2 desktop widget: its refresh click loads the home city's weather and the widget shows it; its clicks go to the dispatcher. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DesktopWidgetTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start(File("stubs/server/data"))
        System.setProperty("sky.server", server.url())
        ServiceLocator.getInstance().register(CityDatabaseTest.AppContextDelegate())
    }

    @After
    fun tearDown() {
        System.clearProperty("sky.server")
        server.stop()
    }

    @Test
    fun refreshShowsTheHomeCityWeatherAndClicksGoToTheDispatcher() {
        val app = RuntimeEnvironment.getApplication()
        // Every attention city is removed first so the one inserted next, marked isDefault = 1, is
        // the only city the refresh can load.
        val db = ServiceLocator.getInstance().getService(TsDBServerDelegateSub::class.java)!!
        db.queryAllAttentionCitys().forEach { db.deleteCity(it) }
        db.insertCity(AttentionCityEntity().apply { areaCode = "c1101"; cityName = "北京市"; isDefault = 1 })

        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // The shadow manager creates and binds a widget id for the receiver with this layout, and
        // the widget's views are read back later by that id.
        val id = widgets.createWidget(LyAppWidget4X2Receiver::class.java, R.layout.ly_widget_days)
        Thread.sleep(2100) // the receiver drops a broadcast within 2 s of the previous one (the widget's update)
        LyAppWidget4X2Receiver().onReceive(app, Intent("android.appwidget.action.CLICKREFRESH"))
        var tries = 0
        // The data is loaded off the main thread; this polls every 20 ms for up to 250 tries,
        // about 5 seconds, and the assertions below fail if it never arrives.
        while (AppWidgetManagerHelper.getInstance().getWidgetData() == null && tries++ < 250) Thread.sleep(20)
        // Advancing the main looper by three seconds runs delayed posts that write the data into
        // the widget's views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        val view = widgets.getViewFor(id)
        assertEquals("北京市", view.findViewById<TextView>(R.id.tv_widget_city)!!.text.toString())
        val temp = view.findViewById<TextView>(R.id.tv_widget_temp)!!.text.toString()
        // The temperature's digits come from the stub data, so only the trailing degree sign is
        // checked.
        assertTrue(temp, temp.endsWith("°"))
        assertTrue(view.findViewById<TextView>(R.id.tv_widget_day1)!!.text.isNotEmpty())

        // The click fires the cell's pending intent, and the shadow application records the
        // activity it starts as nextStartedActivity.
        view.findViewById<TextView>(R.id.tv_widget_day2)!!.performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals("com.dallelor.main.modules.desktoptools.act.LyDispatcherActivity", started.component!!.className)
        assertEquals("goToMainActivity", started.getStringExtra("key_source"))
        assertEquals(1, started.getIntExtra("key_index", -1))
    }
}
