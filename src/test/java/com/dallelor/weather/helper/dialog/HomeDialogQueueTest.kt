package com.dallelor.weather.helper.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.comm.common_sdk.config.bean.TsGlobalEntity
import com.cyberia.sky.StubServerRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import unnamed.ConfigHolder
import unnamed.MmkvStore
import unnamed.SettingsManager

/**
 * The home pop-up queue, started as LyFragmentDelegateImpl.openForecastPage starts
 * it (SettingsManager.showInterActionAd on the home activity), builds the tasks of the configured
 * dialog ids (here the self-ads 9 and 13) and shows them one after the other in that order, each
 * recorded once in `home_showed_dialog`.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35]) // the manifest's LyMainApp
class HomeDialogQueueTest {
    @get:Rule
    val stub = StubServerRule()

    private fun ad(view: View?, position: String): TextView? = when (view) {
        is TextView -> view.takeIf { it.text.toString().endsWith(position) }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { ad(view.getChildAt(it), position) }
        else -> null
    }

    /** Waits for the ad of [position] in the newest dialog and taps it. */
    private fun tapAd(position: String) {
        assertTrue(position, stub.waitFor { ShadowDialog.getLatestDialog()?.let { ad(it.window!!.decorView, position) } != null })
        ad(ShadowDialog.getLatestDialog().window!!.decorView, position)!!.performClick()
    }

    @Test
    fun tasksShowInConfiguredOrderAndAreRecorded() {
        assertTrue(stub.adConfig("ly_selfad_pic2,ly_selfad_pic5"))
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val store = MmkvStore.getInstance()
        ConfigHolder.getInstance().globalEntity = TsGlobalEntity().apply { dialogIds = "9,13" }

        SettingsManager.getInstance().showInterActionAd(home)
        tapAd("ly_selfad_pic2")
        assertTrue(stub.waitFor { store.getString("home_showed_dialog", "") == "9" })
        tapAd("ly_selfad_pic5")
        assertTrue(stub.waitFor { store.getString("home_showed_dialog", "") == "9,13" })
    }
}
