/*
 * Checks that the home page posts the default city's weather as a notification while the stored
 * statusNotifySwitchKey is true, and drops it once the key is false. The test empties and refills
 * the followed-city table and sets the key before hosting LyHomeFragment on a plain activity. It
 * then waits for 北京市's page to hold a realtime reading and turns the pager away and back. The
 * notification is looked up by StatusNotifier.NOTIFY_ID through Robolectric's shadow
 * NotificationManager.
 */
package com.dallelor.weather.main.vpfragment

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.component.modifycity.service.LyDBSubDelegateService
import com.component.modifycity.service.LySettingPlugService
import com.cyberia.sky.R
import com.cyberia.sky.StubServerRule
import com.dallelor.weather.main.fragment.mvp.ui.fragment.LyWeatherFragment
import com.dallelor.weather.widget.viewpager2.LyCustomerViewPager2
import com.service.dbcitys.entity.AttentionCityEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.CityDbHelper
import unnamed.MmkvStore
import unnamed.StatusNotifier
import kotlin.math.roundToInt

/** The home page puts the default city's weather in the notification bar while `statusNotifySwitchKey` is on. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class NotificationBarWeatherTest {
    @get:Rule
    val stub = StubServerRule()

    /**
     * Only a time of 1 marks a city as default. For example, city("c1101", "北京市", 1) gets
     * isDefault 1, and a time of 2 gets 0.
     */
    private fun city(code: String, name: String, time: Long) = AttentionCityEntity().apply {
        areaCode = code
        cityName = name
        attentionTime = time
        isDefault = if (time == 1L) 1 else 0
    }

    @Test
    fun defaultCitysWeatherInTheNotificationBarWhileSwitchedOn() {
        // Cities left by earlier tests in the same JVM are deleted first, so only the two below
        // are followed.
        CityDbHelper.getInstance().queryAttentionCitys()?.forEach { LyDBSubDelegateService.getInstance().deleteCity(it) }
        CityDbHelper.getInstance().updateAttentionCitys(listOf(city("c1101", "北京市", 1), city("c3101", "上海市", 2)))
        // The switch is stored before the home page is created.
        MmkvStore.getDefault().putBoolean("statusNotifySwitchKey", true)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val home = LyHomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        val pager = home.requireView().findViewById<LyCustomerViewPager2>(R.id.home_weather_viewpager)!!
        // Finds Beijing's page by its serialized "city" argument and returns that page's realtime
        // bean, which is null until weather arrives. A page without that argument makes the cast
        // throw.
        fun beijing() = home.childFragmentManager.fragments.filterIsInstance<LyWeatherFragment>()
            .firstOrNull { (it.arguments?.getSerializable("city") as AttentionCityEntity).cityName == "北京市" }?.getCurrentRealTimeBean()
        // The expected notification title needs this bean's temperature, so the reading must exist
        // first.
        assertTrue(stub.waitFor { beijing() != null })

        // back on the default city's page, its weather goes to the notification bar
        pager.setCurrentItem(1, false)
        // Landing back on page 0, the default city, without smooth scrolling is the step the test
        // relies on to post the notification.
        pager.setCurrentItem(0, false)
        val manager = shadowOf(activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        assertTrue(stub.waitFor { manager.getNotification(StatusNotifier.NOTIFY_ID) != null })
        val shown = manager.getNotification(StatusNotifier.NOTIFY_ID)!!
        // The title is the city name, a space and the rounded temperature with a degree sign: 23.5
        // becomes "北京市 24°".
        assertEquals("北京市 ${beijing()!!.temperature.roundToInt()}°", shown.extras.getString(Notification.EXTRA_TITLE))
        // a tap opens the app on its home tab
        assertEquals("click_notification_enter", shadowOf(shown.contentIntent).savedIntent.getStringExtra("from"))

        // switched off as the settings page does it: stored, then the home page is asked to update, which removes it
        MmkvStore.getDefault().putBoolean("statusNotifySwitchKey", false)
        // Turning the key off alone is not enough; this call asks the home page to update, and the
        // update removes the notification.
        LySettingPlugService.refreshWeatherNotify()
        // The result is ignored; the call only lets time pass before the absence is checked.
        stub.waitFor(500) { false }
        assertNull(manager.getNotification(StatusNotifier.NOTIFY_ID))
    }
}
