package com.dallelor.weather.business.details

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.comm.common_sdk.config.bean.TsSwitchEntity
import com.cyberia.sky.R
import com.dallelor.weather.helper.dialog.LyTyphoonTask
import com.dallelor.weather.business.typhoon.mvp.ui.activity.LyTyphoonDetailActivity
import com.google.gson.JsonParser
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.CachedAppSettings
import unnamed.ConfigHolder
import unnamed.DialogEntity
import unnamed.DayDetailNavigator
import java.time.Duration

/** The typhoon pop-up's link opens the typhoon page of the home city (Shanghai), which shows the typhoon of its weather data. */
@RunWith(RobolectricTestRunner::class)
class TyphoonTest : DetailsTestBase() {

    @Test
    fun theTyphoonPageOpens() {
        // the city the home page shows, as it keeps it
        CachedAppSettings.getInstance().setCachedAreaCode("c3101")
        val typhoon = JsonParser.parseString(File("stubs/server/data/weather/c3101.json").readText()).asJsonObject["typhoons"].asJsonArray[0].asJsonObject
        DayDetailNavigator.navigate(host)
        val page = startedPage<LyTyphoonDetailActivity>()
        assertTrue(stub.waitFor { page.mTyphoonPublishTv.text.isNotEmpty() })
        assertEquals(typhoon["title"].asString, page.mTyphoonPublishTv.text.toString())
        assertEquals(View.VISIBLE, page.info_view.visibility)
        // the flipper: the news of the last day (the sample's newest news, moved up to today)
        assertTrue(stub.waitFor { page.mFixViewFlipper.childCount > 0 })
        val news = JsonParser.parseString(File("stubs/server/data/news.json").readText()).asJsonArray[0].asJsonObject
        assertEquals(news["title"].asString, (page.mFixViewFlipper.getChildAt(0) as TextView).text.toString())
    }

    /** The home pop-up queue's typhoon warning: the city's newest typhoon, once; its button opens the typhoon page. */
    @Test
    fun theHomeWarningPopUpLeadsToTheTyphoonPage() {
        CachedAppSettings.getInstance().setCachedAreaCode("c3101")
        val typhoon = JsonParser.parseString(File("stubs/server/data/weather/c3101.json").readText()).asJsonObject["typhoons"].asJsonArray[0].asJsonObject
        val switches = ConfigHolder.getInstance().switchEntity
        ConfigHolder.getInstance().switchEntity = TsSwitchEntity().apply { aot = 1 }
        try {
            val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            LyTyphoonTask(home).start(DialogEntity().apply { activity = home })
            assertTrue(stub.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
            val dialog = ShadowDialog.getLatestDialog()
            assertEquals(typhoon["title"].asString, dialog.findViewById<TextView>(R.id.dialog_name)!!.text.toString())
            // its root is solid: the warning and its buttons read over home
            assertEquals(255, ((dialog.findViewById<View>(R.id.dialog_name)!!.parent as View).background as ColorDrawable).alpha)
            dialog.findViewById<View>(R.id.dialog_ok)!!.performClick()
            assertEquals(LyTyphoonDetailActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        } finally {
            ConfigHolder.getInstance().switchEntity = switches
        }
    }

    /** The timeline stands at the newest point when the track loads; the play button plays the track from its first point. */
    @Test
    fun playGoesAlongTheTrackFromItsStart() {
        CachedAppSettings.getInstance().setCachedAreaCode("c3101")
        DayDetailNavigator.navigate(host)
        val page = startedPage<LyTyphoonDetailActivity>()
        assertTrue(stub.waitFor { page.mTyphoonPublishTv.text.isNotEmpty() })
        val last = page.seekBar.max
        assertTrue(last > 2 && page.seekBar.progress == last)
        Thread.sleep(850) // past the click guard's window (wall clock)
        page.ivSeekbarStatus.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(page.ivSeekbarStatus.isSelected)
        assertEquals(2, page.seekBar.progress)
    }
}
