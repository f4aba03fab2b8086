package com.dallelor.weather.main

import android.Manifest
import android.location.LocationManager
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.comm.common_sdk.config.bean.TsSwitchEntity
import com.component.modifycity.service.LyDBSubDelegateService
import com.component.modifycity.service.LySettingTabDelegateImpl
import com.cyberia.sky.R
import com.cyberia.sky.StubServerRule
import com.dallelor.weather.main.vpfragment.LyHomeFragment
import com.service.editcity.setting.SettingTabDelegate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.ConfigHolder
import unnamed.ServiceLocator

/**
 * Through the home tab: with no followed city (switch `aolp2` on) and the location permission,
 * LyHomeFragment locates through /locationServer/location on the AMap stand-in (setting `sky.location`), gets the
 * area code from the server, saves the located city and shows it; with no position and location switched off, the
 * failure ends in the no-GPS dialog.
 */
@RunWith(RobolectricTestRunner::class)
class HomeLocatedCityTest {
    @get:Rule
    val stub = StubServerRule()
    private val config = ConfigHolder.getInstance().switchEntity
    private val cities = LyDBSubDelegateService.getInstance()

    @Before
    fun noCityButPermission() {
        cities.queryAllAttentionCitys()?.forEach { cities.deleteCity(it) }
        ConfigHolder.getInstance().switchEntity = TsSwitchEntity().apply { aolp2 = 1 }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        // the city tabs of an earlier test in this JVM are gone: the city editor's service must not update them
        (ServiceLocator.getInstance().getService(SettingTabDelegate::class.java) as LySettingTabDelegateImpl).apply {
            xtSettingTabFragment = null
            xtSearchWeatherFragment = null
        }
    }

    @After
    fun restore() {
        ConfigHolder.getInstance().switchEntity = config
        System.clearProperty("sky.location")
    }

    private fun home(): LyHomeFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val home = LyHomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        return home
    }

    @Test
    fun homeLocatesSavesAndShowsTheLocatedCity() {
        System.setProperty("sky.location", "31.2215,121.5447,上海市,上海市,浦东新区")
        val title = home().requireView().findViewById<TextView>(R.id.weather_main_newstitle_top)!!
        assertTrue(stub.waitFor { cities.queryAllAttentionCitys()?.any { it.isPositionCity } == true })
        val located = cities.queryAllAttentionCitys()!!.single { it.isPositionCity }
        assertEquals("c310115", located.areaCode) // the nearest area of areas.json, the district itself
        assertEquals("浦东新区", located.cityName)
        assertTrue(stub.waitFor { title.text.toString() == "浦东新区" })
    }

    @Test
    fun withoutAPositionTheNoGpsDialogShows() {
        val locations = shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        home()
        assertTrue(stub.waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_dialog_cancel) != null })
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("手动添加城市", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_dialog_cancel)!!.text.toString())
    }
}
