/*
 * Only dialog id 11 is configured, so the home queue holds just the phone-bill task. The test
 * loads the ad config, builds a bare FragmentActivity, sets the dialog ids and only then starts
 * the queue with showInterActionAd. It then polls the newest dialog with ad() until the ad
 * appears, taps it, and checks the started activity and the stored record.
 */
package com.dallelor.weather.helper.ad

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.comm.common_sdk.config.bean.TsGlobalEntity
import com.cyberia.sky.StubServerRule
import com.module.core.pay.activity.LyPay19Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import unnamed.ConfigHolder
import unnamed.MmkvStore
import unnamed.SettingsManager

/**
 * The phone-bill task of the home queue (id 11, LyHuaFeiShowTask) asks the server
 * for the coupon packs, shows the 19.9 pack's pop-up ad (LyHomeHuafeiHelper), and a tap opens the
 * 19.9 coupon page; the queue records the task as shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35]) // the manifest's LyMainApp
class HomePhoneBillPopupTest {
    @get:Rule
    val stub = StubServerRule()

    /**
     * Depth-first search for the first TextView whose text ends with "ly_huafei_19.9"; it returns
     * null for any other view or when nothing matches, so it can be polled.
     */
    private fun ad(view: View?): TextView? = when (view) {
        is TextView -> view.takeIf { it.text.toString().endsWith("ly_huafei_19.9") }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { ad(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun phoneBillPopupOpensTheCouponPage() {
        assertTrue(stub.adConfig("ly_huafei_19.9"))
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // With "11" as the only id, the stored record is expected to read exactly "11".
        ConfigHolder.getInstance().globalEntity = TsGlobalEntity().apply { dialogIds = "11" }
        SettingsManager.getInstance().showInterActionAd(home)

        // The dialog shows asynchronously and getLatestDialog can still be null, hence the safe
        // call inside the poll.
        assertTrue(stub.waitFor { ShadowDialog.getLatestDialog()?.let { ad(it.window!!.decorView) } != null })
        ad(ShadowDialog.getLatestDialog().window!!.decorView)!!.performClick()
        assertEquals(LyPay19Activity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        // The record is written after the tap, so it is polled rather than read once.
        assertTrue(stub.waitFor { MmkvStore.getInstance().getString("home_showed_dialog", "") == "11" })
    }
}
