package com.module.remind

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.component.modifycity.service.LyDBSubDelegateService
import com.cyberia.sky.R
import com.cyberia.sky.StubServerRule
import com.dallelor.weather.main.fragment.mvp.ui.fragment.LyWeatherFragment
import com.dallelor.weather.main.vpfragment.LyHomeFragment
import com.component.guide.permission.ui.PermissionCollectActivity
import com.module.remind.helper.RemindHelper
import com.module.remind.ui.fragment.RemindFragment
import com.service.bean.RemindType
import com.service.dbcitys.entity.AttentionCityEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import unnamed.ConfigHelper
import unnamed.RemindCache
import java.time.Duration

/** With the remind card placed (global remindPosition), a first start's page (no cached comparison yet) shows the card. */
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

    /** The remind tab (提醒) lays its views out one after another: its last switch is on the screen. Each switch
     *  shows its reminder's word and a tap on it turns that reminder on; a preview icon opens its preview, its image shown (closed by its
     *  close button); 去检查权限 opens the permission guide, whose rows show their words. */
    @Test
    fun theRemindTabShowsItsSwitches() {
        RemindCache.setRemindSwitch(RemindType.WATER, false)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, RemindFragment()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val warn = host.requireViewById<View>(R.id.switch_warn_button)
        val at = IntArray(2).also { warn.getLocationInWindow(it) }
        assertTrue(warn.isShown && warn.height > 0 && at[1] + warn.height <= warn.rootView.height)
        fun sized(root: View, id: Int) = root.findViewById<View>(id)!!.also { assertTrue(it.isShown && it.width > 0 && it.height > 0) }
        val page = host.window.decorView
        assertEquals(listOf("降水提醒", "预警提醒", "空气污染提醒", "节日提醒"),
            listOf(R.id.switch_rain_button, R.id.switch_warn_button, R.id.switch_air_button, R.id.switch_festival_button)
                .map { (sized(page, it) as TextView).text.toString() })
        sized(page, R.id.switch_rain_button).performClick()
        assertTrue(RemindCache.isRemindSwitchOn(RemindType.WATER))
        RemindCache.setRemindSwitch(RemindType.WATER, false)

        sized(page, R.id.iv_rain_left).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val preview = ShadowDialog.getLatestDialog()
        assertTrue(preview.isShowing)
        // its first page shows the lock-screen image (the page's unused pager and close left it no height)
        val image = preview.window!!.decorView.findViewById<ViewGroup>(R.id.viewPage)!!.findViewById<ImageView>(R.id.iv_preview)!!
        assertTrue(image.drawable != null && image.isShown && image.width > 0 && image.height > 0)
        val close = sized(preview.window!!.decorView, R.id.iv_close)
        close.performClick()
        assertFalse(preview.isShowing)

        assertEquals("去检查权限", (sized(page, R.id.ly_permission) as TextView).text.toString())
        page.findViewById<View>(R.id.ly_permission)!!.performClick()
        val started = shadowOf(host).nextStartedActivity
        assertEquals(PermissionCollectActivity::class.java.name, started.component!!.className)
        val guide = Robolectric.buildActivity(PermissionCollectActivity::class.java, started).setup().get()
        val floating = sized(guide.window.decorView, R.id.permission_toast) as ViewGroup
        assertEquals("悬浮窗", (floating.getChildAt(0) as TextView).text.toString())
        floating.performClick()
        assertNotNull(shadowOf(guide).nextStartedActivity) // the system's settings
    }

    /** The remind tab's city: its list pops up under it, and a finger's tap on a city's name makes it the reminded
     *  city (the tap went to an empty 0x0 frame beside the name). */
    @Test
    fun aTappedCityOfTheListBecomesTheRemindedCity() {
        CityDbHelper.getInstance().queryAttentionCitys()?.forEach { LyDBSubDelegateService.getInstance().deleteCity(it) }
        CityDbHelper.getInstance().updateAttentionCitys(listOf(
            AttentionCityEntity().apply { areaCode = "c1101"; cityName = "北京市"; attentionTime = 1; isDefault = 1 },
            AttentionCityEntity().apply { areaCode = "c3101"; cityName = "上海市"; attentionTime = 2 }))
        RemindHelper.setCurrentCity(null)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val remind = RemindFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, remind).commitNow()
        remind.initCurrentData(0, null)
        val spinner = host.requireViewById<TextView>(R.id.spinner)
        assertEquals("北京市", spinner.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) // a frame lays the name out
        spinner.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val rows = remind.cityPopup.contentView.findViewById<ViewGroup>(R.id.recyclerView)!!
        val name = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tvContext)!! }
            .first { it.text.toString() == "上海市" }
        // a finger's tap on the name goes to its nearest clickable parent
        var target: View = name
        while (!target.isClickable) target = target.parent as View
        assertTrue(target.isShown && target.width > 0 && target.height > 0)
        target.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("c3101", RemindHelper.currentCity?.areaCode)
        assertEquals("上海市", spinner.text.toString())
        assertFalse(remind.cityPopup.isShowing)
    }
}
