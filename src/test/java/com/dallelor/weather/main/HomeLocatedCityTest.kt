package com.dallelor.weather.main

import android.location.LocationManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.component.modifycity.service.LyDBSubDelegateService
import com.cyberia.sky.R
import com.cyberia.sky.StubServerRule
import com.dallelor.weather.helper.LyLocationHelper
import com.dallelor.weather.main.vpfragment.vm.LyLocationModel
import com.zalrilor.locationservice.bean.OsLocationCityInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Job 5 of issue 7 as the home page wires it: LyLocationHelper locates through /locationServer/location on the
 * AMap stand-in (setting `sky.location`), LyLocationModel asks the server for the area code and saves the located
 * city; with no position and location switched off, the failure ends in the no-GPS dialog.
 */
@RunWith(RobolectricTestRunner::class)
class HomeLocatedCityTest {
    @get:Rule
    val stub = StubServerRule()
    private var failed = false

    @After
    fun clearSetting() {
        System.clearProperty("sky.location")
    }

    private fun homeLocation(): LyLocationHelper {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = Fragment()
        activity.supportFragmentManager.beginTransaction().add(page, "home").commitNow()
        val model = ViewModelProvider(page)[LyLocationModel::class.java]
        return LyLocationHelper(page, object : LyLocationHelper.LocationListener {
            override fun onLocationResult(cityInfo: OsLocationCityInfo?) = model.dealLocationSuccess(cityInfo)
            override fun onLocationFailed() { failed = true }
            override fun onCancelled() {}
            override fun onCityInfoUpdated(cityInfo: OsLocationCityInfo?) {}
            override fun onStatusChanged(status: String?) {}
            override fun onStatusFailed(status: String?) {}
        })
    }

    @Test
    fun locatedCityIsSaved() {
        val cities = LyDBSubDelegateService.getInstance()
        cities.queryAllAttentionCitys()?.forEach { cities.deleteCity(it) }
        System.setProperty("sky.location", "31.2215,121.5447,上海市,上海市,浦东新区")
        homeLocation().requestLocation()
        assertTrue(stub.waitFor { cities.queryAllAttentionCitys()?.any { it.isPositionCity } == true })
        val located = cities.queryAllAttentionCitys()!!.single { it.isPositionCity }
        assertEquals("c3101", located.areaCode)
        assertEquals("浦东新区", located.cityName)
    }

    @Test
    fun withoutAPositionTheNoGpsDialogShows() {
        val locations = shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        homeLocation().requestLocation()
        assertTrue(stub.waitFor { failed })
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("我知道了", dialog.findViewById<TextView>(R.id.tv_dialog_cancel)!!.text.toString())
    }
}
