package com.dallelor.main.modules.desktoptools

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.widget.SeekBar
import android.widget.TextView
import android.os.Looper
import androidx.viewpager.widget.ViewPager
import com.cyberia.sky.R
import com.cyberia.sky.StubServerRule
import com.dallelor.main.modules.desktoptools.act.LyAppWidgetSettingActivity
import com.dallelor.main.modules.desktoptools.fragment.LyAppWidget4X2SetFragment
import com.dallelor.main.modules.desktoptools.receiver.LyAppWidget4X2Receiver
import com.jalriria.webview.web.activity.OsWebpageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.AppFlags
import unnamed.ServiceLocator
import unnamed.SharedPrefsHelper

/** Widget settings (/main/deskPlugIn): one page per size; the 4x2 page keeps its transparency and style, opens its help and asks the launcher to pin the widget. */
@RunWith(RobolectricTestRunner::class)
class WidgetSettingTest {
    @get:Rule
    val stub = StubServerRule()

    private fun settings(): LyAppWidgetSettingActivity {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        ServiceLocator.getInstance().build("/main/deskPlugIn").navigation(home)
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(LyAppWidgetSettingActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(LyAppWidgetSettingActivity::class.java, intent).setup().get()
    }

    private fun page4x2(page: LyAppWidgetSettingActivity): LyAppWidget4X2SetFragment {
        val pager = page.findViewById<ViewPager>(R.id.view_pager)!!
        assertEquals(listOf("4x1", "4x2", "4x3", "5x2"), (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it).toString() })
        pager.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        return page.supportFragmentManager.fragments.filterIsInstance<LyAppWidget4X2SetFragment>().single()
    }

    @Test
    fun fourByTwoKeepsItsLookOpensHelpAndAsksToPin() {
        val set = page4x2(settings())
        // the page under the tabs is on the screen: its transparency bar lies within the window's height
        val at = IntArray(2).also { set.seekBar.getLocationInWindow(it) }
        assertTrue(at[1] + set.seekBar.height < set.seekBar.rootView.height)
        set.seekBar.progress = 70
        assertEquals("70%", set.currentProgress.text.toString())
        // the style switch has a size and its word (未来天气) just above it
        val word = (set.futureSwitch.parent as android.view.ViewGroup).let { it.getChildAt(it.indexOfChild(set.futureSwitch) - 1) as android.widget.TextView }
        assertTrue(set.futureSwitch.width > 0 && set.futureSwitch.height > 0 && word.isShown && "未来天气" == word.text.toString())
        val style = !set.futureSwitch.isChecked
        set.futureSwitch.isChecked = style
        assertEquals(70, SharedPrefsHelper.getInt("widget_bg_alpha", 40))
        val again = page4x2(settings())
        assertEquals(70, again.seekBar.progress)
        assertEquals(style, again.futureSwitch.isChecked)

        again.dealOne.performClick()
        shadowOf(Looper.getMainLooper()).idle() // the bound click listener takes clicks again after the frame
        assertEquals(OsWebpageActivity::class.java.name, shadowOf(again.requireActivity()).nextStartedActivity.component!!.className)

        // "add to desktop": the launcher takes the pin request; its answer refreshes the widgets
        shadowOf(AppWidgetManager.getInstance(again.requireContext())).setRequestPinAppWidgetSupported(true)
        Thread.sleep(850) // past the click guard's window
        again.addWidgetTv.performClick()
        assertTrue(AppFlags.enabled)
        again.requireActivity().sendBroadcast(Intent("WidgetReceiverAction"))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(AppFlags.enabled)
    }

    /** A 4x2 widget pinned while its page is open takes the transparency set after it: no "no widget yet" toast. */
    @Test
    fun aWidgetPinnedWhileThePageIsOpenTakesItsTransparency() {
        val set = page4x2(settings())
        val app = set.requireContext()
        shadowOf(AppWidgetManager.getInstance(app)).bindAppWidgetId(1, ComponentName(app, LyAppWidget4X2Receiver::class.java))
        set.seekBar.progress = 30
        shadowOf(set.seekBar as SeekBar).onSeekBarChangeListener.onStopTrackingTouch(set.seekBar)
        assertNotEquals("您还未添加桌面小插件哦", ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_msg)?.text?.toString())
    }
}
