/*
 * Starts RemindHelper's reminder timer with the water reminder switched on and the evening window
 * forced. It then waits until the timer starts an activity, and checks that the activity is
 * RemindWaterDialogActivity carrying the inserted city. The city table is emptied first, so the
 * inserted city is the only one. The forced flag and the pending list are reset as soon as the
 * start is seen, because the timer keeps running for later tests in the same process.
 */
package com.module.remind

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.component.databasecity.CityDatabaseTest
import com.cyberia.sky.StubServerRule
import com.module.remind.helper.RemindHelper
import com.module.remind.ui.water.RemindWaterDialogActivity
import com.service.bean.RemindType
import com.service.dbcitys.TsDBServerDelegateSub
import com.service.dbcitys.entity.AttentionCityEntity
import com.cyberia.sky.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.RemindCache
import unnamed.ServiceLocator

/** The reminder timer's evening water reminder is due, and its floating page opens for the home city. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemindTimerTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun dueWaterReminderOpensItsPage() {
        val app = RuntimeEnvironment.getApplication()
        // CityDatabaseTest's AppContextDelegate is registered with ServiceLocator before the city
        // database service is requested from it.
        ServiceLocator.getInstance().register(CityDatabaseTest.AppContextDelegate())
        val db = ServiceLocator.getInstance().getService(TsDBServerDelegateSub::class.java)!!
        // Deleting every stored city leaves the one inserted next as the only, default city.
        db.queryAllAttentionCitys().forEach { db.deleteCity(it) }
        val city = AttentionCityEntity().apply { areaCode = "c1101"; cityName = "北京市"; isDefault = 1 }
        db.insertCity(city)
        // The reminder reads its city from RemindHelper, so the same entity is set there that the
        // intent is later expected to carry.
        RemindHelper.setCurrentCity(city)
        RemindCache.setRemindSwitch(RemindType.WATER, true)
        RemindHelper.forceEveningRemind = true // the code's switch for "the 18:00 window is now"

        RemindHelper.startRemindService(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        var started: android.content.Intent? = null
        // Robolectric removes an intent from the queue as nextStartedActivity returns it, so the
        // first one found is kept in started for the checks below.
        stub.waitFor { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        RemindHelper.forceEveningRemind = false // the timer keeps running in this process
        // Reminders queued during this run are dropped so they do not fire in other tests.
        RemindHelper.pendingRemindList.clear()
        assertEquals(RemindWaterDialogActivity::class.java.name, started!!.component!!.className)
        assertEquals("c1101", (started!!.getSerializableExtra("remind_city") as AttentionCityEntity).areaCode)
        // the page's close (iv_finish, no image: a grey square of its own size) closes it
        val page = Robolectric.buildActivity(RemindWaterDialogActivity::class.java, started).setup().get()
        val close = page.requireViewById<android.view.View>(R.id.iv_finish)
        // The close view must be visible with a real size, not just present, before its click is
        // trusted.
        assertTrue(close.isShown && close.width > 0 && close.height > 0)
        close.performClick()
        assertTrue(page.isFinishing)
    }
}
