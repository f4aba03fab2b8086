package com.module.remind

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.component.modifycity.service.LyDBSubDelegateService
import com.cyberia.sky.R
import com.cyberia.sky.StubServerRule
import com.dallelor.weather.main.fragment.mvp.ui.fragment.LyWeatherFragment
import com.dallelor.weather.main.vpfragment.LyHomeFragment
import com.module.remind.ui.fragment.RemindFragment
import com.service.dbcitys.entity.AttentionCityEntity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.CityDbHelper
import unnamed.ConfigHelper

/** Issue 16 job 4: with the remind card placed (global remindPosition), a first start's page (no cached comparison yet) shows the card. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HomeRemindCardTest {
    @get:Rule
    val stub = StubServerRule()

    @Test
    fun theRemindCardShowsOnAFirstStart() {
        CityDbHelper.getInstance().queryAttentionCitys()?.forEach { LyDBSubDelegateService.getInstance().deleteCity(it) }
        CityDbHelper.getInstance().updateAttentionCitys(listOf(AttentionCityEntity().apply { areaCode = "c1101"; cityName = "北京市"; attentionTime = 1; isDefault = 1 }))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        assertTrue(stub.switchConfig(activity))
        ConfigHelper.getGlobalEntity().remindPosition = 2 // the sample's config has it off; the config is shared by the tests of this JVM
        try {
            showsTheCard(activity)
        } finally {
            ConfigHelper.getGlobalEntity().remindPosition = 0
        }
    }

    private fun showsTheCard(activity: FragmentActivity) {
        val home = LyHomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        fun page() = home.childFragmentManager.fragments.filterIsInstance<LyWeatherFragment>().firstOrNull()
        assertTrue(stub.waitFor(20_000) { (page()?.mMultiTypeAdapter?.getPosition(406) ?: -1) > 0 })
        val list = page()!!.getRecyclerView()!!
        list.scrollToPosition(page()!!.mMultiTypeAdapter!!.getPosition(406))
        assertTrue(stub.waitFor(2_000) {
            (list.findViewHolderForAdapterPosition(page()!!.mMultiTypeAdapter!!.getPosition(406))?.itemView as? ViewGroup)
                ?.findViewById<android.view.View>(R.id.tv_tips) != null
        })
    }

    /** The remind tab (提醒) lays its views out one after another: its last switch is on the screen (issue 26). */
    @Test
    fun theRemindTabShowsItsSwitches() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, RemindFragment()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val warn = host.requireViewById<View>(R.id.switch_warn_button)
        val at = IntArray(2).also { warn.getLocationInWindow(it) }
        assertTrue(warn.isShown && warn.height > 0 && at[1] + warn.height <= warn.rootView.height)
    }
}
