package com.dallelor.weather.helper.ad

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.comm.common_sdk.config.bean.TsGlobalEntity
import com.cyberia.sky.R
import com.cyberia.sky.StubServerRule
import com.module.luckdraw.activity.LyGroupProductDetailActivity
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
 * The lucky-draw task of the home queue (id 5, LyLuckDraw5Task) shows the server's
 * recommended goods in the pop-up of its ad position's style (LyHomeLuckDrawHelper); a product opens
 * the group product page and the queue records the task as shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35]) // the manifest's LyMainApp
class HomeLuckDrawPopupTest {
    @get:Rule
    val stub = StubServerRule()

    private fun text(view: View?, wanted: String): TextView? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == wanted }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { text(view.getChildAt(it), wanted) }
        else -> null
    }

    @Test
    fun luckDrawPopupOpensTheProduct() {
        assertTrue(stub.adConfig("ly_choujiang_popup_3.0"))
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ConfigHolder.getInstance().globalEntity = TsGlobalEntity().apply { dialogIds = "5" }
        SettingsManager.getInstance().showInterActionAd(home)

        assertTrue(stub.waitFor { ShadowDialog.getLatestDialog()?.let { text(it.window!!.decorView, "去广告会员") } != null })
        // the product is tapped where it shows: its name lies in its row (vParent, the view with the listener), and
        // the pop-up's 换一组 shows its word
        val decor = ShadowDialog.getLatestDialog().window!!.decorView
        val row = generateSequence<View>(text(decor, "去广告会员")) { it.parent as? View }.first { it.hasOnClickListeners() }
        assertEquals(R.id.vParent, row.id)
        assertTrue(text(decor, "换一组")!!.hasOnClickListeners())
        row.performClick()
        assertEquals(LyGroupProductDetailActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertTrue(stub.waitFor { MmkvStore.getInstance().getString("home_showed_dialog", "") == "5" })
    }
}
